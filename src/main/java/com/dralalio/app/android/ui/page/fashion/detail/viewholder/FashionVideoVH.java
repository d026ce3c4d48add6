/*
 * View holder for a video row. findView looks up the cover image, title and duration views once,
 * and bindTo fills them from a CYZSVideo on each bind. The cover's size is set from the screen
 * width and the video's own width and height before the image is loaded. The whole row gets a new
 * VideoClickListener that carries the video and its parent media to the player.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.bean.CYZSVideo;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSExtraViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

public class FashionVideoVH extends CYZSExtraViewHolder<CYZSVideo, CYZSMedia> {

    private FitImageView mVideoImage;
    private TextView mVideoTitleTxt;
    private TextView mVideoDurationTxt;


    public FashionVideoVH(Context mContext, ViewGroup parent) {
        super(mContext, parent, R.layout.item_fashion_video);
    }

    @Override
    public void findView(View mRoot) {
        mVideoImage = (FitImageView) mRoot.findViewById(R.id.fashion_detail_video_img);
        mVideoTitleTxt = (TextView) mRoot.findViewById(R.id.fashion_detail_video_title);
        mVideoDurationTxt = (TextView) mRoot.findViewById(R.id.fashion_detail_video_duration);
    }

    @Override
    public void bindTo(CYZSVideo video, int position, CYZSMedia media) {
        if (!TextUtils.isEmpty(video.title)) {
            mVideoTitleTxt.setVisibility(View.VISIBLE);
            mVideoTitleTxt.setText(video.title);
        } else {
            // INVISIBLE rather than GONE keeps the title's space, so rows with and without a title
            // keep the same height. This branch also hides a title left visible by a recycled
            // holder.
            mVideoTitleTxt.setVisibility(View.INVISIBLE);
        }
        mVideoDurationTxt.setText(video.playTime);
        mVideoImage.setWidthFromRatio(AppContext.getScreenWidth(), video.width, video.height);
        ImageLoadUtils.loadImageSized(video.image, mVideoImage, 600);
        itemView.setOnClickListener(new VideoClickListener(this, video, media));
    }
}
