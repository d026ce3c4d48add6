package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.post.PostBody;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

/**
 * Shows a video entry as a 16:9 cover image with optional title and duration labels. Tapping it
 * hands off to VideoClickListener, which reads this holder's postBody to start playback.
 */
public class PostVideoVH extends BaseViewHolder<PostBody> {


    /**
     * Screen width less 32dp, computed once in findView and used as the cover's width.
     */
    private int imageWidth ;

    private FitImageView mVideoImage;
    private TextView titleTextView;
    private TextView durationTextView;

    /**
     * Package-visible so VideoClickListener can read the bound video at tap time.
     */
    PostBody postBody;

    public PostVideoVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_forum_post_video);
    }

    @Override
    public void findView(View view) {

        imageWidth=AppContext.getScreenWidth()- ScreenUtils.dpToPx(32.0F);

        mVideoImage= (FitImageView) view.findViewById(R.id.image);
        titleTextView= (TextView) view.findViewById(R.id.title);
        durationTextView= (TextView) view.findViewById(R.id.duration);
    }

    @Override
    public void bindTo(PostBody model, int position) {
        // Rebinding the same instance is skipped, so the listener and labels are set only for a
        // new body.
        if (model!=postBody){
            postBody = model;
            refreshNewVideoLay();
        }
    }

    //视频类型
    private void refreshNewVideoLay() {

        // Without a video, the views keep whatever the previous bind left, including any earlier
        // click listener.
        if (postBody.video != null) {
            // Sizes the cover from imageWidth at a 16 to 9 ratio.
            mVideoImage.setWidthFromRatio(imageWidth,16,9);

            if (!TextUtils.isEmpty(postBody.video.title)) {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(postBody.video.title);
            } else {
                // INVISIBLE keeps the title's space in the layout, while a missing duration uses
                // GONE and gives up its space.
                titleTextView.setVisibility(View.INVISIBLE);
            }

            if (TextUtils.isEmpty(postBody.video.playTime)) {
                durationTextView.setVisibility(View.GONE);
            } else {
                durationTextView.setText(postBody.video.playTime);
                durationTextView.setVisibility(View.VISIBLE);
            }

            ImageLoadUtils.loadImageSize600(postBody.video.image, mVideoImage, null);


            // A fresh listener is attached on each bind with a different body.
            itemView.setOnClickListener(new VideoClickListener(this));
        }
    }


}
