/*
 * Fills recommend_item rows with CYZSSuit cards in a list. The base class inflates the layout;
 * bindView finds each child view once and stores them in a SuitItemViews tag, and bindItem
 * receives that tag back to fill in one suit. Each bind attaches new listeners that capture the
 * suit or position: author, collect, share, detail, and an image listener that draws suit marks
 * once the image has loaded. SuitAuthorClickListener reads sourceType from this adapter when it is
 * clicked.
 */
package com.dralalio.app.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.FitImageView;

import java.util.List;

/**
 * bindView stores a SuitItemViews as the row's tag, and bindItem receives it back as holder.
 */
public class SuitAdapter extends AbstractListAdapter {

    int refType;

    String refName;

    int sourceType;

    /**
     * imageWidth is the full card image width; a backgroundColor of 0 means the card keeps its
     * layout background.
     */
    private int imageWidth, backgroundColor;

    public SuitAdapter(Context context, List<?> dataList) {
        super(context, dataList);
        // The image spans the screen minus 20dp. At density 3 on a 1080px screen that is 1080 - 60
        // = 1020.
        imageWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0f);
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setRefInfo(int refType, String refName) {
        this.refType = refType;
        this.refName = refName;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recommend_item;
    }

    @Override
    protected void bindView(View view, @SuppressWarnings("unused") int position) {
        SuitItemViews views = new SuitItemViews();
        views.avatar = (CYZSDraweeView) view.findViewById(R.id.avatar);
        views.username = (TextView) view.findViewById(R.id.username);
        views.time = (TextView) view.findViewById(R.id.time);
        views.image = (FitImageView) view.findViewById(R.id.image);
        views.imageContainer = (RelativeLayout) view.findViewById(R.id.image_container);
        views.tagView = (ChuanyiTagView) view.findViewWithTag(R.id.goods_items_icon_view);
        views.collectButton = view.findViewById(R.id.collect_button);
        views.shareButton = view.findViewById(R.id.share_button);
        views.detailButton = view.findViewById(R.id.detail_button);
        views.collectIcon = (ImageView) view.findViewById(R.id.collect_icon);
        views.collectCount = (TextView) view.findViewById(R.id.collect_count);
        views.brandAuthView = view.findViewById(R.id.brand_auth_icon);
        views.userArea = view.findViewById(R.id.user_area);
        views.cardView = view.findViewById(R.id.card_view);
        // The views are cached on the row so bindItem can skip the lookups when a row is reused.
        view.setTag(views);
    }

    @Override
    protected void bindItem(Object holder, Object data, int position) {
        // Null or non-suit data returns early, so a reused row keeps its previous contents.
        if (data == null || !(data instanceof CYZSSuit)) {
            return;
        }
        CYZSSuit item = (CYZSSuit) data;
        SuitItemViews views = (SuitItemViews) holder;
        // Because 0 is the "unset" value, a fully transparent color can never be applied to the
        // card.
        if (backgroundColor != 0) {
            views.cardView.setBackgroundColor(backgroundColor);
        }
        ImageLoadUtils.loadImage(item.avatar, views.avatar);
        // The brand badge shows only when brandAuth is exactly 1.
        views.brandAuthView.setVisibility(item.brandAuth == 1 ? View.VISIBLE : View.GONE);
        views.username.setText(item.username);
        // A time of zero or less hides the time label, rather than formatting it.
        if (item.time > 0) {
            views.time.setVisibility(View.VISIBLE);
            views.time.setText(DateUtils.formatRelativeDays(DateUtils.toDate(item.time)));
        } else {
            views.time.setVisibility(View.GONE);
        }
        views.userArea.setOnClickListener(new SuitAuthorClickListener(this, item));

        // image
        views.image.setWidthFromRatio(imageWidth, item.width, item.height);
        // The container is emptied on each bind so marks from the row's previous suit go away;
        // SuitImageListener adds the new ones after the image loads.
        views.imageContainer.removeAllViews();
        // With an empty image URL no load starts, so no marks are drawn for this suit.
        if (!TextUtils.isEmpty(item.image)) {
            ImageLoadUtils.loadImageIntListener(item.image, views.image, 600, R.drawable.default_image_small, new SuitImageListener(this, item, views));
        }
        views.collectIcon.setImageResource(item.isCollected ? R.drawable.icon_play_collected : R.drawable.icon_play_uncollected);
        views.collectCount.setText(String.valueOf(item.collectCount));
        views.collectButton.setOnClickListener(new SuitCollectClickListener(this, item, views));
        views.shareButton.setOnClickListener(new SuitItemShareClickListener(this, item));
        // Both the detail button and the image open details by list position, not by the captured
        // suit.
        views.detailButton.setOnClickListener(new SuitDetailClickListener(this, position));
        views.image.setOnClickListener(new SuitDetailFallbackClickListener(this, position));
    }
}
