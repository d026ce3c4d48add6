/*
 * Binds CYZSGoods into goods_item_2 rows: a square image, name, price, struck-through original
 * price with a discount label, collect button and count, description, sold-out label and an icon
 * tag. Image sizes come from the screen width when the adapter is created. Each bind attaches a
 * new GoodsCollectClickListener and GoodsListDetailClickListener that capture this row's goods.
 * The collect listener also reads refName back from the adapter.
 */
package com.dralalio.app.android.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class GoodsListAdapter extends AbstractRecyclerAdapter<CYZSGoods> {

    /**
     * detailType starts at 25. refType has no initializer here; the constructor sets it to 25.
     */
    int refType, detailType = 25;

    String refName;

    public GoodsListAdapter(Context context, List<CYZSGoods> data) {
        super(context, data);
        refType = 25;
    }

    public void setRefInfo(int refType, String refName) {
        this.refType = refType;
        this.refName = refName;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The layout is inflated with no parent, so the root's layout params from XML are not
        // applied.
        View layout = LayoutInflater.from(context).inflate(R.layout.goods_item_2, null);
        GoodsListViewHolder holder = new GoodsListViewHolder(this, layout);
        return holder;
    }

    /**
     * The image container is 38.5% of the screen width, cut to an int. On a 1080px screen that is
     * 415.
     */
    private int imageSize = (int) (AppContext.getScreenWidth() * 0.385f);
    /**
     * The image is 10dp smaller than its container. At density 3 this is 415 - 30 = 385.
     */
    private int tagSize = imageSize - ScreenUtils.dpToPx(10.0f);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final Object item = items.get(position);
        // Anything that is not a CYZSGoods, including null, returns before any view is touched.
        if (item == null || !(item instanceof CYZSGoods)) {
            // 异常处理
            return;
        }
        CYZSGoods good = (CYZSGoods) item;
        final GoodsListViewHolder holder = (GoodsListViewHolder) viewHolder;

        // The casts assume imageContainer sits in a LinearLayout and image in a RelativeLayout. A
        // null params object skips resizing.
        LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) holder.imageContainer.getLayoutParams();
        if (containerParams != null) {
            containerParams.width = imageSize;
            containerParams.height = imageSize;
            holder.imageContainer.setLayoutParams(containerParams);
        }

        RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        if (imageParams != null) {
            imageParams.width = tagSize;
            imageParams.height = tagSize;
            holder.image.setLayoutParams(imageParams);
        }

        // 单品图片处理
        if (!TextUtils.isEmpty(good.image)) {
            ImageLoadUtils.loadImageSized(good.image, holder.image, 400);
        }

        // 价格相关设定
        holder.nameText.setText(good.name);
        holder.priceText.setText(resources.getString(R.string.rmb, String.valueOf(good.price)));
        // The strike-through flag is OR-ed into the existing paint flags, so the other flags are
        // kept and binding again does no harm.
        holder.originPriceText.getPaint().setFlags(holder.originPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.originPriceText.setText(resources.getString(R.string.rmb, String.valueOf(good.originPrice)));
        // A zero originPrice counts as a ratio of 1, so there is no division by zero and the
        // discount views are hidden.
        float originalPrice = good.originPrice == 0 ? 1.0f : (float) (good.price / good.originPrice);
        // Any ratio other than exactly 1 shows the discount and original price, including ratios
        // above 1.
        if (originalPrice != 1.0) {
            // The ratio becomes a one-decimal number: 0.79 gives Math.round(79) / 10f = 7.9.
            holder.discountText.setText(resources.getString(R.string.discount, Math.round(originalPrice * 100) / 10f));
            holder.discountText.setVisibility(View.VISIBLE);
            holder.originPriceText.setVisibility(View.VISIBLE);
        } else {
            holder.discountText.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the original price's space in the layout.
            holder.originPriceText.setVisibility(View.INVISIBLE);
        }

        // 收藏处理
        holder.collectButton.setOnClickListener(new GoodsCollectClickListener(this, good, holder));
        // The button background, icon and count are all restored from the goods on each bind,
        // because recycled rows still show the previous item's state.
        holder.collectButton.setBackgroundResource(good.isCollected ? R.drawable.rect_red_solid_4dp : R.drawable.rect_mask_four_corner_6dp);
        holder.collectIcon.setImageResource(good.isCollected ? R.drawable.icon_play_collected : R.drawable.icon_play_uncollected);
        holder.collectCountText.setText(good.collectCount + "");

        // 描述文字
        if (!TextUtils.isEmpty(good.description)) {
            holder.descriptionText.setText(good.description);
        } else {
            holder.descriptionText.setText("");
        }

        // This sets only the label's text and background; its visibility is not changed here.
        if (good.isSoldOut) {
            holder.soldOutText.setText(R.string.goods_sold_out);
            holder.soldOutText.setBackgroundResource(R.drawable.rect_mask_two_corner_6dp);
        } else {
            holder.soldOutText.setText(R.string.goods_off_shelf);
            holder.soldOutText.setBackgroundResource(R.drawable.rect_black_solid_2dp);
        }

        holder.detailArea.setOnClickListener(new GoodsListDetailClickListener(this, good));
        // The tag is shown only when AppContext.icons has an entry for iconId with a non-empty
        // icon value; otherwise it is hidden.
        CYZSIcon icon = AppContext.icons.get(good.iconId);
        if (icon == null || TextUtils.isEmpty(icon.icon)) {
            holder.tagView.setVisibility(View.GONE);
        } else {
            holder.tagView.applyIconLayout(0, icon);
            holder.tagView.setVisibility(View.VISIBLE);
        }
    }
}
