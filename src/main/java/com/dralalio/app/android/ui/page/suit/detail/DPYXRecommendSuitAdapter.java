/*
 * Binds recommended suits into two-column staggered cards. The constructor computes one card width
 * from the screen width and the same spacing dimensions that SpanOffsetDecoration applies. Each
 * bind scales the photo to that width and fills the title, icon tag, collect badge and count, and
 * favourite tags, then attaches per-card click listeners. Items must be CYZSSuit, since
 * onBindViewHolder casts each one. RecommendItemClickListener reads items to build the key list
 * for the next detail screen.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class DPYXRecommendSuitAdapter<T> extends RecyclerView.Adapter {

    List<T> items = new ArrayList<>();
    Context context;
    String listSource;
    int listType;
    private int itemWidth;
    private String listParam;

    public DPYXRecommendSuitAdapter(Context context) {
        // Width is (screen - between gap) / 2 - outer margin; for example, (1080 - 20) / 2 - 30 =
        // 500px. This matches the decoration, which gives each column the margin on its outer side
        // and half the gap on its inner side.
        itemWidth = (AppContext.getScreenWidth() - context.getResources().getDimensionPixelSize(R.dimen
                .cyzs_suit_list_decoration_between)) / 2 - context.getResources().getDimensionPixelSize(R.dimen.cyzs_suit_list_decoration_margin);
        this.context = context;
    }

    public void setSourceInfo(int listType, String listSource, String listParam) {
        this.listType = listType;
        this.listSource = listSource;
        this.listParam = listParam;
    }

    /**
     * Appends items and ignores null; observers are not notified here.
     */
    public void addItems(List<T> datas) {
        if (datas != null)
            this.items.addAll(datas);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new RecommendSuitViewHolder(LayoutInflater.from(context).inflate(R
                .layout.rec_item_staggered_child, parent, false));


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CYZSSuit data = (CYZSSuit) items.get(position);
        RecommendSuitViewHolder targetHolder = (RecommendSuitViewHolder) holder;
        // The height keeps the image's aspect ratio; for example, card width 500 with a 600x900
        // image gives 750. The block is skipped when the suit width is 0, which avoids dividing by
        // zero and leaves the recycled size in place.
        if (itemWidth > 0 && data.width > 0) {
            targetHolder.photo.getLayoutParams().height = itemWidth * data.height / data.width;
            targetHolder.photo.getLayoutParams().width = itemWidth;
        }
        if (!TextUtils.isEmpty(data.image)) {
            // 加载搭配图片的时候把图片尺寸缩小一下
            ImageLoadUtils.loadImageSized(data.image, targetHolder.photo, 400);
        } else {
            // Clearing the drawable keeps a recycled holder from showing the previous suit's
            // image.
            targetHolder.photo.setImageDrawable(null);
        }

        if (TextUtils.isEmpty(data.content)) {
            targetHolder.overlayView.setVisibility(View.GONE);
        } else {
            targetHolder.overlayView.setVisibility(View.VISIBLE);
            targetHolder.titleView.setText(data.content);
        }

        targetHolder.coverView.getLayoutParams().width = itemWidth;

        targetHolder.photo.setOnClickListener(new RecommendItemClickListener(this, position));

        // Looks up the icon by iconId in the shared icon map; the tag is shown only when that icon
        // has a non-empty icon string.
        CYZSIcon icon = AppContext.icons.get(data.iconId);
        if (icon != null && !TextUtils.isEmpty(icon.icon)) {
            targetHolder.tagView.applyIconLayout(0, icon);
            targetHolder.tagView.setVisibility(View.VISIBLE);
        } else {
            targetHolder.tagView.setVisibility(View.GONE);
        }

        targetHolder.badgeImage.setImageResource(data.isCollected ? R.drawable.suit_badge_collected_svg :
                R.drawable.suit_badge_uncollect_svg);
        targetHolder.subtitleView.setText(String.valueOf(data.collectCount));
        // A new listener on each bind makes the counter act on this card's suit and holder.
        targetHolder.subtitleView.setOnClickListener(new CollectClickListener(this, targetHolder, data));

        ArrayList<String> showTags = data.getFavoriteTags();
        if (showTags.isEmpty()) {
            targetHolder.infoContainer.setVisibility(View.GONE);
        } else {
            targetHolder.infoContainer.setVisibility(View.VISIBLE);
            targetHolder.tagsText.setMaxWidth(itemWidth);
            targetHolder.tagsText.setText(showTags);
        }
    }
}
