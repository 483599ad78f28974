/*
 * Binding of the happy_dialog_fg_phrases_add_or_edit layout: the title, the phrase field and the
 * cancel and save buttons (slots 1 to 4).
 */
package com.pelvelix.xinyi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.xinyi.R;

public class DialogFgPhrasesAddOrEditBinding extends LayoutRootBinding {
  /**
   * Static and shared by all instances: the four ids map to slots 1 to 4, leaving slot 0 free for
   * the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.etContent, 2);
    sViewsWithIds.put(R.id.btnCancel, 3);
    sViewsWithIds.put(R.id.btnConfirm, 4);
  }

  @NonNull public final TextView tvTitle;
  @NonNull public final EditText etContent;
  @NonNull public final TextView btnCancel;
  @NonNull public final TextView btnConfirm;

  public DialogFgPhrasesAddOrEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 5 must exceed the largest slot in sViewsWithIds, here 4. With a smaller array,
    // reading b[4] would throw ArrayIndexOutOfBoundsException.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  /**
   * b is the array the public constructor builds. Only slots 1 to 4 are read; slot 0 is not kept.
   */
  private DialogFgPhrasesAddOrEditBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root);
    tvTitle = (TextView) b[1];
    // etContent is the only editable view. Its id must belong to an EditText, because this cast
    // runs on each construction and throws ClassCastException otherwise.
    etContent = (EditText) b[2];
    btnCancel = (TextView) b[3];
    btnConfirm = (TextView) b[4];
  }
}
