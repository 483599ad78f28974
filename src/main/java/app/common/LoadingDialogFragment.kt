/*
 * Loading dialog fragment built on the binding dialog base; it takes its cancelable flag through
 * arguments and shows itself on the main thread.
 */
package app.common

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.databinding.ItemLoadingBinding
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadingDialogFragment : BaseBindingDialogFragment<ItemLoadingBinding>() {

    companion object {
        fun newInstance(cancelable: Boolean = false): LoadingDialogFragment {
            return WeakReference(LoadingDialogFragment().apply {
                val bundle = Bundle()
                // Read back in bindData once the view exists, so cancelability applies only after
                // onViewCreated.
                bundle.putBoolean("isCancelable", cancelable)
                arguments = bundle
            }).get()!!
        }
    }

    // 优化，劫持show方法，使用携程异步show出来
    override fun show(manager: FragmentManager, tag: String?) {
        // 在携程中，异步show出来
        CoroutineScope(Dispatchers.Main.immediate).launch {
            // The show runs in a new scope that is not tied to any lifecycle: at once on the main
            // thread, so a dismiss that follows finds it, and from another thread on a later
            // main-thread dispatch.
            super.show(manager, tag)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_loading
    }

    override fun bindData(bundle: Bundle) {
        bundle.getBoolean("isCancelable", false).apply {
            isCancelable = this
        }
    }
}
