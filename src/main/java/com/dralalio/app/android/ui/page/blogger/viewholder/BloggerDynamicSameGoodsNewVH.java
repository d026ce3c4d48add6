/*
 * Binds one same-goods item: loads its image at size 600, shows its price through a format string
 * resource after truncateToInteger, and sets a SameGoodsItemClickListener for the model as the
 * item click listener. A null model leaves the item as it was last bound.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.blogger.model.BloggerGoodsModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSImageView;
import com.dralalio.common.util.StringUtils;

public final class BloggerDynamicSameGoodsNewVH extends BaseViewHolder<BloggerGoodsModel> {
  public BloggerDynamicSameGoodsNewVH(Context context, ViewGroup parent) {
    super(context, parent, R.layout.item_blogger_same_goods_new);
  }

  public static final void access$setMContext$p(BloggerDynamicSameGoodsNewVH vh, Context mContext) {
    vh.mContext = mContext;
  }

  @Override
  public void findView(View itemView) {
  }

  @Override
  public void bindTo(BloggerGoodsModel value, int position) {
    // No last-bound model is cached here, so every bind reloads the image and replaces the item
    // click listener.
    if (value != null) {
      // A model with no image object passes a null URL to the loader.
      ImageLoadUtils.loadImageSized(value.getImage() != null ? value.getImage().image : null, (CYZSImageView) itemView.findViewById(R.id.imageView), 600);
      ((TextView) itemView.findViewById(R.id.price)).setText(mContext.getString(2131231295, StringUtils.truncateToInteger(value.getPrice())));
      ((BaseViewHolder) this).setItemClickListener(new SameGoodsItemClickListener(this, value));
    }
  }
}
