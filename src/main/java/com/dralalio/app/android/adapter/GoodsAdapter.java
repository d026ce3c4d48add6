/*
 * Grid adapter for CYZSGoods cells. Each cell shows a square cover, the name, the price, a
 * crossed-out original price with a discount label, a status badge and an optional icon tag. The
 * constructor fixes the cover size and prepares the sold-out drawable. bindView caches the child
 * views in an ItemViewHolder tag, and bindItem fills them for each goods item. displayMode picks
 * the badge style. sortType, sortKey and sourceType are read by GoodsItemClickListener when a cell
 * is clicked.
 */
package com.dralalio.app.android.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChuanyiTagView;

import java.util.List;

public class GoodsAdapter extends AbstractListAdapter {

    /**
     * Badge style for goods that are not sold out; bindItem has cases for 1, 2 and 4.
     */
    private int displayMode = 1;
    /**
     * Package-visible so GoodsItemClickListener can build the goods key from it. It stays null
     * until setSortParams is called.
     */
    String sortKey;
    int sortType;
    int sourceType;
    private int     imageSize;
    private Drawable soldOutDrawable;

    public GoodsAdapter(Context context, List<?> items) {
        super(context, items);
        // The cover side is 38.5% of the screen width, truncated to an int; a 1080 px screen gives
        // 415 px.
        imageSize = (int) (AppContext.getScreenWidth() * 0.385f);
        sortType = 25;
        sourceType = 25;
        soldOutDrawable = resources.getDrawable(R.drawable.act_sold_out);
        // Bounds are set here because setCompoundDrawables draws a drawable with its current
        // bounds rather than its intrinsic size. Without them the sold-out icon would not appear
        // at its natural size.
        if (soldOutDrawable != null) {
            soldOutDrawable.setBounds(0, 0, soldOutDrawable.getIntrinsicWidth(), soldOutDrawable.getIntrinsicHeight());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_single_image_grid;
    }

    /**
     * The listener reads these fields when it is clicked, so the new values apply to the next
     * click even on cells that are already bound.
     */
    public void setSortParams(int sortType, String sortKey) {
        this.sortType = sortType;
        this.sortKey = sortKey;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    protected void bindView(View convertView, int position) {
        ItemViewHolder holder = new ItemViewHolder(this);
        holder.rootView = convertView.findViewById(R.id.root);
        holder.coverImage = (CYZSDraweeView) convertView.findViewById(R.id.cover);
        holder.tagView = (ChuanyiTagView) convertView.findViewById(R.id.tag);
        holder.titleText = (TextView) convertView.findViewById(R.id.title);
        holder.priceText = (TextView) convertView.findViewById(R.id.price);
        holder.subtitleText = (TextView) convertView.findViewById(R.id.subtitle);
        holder.labelText = (TextView) convertView.findViewById(R.id.label);
        holder.countText = (TextView) convertView.findViewById(R.id.forum_count);
        convertView.setTag(holder);
    }

    @Override
    protected void bindItem(Object holder, Object entity, int position) {
        if (entity == null || !(entity instanceof CYZSGoods)) {
            return;
        }

        final CYZSGoods goods = (CYZSGoods) entity;
        ItemViewHolder newHolder = (ItemViewHolder) holder;
        // image
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) newHolder.coverImage.getLayoutParams();
        // Resizes the cover only when it has layout params. Both sides get imageSize, so the cover
        // stays square.
        if (layoutParams != null) {
            layoutParams.width = imageSize;
            layoutParams.height = imageSize;
            newHolder.coverImage.setLayoutParams(layoutParams);
        }
        // With an empty image no load is requested, and the recycled view's previous picture is
        // cleared.
        if (!TextUtils.isEmpty(goods.image)) {
            ImageLoadUtils.loadImageSized(goods.image, newHolder.coverImage,
                    400);
        } else {
            newHolder.coverImage.setImageURI((Uri) null);
        }
        // info
        newHolder.titleText.setText(goods.name);
        newHolder.priceText.setText(resources.getString(R.string.rmb_symbol, String.valueOf(goods.price)));
        // setFlags adds strike-through to the existing paint flags.
        newHolder.subtitleText.getPaint().setFlags(newHolder.subtitleText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        newHolder.subtitleText.setText(resources.getString(R.string.rmb_symbol, String.valueOf(goods.originPrice)));
        // label
        float discount = goods.originPrice == 0 ? 1.0f : (float) (goods.price / goods.originPrice);
        // A zero originPrice counts as no discount. Otherwise the price ratio times ten is passed
        // to say_discount, so a ratio of 0.8 is formatted with 8.0. A ratio of exactly 1.0 hides
        // both the label and the crossed-out original price.
        if (discount != 1.0) {
            String label = resources.getString(R.string.say_discount, discount * 10.0F);
            newHolder.labelText.setText(label);
            newHolder.labelText.setVisibility(View.VISIBLE);
            newHolder.subtitleText.setVisibility(View.VISIBLE);
        } else {
            newHolder.labelText.setVisibility(View.GONE);
            newHolder.subtitleText.setVisibility(View.GONE);
        }
        // sold out & count
        if (goods.isSoldOut) {
            // Sold out takes precedence over displayMode. The sold-out drawable is placed on both
            // the left and right of the text.
            newHolder.countText.setText(R.string.sold_out);
            newHolder.countText.setBackgroundColor(resources.getColor(R.color.semitransparent));
            newHolder.countText.setTextColor(resources.getColor(R.color.white_balance));
            newHolder.countText.setCompoundDrawables(soldOutDrawable, null, soldOutDrawable, null);
        } else {
            // Drawables are cleared first, so modes 1 and 2 show none and mode 4 adds them back. A
            // mode other than 1, 2 or 4 changes nothing further, so countText keeps the text and
            // colors from its last binding.
            newHolder.countText.setCompoundDrawables(null, null, null, null);
            switch (displayMode) {
                case 1:
                    newHolder.countText.setText(R.string.show_author);
                    newHolder.countText.setBackgroundColor(resources.getColor(R.color.common_green));
                    newHolder.countText.setTextColor(resources.getColor(R.color.semitransparent));
                    break;
                case 2:
                    newHolder.countText.setText(R.string.buy_now);
                    newHolder.countText.setBackgroundColor(resources.getColor(R.color.semitransparent_3));
                    newHolder.countText.setTextColor(resources.getColor(R.color.semitransparent));
                    break;
                case 4:
                    newHolder.countText.setText(R.string.join_show);
                    newHolder.countText.setBackgroundColor(resources.getColor(R.color.semitransparent));
                    newHolder.countText.setCompoundDrawables(soldOutDrawable, null, soldOutDrawable, null);
                    newHolder.countText.setTextColor(resources.getColor(R.color.white_balance));
                    break;
            }
        }
        // A new listener is attached on every bind, so a recycled cell opens the goods it
        // currently shows.
        newHolder.rootView.setOnClickListener(new GoodsItemClickListener(this, goods));
        // icon
        CYZSIcon icon = AppContext.icons.get(goods.iconId);
        // The tag view shows only when AppContext.icons has an entry for goods.iconId with a
        // non-empty icon; otherwise it is hidden.
        if (icon != null && !TextUtils.isEmpty(icon.icon)) {
            newHolder.tagView.applyIconLayout(0, icon);
            newHolder.tagView.setVisibility(View.VISIBLE);
        } else {
            newHolder.tagView.setVisibility(View.GONE);
        }
    }
}
