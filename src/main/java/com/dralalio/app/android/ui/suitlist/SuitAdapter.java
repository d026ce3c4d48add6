/*
 * Shows suit cards inflated from single_dp_cart_item into AltSuitViewHolder. Binding fills the
 * author row, the relative update time when one exists, and an image fitted to the suit's
 * dimensions. It also shows the collect state and count, then attaches listeners for the author
 * row, image load, collect, share and detail actions. The two detail listeners receive the
 * position captured at bind time, not the suit.
 */
package com.dralalio.app.android.ui.suitlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.ui.adapter.base.RecyclerListAdapter;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

public class SuitAdapter extends RecyclerListAdapter<CYZSSuit> {

    int cardStyle;
    int sourceId;
    String sourceName;
    private int backgroundColor;
    /**
     * Screen width minus 20 dp, e.g. 1080 - 60 = 1020 px when 20 dp is 60 px; fitSize uses it with
     * the suit's width and height.
     */
    private int imageWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(20);

    public SuitAdapter(Context context, List<CYZSSuit> suits) {
        super(context, suits);
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setSource(int sourceId, String sourceName) {
        this.sourceId = sourceId;
        this.sourceName = sourceName;
    }

    public void setCardStyle(int cardStyle) {
        this.cardStyle = cardStyle;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_dp_cart_item, null);
        return new AltSuitViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AltSuitViewHolder suitViewHolder = (AltSuitViewHolder) holder;
        CYZSSuit suit = items.get(position);
        // A null suit returns before any view is touched, leaving the recycled card's old content.
        if (suit == null)
            return;
        // 0 means no color was set, so the blank view keeps its background; a color value of
        // exactly 0 can never be applied this way.
        if (backgroundColor != 0) {
            suitViewHolder.blankView.setBackgroundColor(backgroundColor);
        }
        ImageLoadUtils.loadImage(suit.avatar, suitViewHolder.avatar);
        // A brandAuth of 1 shows the auth icon; any other value hides it.
        suitViewHolder.authIcon.setVisibility(suit.brandAuth == 1 ? View.VISIBLE : View.GONE);
        suitViewHolder.userName.setText(suit.username);
        // A time of 0 or below hides the label; otherwise DateUtils.toDate converts the value
        // before relative-day formatting.
        if (suit.time > 0) {
            suitViewHolder.updateTime.setVisibility(View.VISIBLE);
            suitViewHolder.updateTime.setText(DateUtils.formatRelativeDays(DateUtils.toDate(suit.time)));
        } else {
            suitViewHolder.updateTime.setVisibility(View.GONE);
        }
        suitViewHolder.titleLay.setOnClickListener(new GoodsSuitAvatarClick(this, suit));

        suitViewHolder.image.fitSize(imageWidth, suit.width, suit.height);
        // Marks from an earlier bind are cleared before the new image load begins; an empty image
        // URL skips loading, leaving only the fitted size.
        suitViewHolder.imageMarks.removeAllViews();

        if (!TextUtils.isEmpty(suit.image)) {
            ImageLoadUtils.loadImageIntListener(suit.image, suitViewHolder.image, 600, R.drawable.def_loading_img, new AltSuitImageLoadListener(this, suit, suitViewHolder));
        }

        suitViewHolder.collectIcon.setImageResource(suit.isCollected ? R.drawable.like_icon : R.drawable.dislike_icon);
        suitViewHolder.collectCount.setText(String.valueOf(suit.collectCount));
        suitViewHolder.collectLay.setOnClickListener(new AltCollectClickListener(this, suit, suitViewHolder));

        suitViewHolder.shareLay.setOnClickListener(new AltShareClickListener(this, suit));

        suitViewHolder.detailLay.setOnClickListener(new AltDetailClickListener(this, position));

        suitViewHolder.image.setOnClickListener(new AltImageDetailClickListener(this, position));
    }
}
