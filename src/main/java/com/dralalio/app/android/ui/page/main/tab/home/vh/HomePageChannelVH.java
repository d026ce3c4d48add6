/*
 * View holder for one channel label that styles the label as selected or unselected. It does this
 * by comparing the bound position with selectedPosition. The selected label gets the B1_1 colour,
 * fake bold and 14sp text; every other label gets gray 666666, normal weight and 13sp. Each bind
 * also attaches a fresh ChannelItemClickListener, which posts the tapped position as a
 * channel-select event.
 */
package com.dralalio.app.android.ui.page.main.tab.home.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.kotlin.ContextExtensions;
import com.dralalio.app.android.ui.page.main.tab.home.model.HomePageTabItem;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.ShapeTextView;

public final class HomePageChannelVH extends BaseViewHolder<HomePageTabItem> {
    /**
     * Position of the highlighted channel. It is read only inside bindTo, so a change made through
     * the setter shows up only after the item is bound again.
     */
    private int selectedPosition;

    public HomePageChannelVH(Context context, ViewGroup parent, int selectedPosition) {
        super(context, parent, R.layout.item_all_channel);
        this.selectedPosition = selectedPosition;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    /**
     * Left empty: bindTo looks up channelItemView on every bind instead of caching it here.
     */
    @Override
    public void findView(View holder) {
    }

    @Override
    public void bindTo(HomePageTabItem data, int position) {
        // Null data skips all styling and leaves the text and click listener from the previous
        // bind in place. Example: with selectedPosition 2, position 2 gets 14sp bold and position
        // 3 gets 13sp gray.
        if (data != null) {
            ((ShapeTextView) this.itemView.findViewById(R.id.channelItemView)).setText((CharSequence) data.getName());
            if (position == this.selectedPosition) {
                ((ShapeTextView) this.itemView.findViewById(R.id.channelItemView)).setTextColor(ContextExtensions.getColor(this.mContext, R.color.cyzs_B1_1));
                ((ShapeTextView) this.itemView.findViewById(R.id.channelItemView)).getPaint().setFakeBoldText(true);
                ((ShapeTextView) this.itemView.findViewById(R.id.channelItemView)).setTextSize(14.0f);
            } else {
                ((ShapeTextView) this.itemView.findViewById(R.id.channelItemView)).setTextColor(ContextExtensions.getColor(this.mContext, R.color.cyzs_gray_666666));
                ((ShapeTextView) this.itemView.findViewById(R.id.channelItemView)).getPaint().setFakeBoldText(false);
                ((ShapeTextView) this.itemView.findViewById(R.id.channelItemView)).setTextSize(13.0f);
            }
            this.itemView.setOnClickListener(new ChannelItemClickListener(this, data, position));
        }
    }
}
