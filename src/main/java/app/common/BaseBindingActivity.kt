/*
 * A base activity that installs a data-binding layout and runs subclass setup hooks in a fixed
 * order, but only when the application status allows it. onCreate reads appStatus: at 1 it runs
 * setupContent, at -1 it calls AppUtils.relaunchApp(), and any other value skips setup. setupContent may finish
 * the activity early for the task-root check. Otherwise it sets the content and lifecycle owner,
 * then calls initBefore, initView, initData and afterInit. A shared loading dialog is shown and
 * cancelled through protected helpers, and a flag tracks whether the activity is resumed.
 */
package app.common

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.live.ApplicationStatusManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeCompat

abstract class BaseBindingActivity<VB : ViewDataBinding>(private val layoutId: Int) : AppCompatActivity() {

    /**
     * This is true only between onResume and onPause, and onDestroy clears it again.
     */
    private var resumed: Boolean = false

    /**
     * The first access inflates the layout and installs it as the content view. Subclasses
     * touching binding before setupContent would install the layout early.
     */
    protected val binding: VB by lazy {
        DataBindingUtil.setContentView<VB>(
            this,
            layoutId
        )
    }

    private val loadingDialog by lazy {
        Dialog(this, R.style.DialogStyle).apply {
            setContentView(R.layout.loading_dialog)
        }
    }

    private fun setupContent() {
        BarUtils.setStatusBarLightMode(this, true)

        // The check runs before any content or hook, so a finished non-root instance never
        // inflates its layout.
        if (shouldCheckTaskRoot() && !isTaskRoot) {
            finish()
            return
        }

        setContentView(binding.root)
        binding.lifecycleOwner = this
        initBefore()
        initView()
        bindListener()
        initData()
        loadData()
        afterInit()
    }

    protected open fun initView() {}

    protected open fun initData() {}

    protected open fun bindListener() {}

    protected open fun loadData() {}

    protected fun cancelLoadingDialog() {
        if (loadingDialog.isShowing) {
            loadingDialog.cancel()
        }
    }

    protected open fun initBefore() {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a change to landscape re-runs the density conversion with the fixed 812f value.
        // Portrait changes keep the current density.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSize.autoConvertDensity(
                this, 812f, true
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ApplicationStatusManager.getInstance()?.apply {
            // Status values other than -1 and 1 match no branch, so no content view is set and no
            // init hook runs.
            when (appStatus) {
                -1 -> {
                    AppUtils.relaunchApp()
                }
                1 -> {
                    setupContent()
                }
            }
        }
    }

    override fun onDestroy() {
        cancelLoadingDialog()
        resumed = false
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent() calls return the newest intent, not
        // the launching one.
        setIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    protected fun isActivityResumed(): Boolean {
        return resumed
    }

    protected open fun afterInit() {}

    /**
     * The cancelable flag is applied only when the dialog is not already showing. A second call
     * while it is showing keeps the first setting.
     */
    protected fun showLoadingDialog(cancelable: Boolean = false) {
        if (!loadingDialog.isShowing) {
            loadingDialog.setCancelable(cancelable)
            loadingDialog.show()
        }
    }

    /**
     * The default false means only subclasses that override this run the isTaskRoot check in
     * setupContent.
     */
    open fun shouldCheckTaskRoot(): Boolean = false //子类是否需要检查Root

    override fun getResources(): Resources {
        //通过 AutoSize 在主线程按全局配置调整屏幕密度
        lifecycleScope.launch(Dispatchers.Main) {
            // Every getResources call launches a new coroutine. The value returned below is always
            // super.getResources(), whatever the coroutine does.
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }
}
