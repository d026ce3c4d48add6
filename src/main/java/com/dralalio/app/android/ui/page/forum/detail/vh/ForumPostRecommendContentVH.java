/*
 * Binds one recommended-post card: title, read count, collect icon and count, an optional first
 * image, and a mark layer shown for posts with a video link. findView looks up the views once.
 * bindTo rewrites every field on each call, with no same-object check, and installs a fresh item
 * click listener that carries the current model.
 */
package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.forum.detail.model.ForumPostRecommendModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

/**
 * 推荐贴内容
 */
public class ForumPostRecommendContentVH extends BaseViewHolder<ForumPostRecommendModel> {

    private TextView title;
    private CYZSDraweeView image;
    private TextView readCountTextView;
    private ImageView collectIconImageView;
    private TextView collectCountTextView;
    private FrameLayout markLay;


    public ForumPostRecommendContentVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.forum_post_recommend_content);
    }

    @Override
    public void findView(View root) {
        title = (TextView) root.findViewById(R.id.title);
        readCountTextView = (TextView) root.findViewById(R.id.read_count);
        image = (CYZSDraweeView) root.findViewById(R.id.imageView);
        markLay =  (FrameLayout) root.findViewById(R.id.mark_lay);
        collectIconImageView = (ImageView) root.findViewById(R.id.collect_icon_image_view);
        collectCountTextView = (TextView) root.findViewById(R.id.collect_count);
    }

    @Override
    public void bindTo(ForumPostRecommendModel data, int position) {
        // A null model leaves the recycled views showing whatever was bound before.
        if (data != null) {
            // The mark shows only when a video object exists and its link is non-empty; a video
            // with an empty link counts as none.
            if (data.getVideo() != null && !TextUtils.isEmpty(data.getVideo().getVideoLink())) {
                markLay.setVisibility(View.VISIBLE);
            }else {
                markLay.setVisibility(View.GONE);
            }
            title.setText(data.getTitle());
            // The count is inserted into the Post_read format string rather than shown raw.
            readCountTextView.setText(mContext.getString(R.string.Post_read, data.getReadCount()));
            // Only the value 1 selects the filled icon; 0 or any other value shows the unselected
            // one.
            collectIconImageView.setImageResource(data.getHasCollected() == 1 ? R.drawable.icon_lovepost_altered_small : R.drawable.icon_lovepost_unselect_small);
            collectCountTextView.setText(String.valueOf(data.getCollectCount()));
            // Only the first image is loaded. When the list is null or empty, the image view is
            // hidden.
            if (data.getImages() != null && data.getImages().size() > 0) {
                image.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageSized(data.getImages().get(0).getImage(), image, 200);
            } else {
                // INVISIBLE rather than GONE keeps the image's space in the layout, so the card
                // keeps its shape without a picture.
                image.setVisibility(View.INVISIBLE);
            }
            // Rebuilt on each bind so a click always refers to the model just shown.
            setItemClickListener(new RecommendClickListener(this, data));
        }


    }

}
