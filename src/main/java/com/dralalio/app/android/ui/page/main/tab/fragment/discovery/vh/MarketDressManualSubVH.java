/*
 * Binds one dress-manual entry: a tag, a title, and up to three suit images, each with its own
 * click listener class. The image area's height is fixed once when the view is found, based on the
 * screen width. The last bound model is kept in data, and binding a model equal to it does
 * nothing. The parent manual model passed in at construction is held and exposed through a getter
 * and setter.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketDressManualItemModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketDressManualModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketDressManualSuitsModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSImageView;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.List;

public final class MarketDressManualSubVH extends BaseViewHolder<MarketDressManualItemModel> {
    /**
     * Null until the first bind. Because binds are compared against it, setting it from outside
     * can make a later bind of an equal model be skipped.
     */
    private MarketDressManualItemModel data = null;
    private MarketDressManualModel dressManual;

    public final MarketDressManualModel getDressManual() {
        return this.dressManual;
    }

    public final void setDressManual(MarketDressManualModel dressManual) {
        this.dressManual = dressManual;
    }

    public final MarketDressManualItemModel getData() {
        return this.data;
    }

    public final void setData(MarketDressManualItemModel data) {
        this.data = data;
    }

    public MarketDressManualSubVH(Context context, ViewGroup parent, MarketDressManualModel dressManual) {
        super(context, parent, R.layout.item_home_discovery_suit_course_item);
        this.dressManual = dressManual;
    }

    @Override
    public void findView(View itemView) {
        // The height is 199/375 of the screen width, truncated. For example, 1080 × 199 / 375 =
        // 573.12 gives 573px.
        int height = (int) ((((float) AppContext.getScreenWidth()) * 199.0f) / 375.0f);
        LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.imageLayout);
        linearLayout.getLayoutParams().height = height;
    }

    @Override
    public void bindTo(MarketDressManualItemModel value, int position) {
        // A null model is ignored. A model that equals the last one (by equals) is skipped, so
        // repeated binds don't reload the images or rebuild the listeners.
        if (value != null && !(this.data != null && this.data.equals(value))) {
            this.data = value;
            ShapeTextView shapeTextView = (ShapeTextView) this.itemView.findViewById(R.id.tagName);
            if (shapeTextView != null) {
                shapeTextView.setText(value.getTagName());
            }
            ((TextView) this.itemView.findViewById(R.id.title)).setText(value.getTitle());
            ((ShapeTextView) this.itemView.findViewById(R.id.tagName)).setOnClickListener(new DressManualItemClickListener(this, value));
            ((TextView) this.itemView.findViewById(R.id.moreText)).setOnClickListener(new DressManualItemTagClickListener(this, value));
            List<MarketDressManualSuitsModel> suits = value.getSuits();
            int[] slotIds = {R.id.firstImage, R.id.secondImage, R.id.thirdImage};
            // The count of slots to show, capped at 3. Five suits give 3, two give 2, and null
            // gives 0.
            int filled = suits != null ? Math.min(suits.size(), slotIds.length) : 0;
            // Unfilled slots become INVISIBLE rather than GONE, so they keep their space and the
            // row layout does not shift. Two suits leave only the third slot invisible.
            for (int i = 0; i < slotIds.length; i++) {
                this.itemView.findViewById(slotIds[i]).setVisibility(i < filled ? View.VISIBLE : View.INVISIBLE);
            }
            if (suits != null) {
                int index = 0;
                // only the first three suits have an image slot
                for (MarketDressManualSuitsModel suit : suits) {
                    // The first slot loads with size argument 600 and the other two with 200. Each
                    // slot uses a different listener class built from the suit and this holder.
                    switch (index) {
                        case 0:
                            ImageLoadUtils.loadImageSized(suit.getImage() != null ? suit.getImage().image : null, (CYZSImageView) this.itemView.findViewById(R.id.firstImage), 600);
                            ((CYZSImageView) this.itemView.findViewById(R.id.firstImage)).setOnClickListener(new DressManualSuitsListener(suit, this));
                            break;
                        case 1:
                            ImageLoadUtils.loadImageSized(suit.getImage() != null ? suit.getImage().image : null, (CYZSImageView) this.itemView.findViewById(R.id.secondImage), 200);
                            ((CYZSImageView) this.itemView.findViewById(R.id.secondImage)).setOnClickListener(new DressManualSuitsAltListener(suit, this));
                            break;
                        case 2:
                            ImageLoadUtils.loadImageSized(suit.getImage() != null ? suit.getImage().image : null, (CYZSImageView) this.itemView.findViewById(R.id.thirdImage), 200);
                            ((CYZSImageView) this.itemView.findViewById(R.id.thirdImage)).setOnClickListener(new DressManualSuitsThirdListener(suit, this));
                            break;
                        default:
                            break;
                    }
                    // The index counts every suit, so suits after the third fall into default and
                    // are skipped.
                    index++;
                }
            }
        }
    }
}
