/*
 * What the data-binding compiler writes into every app: DataBindingUtil loads this class by name
 * and asks the app's own mapper for its layouts.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelvelix.xinyi.DataBinderMapperImpl());
  }
}
