/*
 * Binds suit cards in a recycler list. Each card shows the author's avatar, badge, name and
 * relative post time, an image sized from the suit's own width and height, and collect, share and
 * detail buttons. Callers may set a highlight background color, a source id and name, and a detail
 * source id. The listeners created on each bind read these from the adapter when clicked, and the
 * avatar listener passes detailSourceId on to the profile page.
 */
package com.dralalio.app.android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class SuitCardAdapter extends AbstractRecyclerAdapter<CYZSSuit> {
    int detailSourceId;
    private int highlightColor;
    private int itemWidth;
    int sourceId;
    String sourceName;

    public SuitCardAdapter(Context context, List<CYZSSuit> items) {
        super(context, items);
        // Card width is the screen width minus 20dp; for example, a 1080px screen at density 3
        // gives 1080 - 60 = 1020px.
        this.itemWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0f);
    }

    public void setHighlightColor(int colorCode) {
        this.highlightColor = colorCode;
    }

    public void setSource(int source, String sourceName) {
        this.sourceId = source;
        this.sourceName = sourceName;
    }

    public void setDetailSourceId(int detailSourceId) {
        this.detailSourceId = detailSourceId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuitViewHolder(this, this.inflater.inflate(R.layout.suit_item_2, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        SuitViewHolder holder = (SuitViewHolder) h;
        CYZSSuit suit = this.items.get(position);
        if (suit != null) {
            // Zero means no highlight was set, so the card's background is left untouched.
            if (this.highlightColor != 0) {
                holder.cardView.setBackgroundColor(this.highlightColor);
            }
            ImageLoadUtils.loadImage(suit.avatar, holder.avatar);
            // The badge shows only when brandAuth is exactly 1.
            holder.brandAuthView.setVisibility(suit.brandAuth == 1 ? View.VISIBLE : View.GONE);
            holder.username.setText(suit.username);
            // A time of zero or less hides the time label instead of showing a relative day text.
            if (suit.time > 0) {
                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText(DateUtils.formatRelativeDays(DateUtils.toDate(suit.time)));
            } else {
                holder.time.setVisibility(View.GONE);
            }
            holder.userArea.setOnClickListener(new SuitCardAvatarClickListener(this, suit));
            // The image view gets the card width and the suit's own width and height before
            // loading starts.
            holder.image.setWidthFromRatio(this.itemWidth, suit.width, suit.height);
            // The container is emptied on every bind, so a recycled holder drops views added for
            // an earlier suit.
            holder.imageContainer.removeAllViews();
            if (!TextUtils.isEmpty(suit.image)) {
                // Loading starts only for a non-empty image URL. It passes size 600, a default
                // placeholder and a listener that holds this suit and holder.
                ImageLoadUtils.loadImageIntListener(suit.image, holder.image, 600, Integer.valueOf(R.drawable.loading_default_pic), new SuitImageLoadListener(this, suit, holder));
            }
            holder.collectIcon.setImageResource(suit.isCollected ? 2130838860 : 2130838858);
            holder.collectCount.setText(String.valueOf(suit.collectCount));
            holder.collectButton.setOnClickListener(new SuitFavoriteClickListener(this, suit, holder));
            holder.shareButton.setOnClickListener(new SuitShareClickListener(this, suit));
            // Detail and image taps are keyed by adapter position. Avatar, collect and share taps
            // capture the suit object itself.
            holder.detailButton.setOnClickListener(new SuitDetailOpenClickListener(this, position));
            holder.image.setOnClickListener(new SuitImageClickListener(this, position));
        }
    }
}
