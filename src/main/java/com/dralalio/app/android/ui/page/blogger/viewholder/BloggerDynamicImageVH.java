/*
 * Binds one image of a dynamic post into a list item whose image view has a fixed 0.75 aspect
 * ratio. The bind position is the index into the model's image list. The load reports to an
 * ImageLoadListener, and clicks go to a RecognitionClickListener that gets the URLs of all the
 * post's images. mData and mPosition hold the last bound pair, so a repeated bind with both
 * unchanged skips all view work. The RecognitionViewProvider, article id, tab name and topic name
 * are set once in the constructor and read through getters.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.blogger.adapter.RecognitionViewProvider;
import com.dralalio.app.android.ui.page.blogger.model.BloggerDynamicImageModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSImageView;
import com.dralalio.app.android.widget.ShapeTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class BloggerDynamicImageVH extends BaseViewHolder<BloggerDynamicImageModel> {
  private BloggerDynamicImageModel mData;
  /**
   * -1 is a position no real bind uses, so the first call always binds, whatever model it gets.
   */
  private int mPosition = -1;

  private final RecognitionViewProvider listener;
  private final int articleId;

  private final String tabName;

  private final String topicName;

  // Bits 0x10 and 0x20 of defaults replace tabName and topicName with "".
  public BloggerDynamicImageVH(Context context, ViewGroup parent, RecognitionViewProvider listener, int articleId, String tabName, String topicName, int defaults, DefaultConstructorMarker marker) {
    this(context, parent, listener, articleId, (defaults & 0x10) != 0 ? "" : tabName, (defaults & 0x20) != 0 ? "" : topicName);
  }

  public BloggerDynamicImageVH(Context context, ViewGroup parent, RecognitionViewProvider listener, int articleId, String tabName, String topicName) {
    super(context, parent, R.layout.item_blogger_dynamic_image);
    this.listener = listener;
    this.articleId = articleId;
    this.tabName = tabName;
    this.topicName = topicName;
  }

  /**
   * Lets other classes replace mContext on this holder after construction.
   */
  public static final void access$setMContext$p(BloggerDynamicImageVH vh, Context mContext) {
    vh.mContext = mContext;
  }

  /**
   * No views are cached; bindTo finds each one by id as it needs it.
   */
  @Override
  public void findView(View itemView) {
  }

  @Override
  public void bindTo(BloggerDynamicImageModel value, int position) {
    // Nothing is redone when value and position equal the model and position last bound here, so
    // the image, load listener and click listener from that bind stay.
    if (!Intrinsics.areEqual(mData, value) || mPosition != position) {
      mData = value;
      mPosition = position;
      // A null model is still recorded in mData, so a later bind of a non-null model at the same
      // position is seen as a change.
      if (value != null) {
        ((CYZSImageView) itemView.findViewById(R.id.imageView)).setAspectRatio(0.75f);
        ((ShapeTextView) itemView.findViewById(R.id.imageCount)).setVisibility(View.GONE);
        // position picks the image from the model's list: position 0 shows the first image,
        // position 3 the fourth.
        CYZSImage image = value.getImages().get(position);
        // Falls back to an empty string when the image entry or its URL is null.
        String URL = image != null && image.image != null ? image.image : "";
        // Unlike the plain sized load, this passes an ImageLoadListener built from this holder,
        // the model and the position, with the same size argument of 400.
        ImageLoadUtils.loadImageSizedListener(URL, (CYZSImageView) itemView.findViewById(R.id.imageView), 400, new ImageLoadListener(this, value, position));
        // URLs keeps one entry per image in the same order, null for null entries, so the click
        // listener can pair the index with the full list.
        ArrayList<String> URLs = new ArrayList<String>();
        List<CYZSImage> images = value.getImages();
        if (images != null) {
          for (CYZSImage image1 : images) {
            URLs.add(image1 != null ? image1.image : null);
          }
        }
        ((CYZSImageView) itemView.findViewById(R.id.imageView)).setOnClickListener(new RecognitionClickListener(URLs, this, value, position));
      }
    }
  }

  public final int getArticleId() {
    return articleId;
  }

  public final RecognitionViewProvider getListener() {
    return listener;
  }

  public final String getTabName() {
    return tabName;
  }

  public final String getTopicName() {
    return topicName;
  }
}
