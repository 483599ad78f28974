/*
 * Offers a new version: its notes, "update" opens the download address, "ignore" stops offering
 * this version. A forced update has no ignore and cannot be closed.
 */
package com.pelvelix.xinyi.correct

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.common.BaseBindingDialogFragment
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.databinding.DialogFgUpdateBinding

class UpdateDialog : BaseBindingDialogFragment<DialogFgUpdateBinding>() {
    /**
     * The entity is read once, on first use, from the arguments that newInstance sets; a dialog
     * built any other way fails here.
     */
    private val entity by lazy { requireArguments().getSerializable("entity") as UpdateEntity }

    override fun getLayoutId() = R.layout.happy_dialog_fg_update

    override fun bindData(bundle: Bundle) {
        // A forced update turns off back-press and outside-touch dismissal.
        isCancelable = !entity.isForce
    }

    override fun initView(view: View) {
        mDataBinding.tvTitle.text = getString(R.string.update_title, entity.appVersionStr)
        mDataBinding.tvContent.text = entity.msg()
        mDataBinding.btnIgnore.isVisible = entity.isIgnoreAble
    }

    override fun bindListener() {
        mDataBinding.btnUpdate.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(entity.downloadAddress)))
            // After a forced update the dialog stays open when the user returns.
            if (!entity.isForce) dismiss()
        }
        mDataBinding.btnIgnore.setOnClickListener {
            // The version is stored before the dialog closes, so later update checks pass it over.
            IUpdateUtils.ignore(entity)
            dismiss()
        }
    }

    companion object {
        /**
         * Passing the entity in arguments lets it survive the fragment being recreated.
         */
        fun newInstance(entity: UpdateEntity) = UpdateDialog().apply { arguments = Bundle().apply { putSerializable("entity", entity) } }
    }
}
