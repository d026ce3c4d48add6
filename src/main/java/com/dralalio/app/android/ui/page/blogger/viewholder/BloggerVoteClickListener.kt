/*
 * Toggles one option of a blogger vote when its button is tapped, and keeps the data model and the
 * option buttons' colors in step. infoModel.findOptionsId decides whether the tap is allowed. If
 * it is, the option recorded at oldSelectedIndex is flipped and repainted, the tapped option is
 * flipped, the holder updates its send state, and the tapped button is repainted. If it is not, a
 * toast shows the limit taken from selectCount.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder

import android.view.View
import android.widget.LinearLayout
import com.growingio.android.sdk.agent.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.dralalio.app.android.R
import com.dralalio.app.android.kotlin.ContextExtensions
import com.dralalio.app.android.ui.page.blogger.model.BloggerVoteInfoModel
import com.dralalio.app.android.ui.page.blogger.model.BloggerVoteItemDetailModel
import com.dralalio.app.android.utils.ImageLoadUtils
import com.dralalio.app.android.widget.ShapeTextView

class BloggerVoteClickListener(private val voteButton: ShapeTextView, private val holder: BloggerDynamicVoteVH, private val optionModel: BloggerVoteItemDetailModel, private val infoModel: BloggerVoteInfoModel, private val position: Int, private val selectedView: ShapeTextView) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        if (infoModel.findOptionsId(optionModel.optionId, position)) {
            // -1 means there is no earlier option, and the size check keeps the lookup below in
            // range.
            if (infoModel.oldSelectedIndex != -1 && infoModel.oldSelectedIndex < infoModel.options.size) {
                val item = infoModel.options[infoModel.oldSelectedIndex]
                // Flips 0 and 1. For 0, (0 shl 1) xor 2 = 2 and 2 shr 1 = 1. For 1, 2 xor 2 = 0
                // and 0 shr 1 = 0.
                item.isSelected = (item.isSelected shl 1 xor 2) shr 1
                // Assumes the children of voteContent are in the same order as options.
                val oldItemView = (holder.itemView.findViewById<View>(R.id.voteContent) as LinearLayout).getChildAt(infoModel.oldSelectedIndex) as ShapeTextView
                oldItemView.setFillColor(ContextExtensions.getColor(holder.mContext, if (item.isSelected == 1) R.color.bloger_vote_item_color else R.color.white))
                oldItemView.setStrokeColor(ContextExtensions.getColor(holder.mContext, if (item.isSelected == 1) R.color.bloger_vote_tv_color else R.color.color_1f222b))
                oldItemView.setTextColor(ContextExtensions.getColor(holder.mContext, if (item.isSelected == 1) R.color.bloger_vote_tv_color else R.color.color_cacdd4))
            }

            optionModel.isSelected = (optionModel.isSelected shl 1 xor 2) shr 1

            // This is called after the flip, so it sees the tapped option's new state.
            holder.changeSendVoteStatus(infoModel, selectedView)

            voteButton.setFillColor(ContextExtensions.getColor(holder.mContext, if (optionModel.isSelected == 1) R.color.bloger_vote_item_color else R.color.white))
            voteButton.setStrokeColor(ContextExtensions.getColor(holder.mContext, if (optionModel.isSelected == 1) R.color.bloger_vote_tv_color else R.color.color_1f222b))
            voteButton.setTextColor(ContextExtensions.getColor(holder.mContext, if (optionModel.isSelected == 1) R.color.bloger_vote_tv_color else R.color.color_cacdd4))
        } else {
            ImageLoadUtils.showToast(holder.mContext.getString(R.string.vote_item_max_tip, infoModel.selectCount))
        }
    }
}
