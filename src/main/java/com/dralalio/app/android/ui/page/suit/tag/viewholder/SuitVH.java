/*
 * Binds one suit card of the tag list: an image sized to half the usable screen width, the collect
 * count and icon, an optional tag icon and optional content text. Each bind attaches fresh
 * SuitClickListener and SuitCollectClickListener objects that read this holder's package-level
 * fields: the source type and subtype, the model, and the count and icon views. A card is rebuilt
 * when a different model is bound or when the bound model is flagged changed.
 */
package com.dralalio.app.android.ui.page.suit.tag.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGSuitWithAvatar;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.ShapeTextView;

import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel$SuitItemModel;
public class SuitVH extends BaseViewHolder<SuitListByTagAdapterModel$SuitItemModel> {
    SuitListByTagAdapterModel$SuitItemModel suitItemModel;
    public int sourceType;
    public String sourceSubType;
    ImageView collectIconImageView;
    TextView likeCountTextView;
    private FitImageView imageView;
    private TextView contentTextView;
    private View contentTitleLayout;
    private ChuanyiTagView tagView;
    private int newSuitDefaultWidth;

    public SuitVH(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.suit_list_by_tag_suit_item_model);
        // Card width is half of the screen width minus both side margins and the center gap, e.g.
        // (1080 - 2 × 30 - 20) / 2 = 500 px, truncated to an int.
        newSuitDefaultWidth =(int) ((AppContext.getScreenWidth() - AppContext.baseContext.getResources()
                .getDimensionPixelSize(R.dimen.new_suit_item_margin_left_and_right) * 2 - AppContext.baseContext.getResources()
                .getDimensionPixelSize(R.dimen.new_suit_item_center_margin))  / 2.0f);
    }

    @Override
    public void findView(View mContentView) {
        imageView = (FitImageView) mContentView.findViewById(R.id.suit_image);
        contentTextView = (TextView) mContentView.findViewById(R.id.content);
        contentTitleLayout = mContentView.findViewById(R.id.title_layout);
        tagView = (ChuanyiTagView) mContentView.findViewById(R.id.tag);
        likeCountTextView = (ShapeTextView) mContentView.findViewById(R.id.like_count);
        collectIconImageView = (ImageView) mContentView.findViewById(R.id.collect_icon);
    }

    @Override
    public void bindTo(SuitListByTagAdapterModel$SuitItemModel itemModel, int position) {
        // If no model was bound yet, the first test is true, so the changed flag is never read on
        // a null field.
        if (this.suitItemModel != itemModel || this.suitItemModel.changed) {
            this.suitItemModel = itemModel;
            // Clearing changed here means the next bind of the same instance is skipped unless
            // something sets the flag again.
            this.suitItemModel.changed = false;

            CYZSGSuitWithAvatar suit = itemModel.suit;

            imageView.setWidthFromRatio(newSuitDefaultWidth, suit.width, suit.height);
            ImageLoadUtils.loadImageSized(suit.image, imageView, 400);

            likeCountTextView.setText(String.valueOf(suit.collectCount));
            collectIconImageView.setImageResource(suit.isCollect == 1 ? R.drawable.ic_collect_check : R.drawable.ic_collect_normal);
            // The tag view is hidden when the icon id has no entry in AppContext.icons or the
            // entry's icon string is empty.
            CYZSIcon icon = AppContext.icons.get(suit.iconId);
            if (icon == null || TextUtils.isEmpty(icon.icon)) {
                tagView.setVisibility(View.GONE);
            } else {
                tagView.applyIconLayout(0, icon);
                tagView.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(suit.content)) {
                contentTitleLayout.setVisibility(View.GONE);
            } else {
                contentTitleLayout.setVisibility(View.VISIBLE);
                contentTextView.setText(suit.content);
            }

            // New listeners capture this suit, so taps act on the item bound last.
            imageView.setOnClickListener(new SuitClickListener(this, suit));
            likeCountTextView.setOnClickListener(new SuitCollectClickListener(this, suit));
        }
    }
}
