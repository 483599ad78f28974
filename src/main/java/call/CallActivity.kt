/*
 * The call screens (voice and video): the peer's avatar and name, the call's state (waiting,
 * invited, or talking with its length) and the buttons: hang up always, accept for an incoming
 * invitation. They show CallManager's call, and close when it ends.
 */
package call

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.common.BaseBindingActivity
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.databinding.ActivityAudioCallBinding
import com.pelvelix.xinyi.databinding.ActivityVideoCallBinding
import com.pelvelix.xinyi.databinding.CallScreenBinding
import com.pelvelix.xinyi.pic_base.loadBase
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class CallActivity<VB : CallScreenBinding>(layoutId: Int) : BaseBindingActivity<VB>(layoutId) {

    override fun initView() {
        if (!CallManager.attach(this)) return finish()
        binding.tvName.text = CallManager.peerId
        binding.ivHead.loadBase(R.mipmap.head_women)
        V2TIMManager.getInstance().getUsersInfo(listOf(CallManager.peerId), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(t: List<V2TIMUserFullInfo>) {
                val info = t.firstOrNull() ?: return
                binding.tvName.text = info.nickName
                if (info.faceUrl.isNotEmpty()) binding.ivHead.loadBase(info.faceUrl)
            }

            override fun onError(code: Int, desc: String) {}
        })
        CallManager.onChanged = { render() }
        render()
        lifecycleScope.launch {
            while (true) {
                delay(1000)
                render()
            }
        }
    }

    override fun bindListener() {
        binding.btnHangUp.setOnClickListener { CallManager.endCall() }
        binding.btnAccept.setOnClickListener { CallManager.accept() }
    }

    private fun render() {
        val since = CallManager.talkingSince
        val seconds = ((System.currentTimeMillis() - since) / 1000).toInt()
        binding.btnAccept.isVisible = !CallManager.isCaller && since == 0L
        binding.tvState.text = when {
            since > 0 -> getString(R.string.call_talking, seconds / 60, seconds % 60)
            CallManager.isCaller -> getString(R.string.call_waiting)
            else -> getString(if (CallManager.isAudio) R.string.call_invite_audio else R.string.call_invite_video)
        }
    }
}

class AudioCallActivity : CallActivity<ActivityAudioCallBinding>(R.layout.happy_activity_audio_call)

class VideoCallActivity : CallActivity<ActivityVideoCallBinding>(R.layout.happy_activity_video_call)
