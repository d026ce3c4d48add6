/*
 * Binds a topic card: an image sized from the screen width, an optional coloured title and a tap
 * action that opens topic detail. findView works out the image width and sets the item's height.
 * bindTo uses that width for padding, image sizing and loading, decides whether the title is
 * visible, and installs a TopicItemClickListener. bindTo reads mImageWidth, so findView must have
 * run before bindTo for the image to get a real width.
 */
package com.dralalio.app.android.ui.page.main.tab.home.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.kotlin.ContextExtensions;
import com.dralalio.app.android.ui.page.main.tab.home.HomePageTopLayout;
import com.dralalio.app.android.ui.page.main.tab.home.model.HomePageTopicModuleItem;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSImageView;
import com.dralalio.app.android.widget.MediumTextView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

import java.util.List;

public final class HomePageTopicVH extends BaseViewHolder<HomePageTopicModuleItem> {
    /**
     * Screen width minus twice the top layout's shadow offset, in pixels; it is set in findView
     * and read in bindTo.
     */
    private int mImageWidth;
    /**
     * Horizontal padding applied to both the left and right side of the item view on each bind.
     */
    private final int margin;

    public HomePageTopicVH(Context context, ViewGroup parent, int margin) {
        super(context, parent, R.layout.item_home_top_topic);
        this.margin = margin;
    }

    public final int getMargin() {
        return this.margin;
    }

    @Override
    public void findView(View holder) {
        // Example: a 1080px screen with a shadow offset of 15 gives 1080 - 30 = 1050px.
        this.mImageWidth = AppContext.mScreenWidth - (HomePageTopLayout.Companion.getShadowOffset() * 2);
        ViewGroup.LayoutParams layoutParams = holder != null ? holder.getLayoutParams() : null;
        // With a width of 1050, the height is 1050 * 700 / 750 = 980px, truncated to an int, plus
        // 5dp converted to pixels. A null holder or null layout params skips the resize.
        if (layoutParams != null) {
            // image height in a 750:700 ratio plus 5dp
            layoutParams.height = ((int) ((((float) this.mImageWidth) * 700.0f) / 750.0f)) + ScreenUtils.dpToPx(5.0f);
        }
        if (holder != null) {
            // Setting the params back on the view is what makes the new height take effect.
            holder.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void bindTo(HomePageTopicModuleItem data, int position) {
        if (data != null) {
            this.itemView.setPadding(this.margin, 0, this.margin, 0);
            View holder = this.itemView;
            ((CYZSImageView) holder.findViewById(R.id.homeTopicImage)).setWidthFromRatio(this.mImageWidth, 750, 700);
            CYZSImage image = data.getImage();
            // A missing image object passes null as the image source to the loader.
            ImageLoadUtils.loadImageSized(image != null ? image.image : null, (CYZSImageView) holder.findViewById(R.id.homeTopicImage), 600);
            // The title is hidden when isShowTitle is 0 or the title is null or empty. Otherwise
            // the format list decides: a null or empty format shows it, and a non-empty format
            // shows it only when it contains 0. Example: format [1, 2] hides the title, and [2, 0]
            // shows it.
            if (!(data.isShowTitle() == 0 || data.getTitle() == null || data.getTitle().length() == 0)) {
                // A shown title takes its colour from the item's colour string, and
                // parseColorOrDefault falls back to N1_1 when that string can't be used.
                if (data.getFormat() != null) {
                    List<Integer> format = data.getFormat();
                    if (!format.isEmpty()) {
                        List<Integer> format2 = data.getFormat();
                        // a non-empty format shows the title only when it contains 0
                        if (format2.contains(Integer.valueOf(0))) {
                            ((MediumTextView) holder.findViewById(R.id.homeTopicTitle)).setVisibility(View.VISIBLE);
                            ((MediumTextView) holder.findViewById(R.id.homeTopicTitle)).setText((CharSequence) data.getTitle());
                            ((MediumTextView) holder.findViewById(R.id.homeTopicTitle)).setTextColor(StringUtils.parseColorOrDefault(data.getColor(), ContextExtensions.getColor(holder.getContext(), R.color.cyzs_N1_1)));
                        } else {
                            ((MediumTextView) holder.findViewById(R.id.homeTopicTitle)).setVisibility(View.GONE);
                        }
                    } else {
                        ((MediumTextView) holder.findViewById(R.id.homeTopicTitle)).setVisibility(View.VISIBLE);
                        ((MediumTextView) holder.findViewById(R.id.homeTopicTitle)).setText((CharSequence) data.getTitle());
                        ((MediumTextView) holder.findViewById(R.id.homeTopicTitle)).setTextColor(StringUtils.parseColorOrDefault(data.getColor(), ContextExtensions.getColor(holder.getContext(), R.color.cyzs_N1_1)));
                    }
                } else {
                    ((MediumTextView) holder.findViewById(R.id.homeTopicTitle)).setVisibility(View.VISIBLE);
                    ((MediumTextView) holder.findViewById(R.id.homeTopicTitle)).setText((CharSequence) data.getTitle());
                    ((MediumTextView) holder.findViewById(R.id.homeTopicTitle)).setTextColor(StringUtils.parseColorOrDefault(data.getColor(), ContextExtensions.getColor(holder.getContext(), R.color.cyzs_N1_1)));
                }
            } else {
                ((MediumTextView) holder.findViewById(R.id.homeTopicTitle)).setVisibility(View.GONE);
            }
            // A new listener is built on each bind, so a tap always acts on the item that was
            // bound most recently.
            setItemClickListener(new TopicItemClickListener(holder, this, data));
        }
    }
}
