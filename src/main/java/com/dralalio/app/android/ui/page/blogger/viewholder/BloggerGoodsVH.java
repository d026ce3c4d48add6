/*
 * Binds a goods item: loads its image at size 600, shows name, price and, when it differs, a
 * struck-through original price, and sets an item click listener for the model. The prices go into
 * a format string resource as they are, without truncateToInteger. A "more" link is shown only for
 * a non-empty moreLink and then gets its own click listener. A null model leaves the item
 * unchanged.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSImageView;

import java.lang.CharSequence;

public final class BloggerGoodsVH extends BaseViewHolder<BloggerContentModel> {
  public BloggerGoodsVH(Context context, ViewGroup parent) {
    super(context, parent, R.layout.item_blogger_goods);
  }

  public static final void access$setMContext$p(BloggerGoodsVH vh, Context mContext) {
    vh.mContext = mContext;
  }

  @Override
  public void findView(View itemView) {
  }

  @Override
  public void bindTo(BloggerContentModel value, int position) {
    if (value != null) {
      // The loader gets a null URL when the model has no image object.
      ImageLoadUtils.loadImageSized(value.getImage() != null ? value.getImage().image : null, (CYZSImageView) itemView.findViewById(R.id.imageView), 600);
      ((TextView) itemView.findViewById(R.id.content)).setText((CharSequence) value.getName());
      ((TextView) itemView.findViewById(R.id.price)).setText(mContext.getString(2131231297, value.getPrice()));
      // Only a differing original price is shown, struck through; an equal one is hidden with GONE
      // so the layout closes the gap.
      if (value.getPrice() != value.getOriginalPrice()) {
        ((TextView) itemView.findViewById(R.id.originalPrice)).setVisibility(View.VISIBLE);
        ((TextView) itemView.findViewById(R.id.originalPrice)).setText(mContext.getString(2131231297, value.getOriginalPrice()));
        ((TextView) itemView.findViewById(R.id.originalPrice)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
      } else {
        ((TextView) itemView.findViewById(R.id.originalPrice)).setVisibility(View.GONE);
      }

      CharSequence moreLink = (CharSequence) value.getMoreLink();
      // A null or empty moreLink hides the link. Only a non-empty one shows it and gets a
      // GoodsMoreClickListener, so a hidden link keeps any listener set on an earlier bind.
      if (moreLink == null || moreLink.length() == 0) {
        ((TextView) itemView.findViewById(R.id.moreLink)).setVisibility(View.GONE);
      } else {
        ((TextView) itemView.findViewById(R.id.moreLink)).setVisibility(View.VISIBLE);
        ((TextView) itemView.findViewById(R.id.moreLink)).setOnClickListener(new GoodsMoreClickListener(this, value));
      }

      ((BaseViewHolder) this).setItemClickListener(new GoodsItemClickListener(this, value));
    }
  }
}
