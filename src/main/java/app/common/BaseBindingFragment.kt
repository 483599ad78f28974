/*
 * Base Fragment with the same data-binding and lazy-load hook order as the dialog base:
 * onViewCreated runs initBefore and bindData, then lazyLoad calls initView, bindListener and
 * loadData either at once or on the first visible resume. Before inflating, it applies AutoSize
 * density. While its view exists, it routes back presses to finishActivity. Hide and show changes
 * become onPause and onResume calls, so a fragment shown later still gets its lazy load.
 */
package app.common

import android.app.Dialog
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.pelvelix.xinyi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSize

abstract class BaseBindingFragment<VB : ViewDataBinding>
    : Fragment(), View.OnTouchListener {

    //视图是否加载完毕
    private var isLoad = false

    //Date加载刷新区别
    private var loadTimestamp: String = ""

    //Binding
    protected lateinit var mDataBinding: VB

    private val loadingDialog by lazy {
        Dialog(requireContext(), R.style.LoadingDialogTheme).apply {
            setContentView(R.layout.item_loading)
        }
    }

    //刷新回调
    open fun callRefresh(data: Any? = null) {}

    //绑定数据
    protected open fun bindData(bundle: Bundle) {}

    //依赖View属性
    protected open fun initView(view: View) {}

    protected open fun loadData() {}

    //绑定监听器
    protected open fun bindListener() {}

    //是否懒加载
    protected open fun isLazyLoad() = true

    //layout
    protected abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The AutoSize base width is 360 when the activity requests portrait and 800 for any other
        // orientation, including unspecified.
        if ((requireActivity().requestedOrientation == SCREEN_ORIENTATION_PORTRAIT)) {
            AutoSize.autoConvertDensity(requireActivity(), 360f, true)
        } else {
            AutoSize.autoConvertDensity(requireActivity(), 800f, true)
        }
        mDataBinding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), container, false)
        mDataBinding.lifecycleOwner = this
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed; until then it takes every back press, and the default finishActivity ends the
        // whole activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishActivity()
                }
            })
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initBefore()
        view.setOnTouchListener(this)
        arguments?.apply {
            bindData(this)
        }
        if (!isLazyLoad()) {
            lazyLoad()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Calling the lifecycle methods directly lets the lazy-load check in onResume run when a
        // hidden fragment is shown, e.g. through FragmentTransaction.show.
        if (hidden) {
            onPause()
        } else {
            onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isLazyLoad()) {
            // Hidden fragments are skipped here and loaded when onHiddenChanged reports them
            // shown.
            if (!isLoad && !isHidden) {
                lazyLoad()
                isLoad = true
            }
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoad = false
    }

    protected open fun initBefore() {}

    /**
     * Closes the loading dialog before the fragment goes away; the lazy dialog may be created just
     * for this check.
     */
    override fun onDestroy() {
        cancelLoadingDialog()
        super.onDestroy()
    }

    protected open fun finishActivity() {
        requireActivity().finish()
    }

    private fun lazyLoad() {
        if (!isAdded) {
            return
        }
        loadTimestamp = "${System.currentTimeMillis()}"

        val view = mDataBinding.root
        initView(view)
        bindListener()
        loadData()
    }

    protected fun showLoadingDialog(cancelable: Boolean) {
        // Same rules as the dialog base: runs on the main thread, is scoped to the lifecycle and
        // never shows twice.
        lifecycleScope.launch(Dispatchers.Main) {
            if (!loadingDialog.isShowing) {
                loadingDialog.setCancelable(cancelable)
                loadingDialog.show()
            }
        }
    }

    protected fun cancelLoadingDialog() {
        if (loadingDialog.isShowing) {
            loadingDialog.cancel()
        }
    }
}
