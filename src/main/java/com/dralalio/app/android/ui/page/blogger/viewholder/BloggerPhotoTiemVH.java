/*
 * Shows the publish time of a content item as a header, turning it into a date with
 * DateUtils.toDate and formatting that with DateUtils.formatRelativeDays.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.DateUtils;

import java.lang.CharSequence;

public final class BloggerPhotoTiemVH extends BaseViewHolder<BloggerContentModel> {
  public BloggerPhotoTiemVH(Context context, ViewGroup parent) {
    super(context, parent, R.layout.item_blogger_photo_time);
  }

  @Override
  public void findView(View itemView) {
  }

  @Override
  public void bindTo(BloggerContentModel value, int position) {
    // A null model leaves the previously shown time in place, and no click handling is set for
    // this item.
    if (value != null) {
      ((TextView) itemView.findViewById(R.id.time)).setText((CharSequence) DateUtils.formatRelativeDays(DateUtils.toDate(value.getPublishTime())));
    }
  }
}
