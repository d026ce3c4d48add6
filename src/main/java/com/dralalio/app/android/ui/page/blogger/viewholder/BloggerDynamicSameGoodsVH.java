/*
 * Binds one same-goods item with image, name, current price and, when it differs, a struck-through
 * original price. Both prices go through truncateToInteger into the same format string resource.
 * The whole item's click goes to a LegacyGoodsItemClickListener for the model. A null model
 * changes nothing.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.blogger.model.BloggerGoodsModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSImageView;
import com.dralalio.common.util.StringUtils;

import java.lang.CharSequence;

public final class BloggerDynamicSameGoodsVH extends BaseViewHolder<BloggerGoodsModel> {
  public BloggerDynamicSameGoodsVH(Context context, ViewGroup parent) {
    super(context, parent, R.layout.item_blogger_same_goods);
  }

  public static final void access$setMContext$p(BloggerDynamicSameGoodsVH vh, Context mContext) {
    vh.mContext = mContext;
  }

  @Override
  public void findView(View itemView) {
  }

  @Override
  public void bindTo(BloggerGoodsModel value, int position) {
    // Every non-null bind redoes all the view work, since no previous model is kept to compare
    // against.
    if (value != null) {
      // The image is loaded at size 600, with a null URL when the model has no image object.
      ImageLoadUtils.loadImageSized(value.getImage() != null ? value.getImage().image : null, (CYZSImageView) itemView.findViewById(R.id.imageView), 600);
      ((TextView) itemView.findViewById(R.id.price)).setText(mContext.getString(2131231295, StringUtils.truncateToInteger(value.getPrice())));
      // Prices that differ show the original price with strike-through; equal prices hide it with
      // GONE so it takes no space. setPaintFlags replaces the view's paint flags with the
      // strike-through flag alone.
      if (value.getPrice() != value.getOriginalPrice()) {
        ((TextView) itemView.findViewById(R.id.originalPrice)).setVisibility(View.VISIBLE);
        ((TextView) itemView.findViewById(R.id.originalPrice)).setText(mContext.getString(2131231295, StringUtils.truncateToInteger(value.getOriginalPrice())));
        ((TextView) itemView.findViewById(R.id.originalPrice)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
      } else {
        ((TextView) itemView.findViewById(R.id.originalPrice)).setVisibility(View.GONE);
      }
      ((TextView) itemView.findViewById(R.id.name)).setText((CharSequence) value.getName());
      ((BaseViewHolder) this).setItemClickListener(new LegacyGoodsItemClickListener(this, value));
    }
  }
}
