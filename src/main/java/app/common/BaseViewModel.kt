/*
 * Open, empty ViewModel base that app view models can extend.
 */
package app.common

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
