/*
 * Builds a popup balloon with an upward arrow and fills a RecyclerView with CustomPopEntity rows.
 * create returns a configured Balloon that fades in, shows an overlay, dismisses on a click or an
 * outside touch, and is tied to the given lifecycle owner. handleAdapter is a separate step: it
 * adds dividers, binds each row's icon, background, text colour and title, and reports the tapped
 * row's position through a callback.
 */
package com.pelvelix.xinyi.happy.bubbles

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.databinding.HappyLayoutPopCustomBinding
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

/**
 * 描述：选取 我的节点 创建一个气泡， 用来显示 我们的内容（recyclerView列表）
 */
object CustomListBalloonFactory {
    /**
     * The arrow uses ALIGN_ANCHOR with a relative position of 0.5f, and WRAP on both axes sizes
     * the balloon to its content.
     */
    fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon =
        Balloon.Builder(context)
            //这里自定义 气泡的布局
            .setLayout(R.layout.happy_layout_pop_list)
            .setWidth(BalloonSizeSpec.WRAP)
            .setHeight(BalloonSizeSpec.WRAP)
            .setPadding(10)
            .setIsVisibleOverlay(true)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowPosition(0.5f)
            .setArrowSize(10)
            .setElevation(4)
            .setCornerRadius(4f)
            .setBackgroundColorResource(R.color.color_7B7574)
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setDismissWhenClicked(true)
            .setDismissWhenTouchOutside(true)
            .setLifecycleOwner(lifecycleOwner)
            .build()

    /**
     * 处理气泡，并创建并处理Adapter
     * @param popRecyclerView RecyclerView
     * @param onClick Function1<[@kotlin.ParameterName] 点击后的Position, Unit>?
     * @param isShowIcon Boolean  是否允许展示Icon 图片
     * @return BindingAdapter
     */
    fun handleAdapter(
        popRecyclerView: RecyclerView,
        onClick: ((position: Int) -> Unit)? = null,
        isShowIcon: Boolean = true
    ): BindingAdapter {
        // Dividers are inset 15 dp at both ends.
        val bindingAdapter = popRecyclerView.divider {
            setColorRes(R.color.color_pop_divider)
            setMargin(15, 15, dp = true)
        }.setup {
            //注册布局
            addType<CustomPopEntity> { R.layout.happy_layout_pop_custom }
            // Rows are recycled, so every branch sets both the shown and the fallback state;
            // otherwise a value left over from an earlier row could show through.
            onBind {
                val model: CustomPopEntity = getModel()
                val binding: HappyLayoutPopCustomBinding = getBinding<HappyLayoutPopCustomBinding>()
                // 在适配器中处理 气泡布局的:展示Icon 图片
                if (isShowIcon && model.drawableRes != -1) {
                    // The icon shows only when isShowIcon is true and drawableRes is not -1. For
                    // example, isShowIcon = false hides it even when drawableRes is set.
                    binding.vIcon.visibility = View.VISIBLE
                    binding.vIcon.setImageResource(model.drawableRes)
                } else {
                    binding.vIcon.visibility = View.GONE
                }
                //根据 实体中，是否已有 自定义背景色
                if (model.backgroundRes != -1) {
                    // A backgroundRes of -1 means no custom background, so the default balloon
                    // content shape is used.
                    binding.clRoot.setBackgroundResource(model.backgroundRes)
                } else {
                    binding.clRoot.setBackgroundResource(R.drawable.shape_balloon_content_bg)
                }
                //文字颜色设置
                if (model.texColor != -1) {
                    // texColor is passed as a colour value, not a resource id. The fallback
                    // resolves a colour resource through ColorUtils.
                    binding.vTitle.setTextColor(model.texColor)
                } else {
                    binding.vTitle.setTextColor(ColorUtils.getColor(R.color.color_BDB6B7))
                }
                //文字设置
                binding.vTitle.text = model.title
            }
            // layoutPosition is the row's current position. Taps do nothing when onClick is null.
            onClick(R.id.cl_root) {
                //回调进去，得到当前的位置
                onClick?.invoke(layoutPosition)
            }
        }
        // The caller uses the returned adapter to supply the rows.
        return bindingAdapter
    }
}
