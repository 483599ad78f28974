/*
 * A base bottom-sheet dialog fragment that inflates a data-binding layout and picks its sheet
 * style from two overridable flags. onViewCreated runs initBefore, installs the touch blocker and
 * passes any arguments to bindData. It runs lazyLoad at once only when isLazyLoad is false.
 * Otherwise onResume runs lazyLoad once per view, and onDestroyView resets that. lazyLoad clears
 * the sheet background, registers a login-event cancel, and then calls initView, bindListener and
 * loadData in that order.
 */
package app.common

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.incident.receiveTag
import com.pelvelix.xinyi.inter.ClearOnDetachListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseBottomSheetDialog<VB : ViewDataBinding> : BottomSheetDialogFragment(), View.OnTouchListener {

    protected abstract fun getLayoutId(): Int
    /**
     * This is assigned in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mDataBinding: VB

    /**
     * Both cast the fragment's current dialog on each use, as a shown-again fragment has a new
     * one. They must not be read before the dialog exists.
     */
    protected val bottomSheetDialog get() = dialog as BottomSheetDialog

    protected val behavior: BottomSheetBehavior<FrameLayout> get() =
        (dialog as BottomSheetDialog).behavior
    private val loadingDialog by lazy {
        Dialog(requireContext(), R.style.DialogStyle).apply {
            setContentView(R.layout.loading_dialog)
        }
    }
    private var onDismissListener: (() -> Unit)? = null
    private var lazyLoaded: Boolean = false

    protected open fun isShowInput(): Boolean = false
    protected open fun isInputStyle(): Boolean = false
    protected open fun initViewModel() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created. For example, isInputStyle true
        // with isShowInput false selects NoInputBottomSheetDialog, and isInputStyle false always
        // selects BottomSheetDialog.
        if (isInputStyle()) {
            if (isShowInput()) {
                setStyle(STYLE_NORMAL, R.style.TransparentInputBottomSheetDialog)
            } else {
                setStyle(STYLE_NORMAL, R.style.NoInputBottomSheetDialog)
            }
        } else {
            setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        }
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment attaches the returned root itself.
        mDataBinding = DataBindingUtil.inflate(
            layoutInflater,
            getLayoutId(),
            container,
            false
        )
        mDataBinding.lifecycleOwner = this
        return mDataBinding.root
    }

    override fun onDestroy() {
        cancelLoadingDialog()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lazyLoaded = false
    }

    override fun onResume() {
        super.onResume()
        // The first resume after the view is created runs lazyLoad, and later resumes skip it. A
        // hidden fragment waits until a resume where it is visible.
        if (isLazyLoad() && !lazyLoaded && !isHidden) {
            lazyLoad()
            lazyLoaded = true
        }
    }

    override fun onStart() {
        super.onStart()
        // The peek height is rescheduled on every start, so it follows the current layout height.
        scheduleUpdatePeekHeight()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return true //true表示消耗点击事件,这里用于阻止点击事件的传递
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initBefore()
        view.setOnTouchListener(this)
        // bindData is never called when the fragment has no arguments.
        arguments?.let(::bindData)
        if (!isLazyLoad()) {
            lazyLoad()
        }
    }

    protected open fun initBefore() {

    }

    protected open fun bindListener() {

    }

    protected open fun bindData(bundle: Bundle) {

    }

    override fun show(manager: FragmentManager, tag: String?) {
        // 通过反射同步 DialogFragment 的显示状态字段
        try {
            // If a field lookup fails, the exception is swallowed and show still adds the
            // transaction. If mDismissed fails, mShownByMe is left unset.
            val mDismissed =
                DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed[this] = false
            val mShownByMe =
                DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe[this] = true
        } catch (e: NoSuchFieldException) {

        } catch (e: IllegalAccessException) {

        }

        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commit()

        // When dialog is still null at this point, the method returns before the listener is
        // attached.
        ClearOnDetachListener { _, _ ->
        }.clearOnDetach(dialog ?: return)
    }

    protected open fun isLazyLoad(): Boolean = true

    protected open fun loadData() {

    }


    protected open fun initView(view: View) {}

    private fun lazyLoad() {
        // This guard stops setup from touching the dialog or binding once the fragment is no
        // longer added.
        if (!isAdded) {
            return
        }

        // The ARGB colour 0 is fully transparent, so only the inflated layout's own background is
        // visible.
        bottomSheetDialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)

        // The callback passed for the "event_login" tag cancels this dialog, if it exists, when it
        // runs.
        receiveTag("event_login") {
            dialog?.cancel()
        }

        // The order matters: views are set up before listeners are bound and before data loading
        // starts.
        val view = mDataBinding.root
        initView(view)
        bindListener()
        loadData()
    }

    /**
     * The listener runs on both paths. Once the fragment is not resumed, dismissAllowingStateLoss
     * avoids the state-loss exception a normal dismiss raises after the state is saved.
     */
    override fun dismiss() {
        onDismissListener?.invoke()
        if (isResumed) {
            KeyboardUtils.hideSoftInput(requireActivity())
            super.dismiss()
        } else {
            dismissAllowingStateLoss()
        }
    }

    protected fun showLoadingDialog(cancelable: Boolean) {
        // The work runs through lifecycleScope on the main dispatcher, so callers off the main
        // thread can use it. The launch is dropped once the lifecycle is destroyed.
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

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling through back or an outside tap reaches here instead of dismiss, so
        // KeyboardUtils.hideSoftInput and the listener are repeated on this path.
        KeyboardUtils.hideSoftInput(requireActivity())
        onDismissListener?.invoke()
        super.onCancel(dialog)
    }

    /**
     * This passes the root view's measured height to behavior.setPeekHeight, and requireView throws if the
     * view is gone.
     */
    private fun updatePeekHeight() = behavior.setPeekHeight(requireView().measuredHeight)
    fun scheduleUpdatePeekHeight() {
        // Posting to the view's queue defers the read until after layout, so measuredHeight is no
        // longer zero from an unmeasured view.
        requireView().post(::updatePeekHeight)
    }
}
