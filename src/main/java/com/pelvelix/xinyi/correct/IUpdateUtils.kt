/*
 * The update check: asks the backend for the latest version, offers it in UpdateDialog when it is
 * newer than the app and not ignored (a forced one always), and reports whether it offered one.
 * A version the user ignores is remembered under updateIgnoreCode, which UpdateEntity.isIgnore reads.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.pelvelix.xinyi.correct

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.pelvelix.xinyi.kit.DataStoreUtils
import com.pelvelix.xinyi.kit.withScopeLaunch
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import rxhttp.toAwait
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object IUpdateUtils {

    /**
     * [showToast]: the user asked, so a failed request is reported to [onRequestError]; a check of
     * its own (false) keeps quiet about it.
     */
    fun update(
        fm: FragmentManager, activity: FragmentActivity, showToast: Boolean,
        requestOnStart: () -> Unit = {}, onRequestError: (Throwable) -> Unit = {},
        onRequestEnd: () -> Unit = {}, onResult: (Boolean) -> Unit = {},
    ) {
        requestOnStart()
        activity.lifecycleScope.withScopeLaunch({
            val entity = RxHttp.get("/app/common/project/version")
                .toAwait<UpdateEntity>(BaseRxHttp.wrapResponseParser(typeOf<UpdateEntity>().javaType)).await()
            onRequestEnd()
            val offer = entity.isUpdate && (entity.isForce || !entity.isIgnore)
            if (offer) UpdateDialog.newInstance(entity).show(fm, "update")
            onResult(offer)
        }, {
            onRequestEnd()
            if (showToast) onRequestError(it)
        })
    }

    /** Offers [entity] no more. */
    fun ignore(entity: UpdateEntity) = DataStoreUtils.putSyncData("updateIgnoreCode", "${entity.appVersion}")
}
