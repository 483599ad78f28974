/*
 * Base DialogFragment that inflates a data-binding layout, picks a theme from subclass flags and
 * runs subclass hooks in a fixed order. onCreate sets the style and calls initViewModel, and
 * onCreateView inflates mDataBinding. onViewCreated calls initBefore, then bindData with the
 * arguments. lazyLoad then runs initView, bindListener and loadData, either at once or on the
 * first visible resume. It also owns a loading dialog, a dismiss callback fired on both cancel and
 * dismiss, and a show path that commits its own add transaction.
 */
package app.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.incident.receiveTag
import com.pelvelix.xinyi.inter.ClearOnDetachListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseBindingDialogFragment<VB : ViewDataBinding>(
) : DialogFragment(), View.OnTouchListener {

    //视图是否加载完毕
    private var isLoad = false


    //Binding
    lateinit var mDataBinding: VB
        protected set

    //关闭时的回调
    private var onDismiss: (() -> Unit)? = null

    /**
     * Built on first use with requireContext, so the first access must happen while attached;
     * cancelLoadingDialog in onDestroy may build it just to check isShowing.
     */
    private val loadingDialog by lazy {
        Dialog(requireContext(), R.style.LoadingDialogTheme).apply {
            setContentView(R.layout.item_loading)
        }
    }

    //重新加载回调
    protected open fun reLoad() {}

    //绑定数据
    protected open fun bindData(bundle: Bundle) {}

    //依赖View属性
    protected open fun initView(view: View) {}

    protected open fun loadData() {}

    //绑定监听器
    protected open fun bindListener() {}

    //设置Dialog样式
    protected open fun isInputStyle() = false

    protected open fun isShowInput() = false

    protected open fun isFullScreen() = false

    //是否懒加载
    protected open fun isLazyLoad() = true

    //初始化ViewModel回调
    protected open fun initViewModel() {
    }

    //layout
    protected abstract fun getLayoutId(): Int

    fun setOnDismiss(onDismiss: (() -> Unit)? = null) {
        this.onDismiss = onDismiss
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full screen wins over input style, and isShowInput matters only when isInputStyle is
        // true; e.g. all flags false gives MyDialogTheme.
        if (isFullScreen()) {
            setStyle(STYLE_NORMAL, R.style.MyDialogFullScreenTheme)
        } else if (isInputStyle()) {
            if (isShowInput()) {
                setStyle(STYLE_NORMAL, R.style.MyDialogInputShowTheme)
            } else {
                setStyle(STYLE_NORMAL, R.style.MyDialogInputHideTheme)
            }
        } else {
            setStyle(STYLE_NORMAL, R.style.MyDialogTheme)
        }
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding =
            DataBindingUtil.inflate(layoutInflater, getLayoutId(), container, false)
        mDataBinding.lifecycleOwner = this
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initBefore()
        // onTouch returns true, so every touch on the root is consumed and does not fall through
        // to views behind the content.
        view.setOnTouchListener(this)
        arguments?.apply {
            bindData(this)
        }
        // With lazy loading off, the load happens here and isLoad stays false; onResume skips it
        // because it checks isLazyLoad first.
        if (!isLazyLoad()) {
            lazyLoad()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isLazyLoad()) {
            // Only the first resume while visible loads; e.g. a resume after a pause does nothing
            // until onDestroyView clears isLoad.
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

    override fun onCancel(dialog: DialogInterface) {
        KeyboardUtils.hideSoftInput(requireActivity())
        onDismiss?.invoke()
        super.onCancel(dialog)
    }

    protected open fun initBefore() {}

    override fun onDestroy() {
        cancelLoadingDialog()
        super.onDestroy()
    }

    override fun dismiss() {
        onDismiss?.invoke()
        // Only a resumed fragment hides the keyboard and goes through super.dismiss; otherwise
        // dismissAllowingStateLoss avoids the exception a commit after saved state would throw.
        // onDismiss fires in both branches.
        if (isResumed) {
            KeyboardUtils.hideSoftInput(requireActivity())
            super.dismiss()
        } else {
            dismissAllowingStateLoss()
        }
    }

    private fun lazyLoad() {
        // Returns early when detached, because the steps below need the binding and a context.
        if (!isAdded) {
            return
        }
        // Passes receiveTag a block for the event_login tag that cancels this dialog if one
        // exists.
        receiveTag(
            *arrayOf(
                "event_login"
            )
        ) {
            if (dialog != null) {
                dialog?.cancel()
            }
        }
        val view = mDataBinding.root
        initView(view)
        bindListener()
        loadData()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // 通过反射设置 DialogFragment 内部的显示状态，再自行提交添加事务
        try {
            // Sets the DialogFragment fields that its own show would set; a missing or
            // inaccessible field is ignored and the add still goes ahead.
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[this] = false
            val shownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMe.isAccessible = true
            shownByMe[this] = true
        } catch (ignored: NoSuchFieldException) {
        } catch (ignored: IllegalAccessException) {
        }

        val ft = manager.beginTransaction()
        // commit is asynchronous, so the fragment is added on a later main-loop pass.
        ft.add(this, tag)
        ft.commit()

        //防止内存泄露
        val listener = ClearOnDetachListener(DialogInterface.OnClickListener { _, _ -> })
        this.dialog?.let {
            listener.clearOnDetach(it)
        }
    }

    protected fun showLoadingDialog(cancelable: Boolean = false) {
        // Runs on the main thread in lifecycleScope, so it is dropped if the fragment is destroyed
        // first; the isShowing check prevents a second show.
        lifecycleScope.launch(Dispatchers.Main) {
            if (!loadingDialog.isShowing) {
                loadingDialog.setCancelable(cancelable)
                loadingDialog.show()
            }
        }
    }

    protected fun updateLoadingDialogContent(tip: String) {
        loadingDialog.isShowing
    }

    protected fun cancelLoadingDialog() {
        // Cancels only a showing dialog, so repeated calls do nothing.
        if (loadingDialog.isShowing) {
            loadingDialog.cancel()
        }
    }
}
