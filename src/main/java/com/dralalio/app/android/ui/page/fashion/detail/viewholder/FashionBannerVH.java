/*
 * Binds one banner entry of a fashion media group into a list row. The row can hold a video cover
 * with title and play time, a banner image with an anchor layer, a recommended-user block and a
 * "see more" tag link. bindTo reads three parts of the FashionBannerModel: the media detail, the
 * media group and the banner. Each section sets its own visibility on every call, so a recycled
 * row never keeps data from an earlier position. The last two sections compare the row position
 * with the group's banner list size, so they can appear only on the last banner row.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.bean.CYZSVideo;
import com.dralalio.app.android.ui.page.fashion.bean.FashionBannerModel;
import com.dralalio.app.android.ui.page.fashion.widget.MediaRecommendUserLay;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.AnomalyClickLay;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.FitImageView;

/**
 * "头条" 的 "banner" ViewHolder
 */
public class FashionBannerVH extends BaseViewHolder<FashionBannerModel> {
    private View mVideoImageLay;
    private FitImageView mVideoImage;
    AnomalyClickLay mAnomalyLay;
    FitImageView mGroupImage;
    private TextView mVideoTitle;
    private TextView mVideoTime;
    private TextView mMoreTag;
    private MediaRecommendUserLay recommendUserLay;
    /**
     * Screen width, read once when the holder is created; both the video cover and the banner
     * image are sized against it.
     */
    private int mBannerWidth = AppContext.getScreenWidth();

    public FashionBannerVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.list_item_fashion_banner);
    }

    @Override
    public void findView(View itemView) {
        mVideoImageLay = itemView.findViewById(R.id.headline_video_lay);
        mVideoImage = (FitImageView) itemView.findViewById(R.id.headline_video_image);
        mGroupImage = (FitImageView) itemView.findViewById(R.id.group_image);
        mMoreTag = (TextView) itemView.findViewById(R.id.media_detail_more_tag);
        mAnomalyLay = (AnomalyClickLay) itemView.findViewById(R.id.anomaly_click_lay);
        mVideoTitle = (TextView) itemView.findViewById(R.id.headline_video_title);
        mVideoTime = (TextView) itemView.findViewById(R.id.headline_video_time);
        recommendUserLay = (MediaRecommendUserLay) itemView.findViewById(R.id.media_recommend_user_lay);
    }

    @Override
    public void bindTo(FashionBannerModel model, int position) {
        // mediaGroup is dereferenced below without a null check, so the model must always carry
        // one; banner and video may be null.
        final CYZSMediaDetail mediaDetail = model.mediaDetail;
        CYZSMediaGroup mediaGroup = model.mediaGroup;
        final CYZSMediaGroup.Banner banner = model.banner;
        if (banner != null) {
            final CYZSVideo video = banner.video;
            if (video != null) {
                mVideoImageLay.setVisibility(View.VISIBLE);
                // Passes the full screen width with the video's own width and height, so the cover
                // keeps the video's proportions on any screen.
                mVideoImage.setWidthFromRatio(mBannerWidth, video.width, video.height);
                mVideoTitle.setText(video.title);
                mVideoTime.setText(video.playTime);
                ImageLoadUtils.loadImageSize600(video.image, mVideoImage, R.drawable.fashion_top_img_default);
                // A new listener on each bind captures this row's detail and video, replacing the
                // one a previous position had set.
                mVideoImageLay.setOnClickListener(new VideoPlayClickListener(this, mediaDetail, video));
            } else {
                mVideoImageLay.setVisibility(View.GONE);
            }
            // Clears anchor views left from a previous bind before the layer's visibility is
            // decided, since the holder is reused across banners.
            mAnomalyLay.removeAllViews();
            if (TextUtils.isEmpty(banner.image)) {
                mGroupImage.setVisibility(View.GONE);
                mAnomalyLay.setVisibility(View.GONE);
            } else {
                mGroupImage.setVisibility(View.VISIBLE);
                mAnomalyLay.setVisibility(View.VISIBLE);
                // 适配不同分辨率的屏幕
                mGroupImage.setWidthFromRatio(mBannerWidth, banner.width, banner.height);
                // Loads the image at size 600; the listener receives this holder and the banner.
                ImageLoadUtils.loadImageSizedListener(banner.image, mGroupImage, 600, new BannerImageListener(this, banner));
                // The image is clickable only for a single link, which needs an empty links list
                // and a non-empty link. In every other case the listener is cleared so a recycled
                // row does not open an old link. banner.links must be non-null here.
                if (banner.links.isEmpty() && !TextUtils.isEmpty(banner.link)) {
                    mGroupImage.setOnClickListener(new BannerLinkClickListener(this, banner));
                } else {
                    mGroupImage.setOnClickListener(null);
                }
            }
        } else {
            // With no banner, the video block, the image and the anchor layer are hidden.
            mVideoImageLay.setVisibility(View.GONE);
            mGroupImage.setVisibility(View.GONE);
            mAnomalyLay.removeAllViews();
            mAnomalyLay.setVisibility(View.GONE);
        }

        // The recommended user is attached only to the last banner row. With three banners only
        // position 2 can show it, and only when the user has a non-empty id.
        if (position == mediaGroup.bannerList.size() - 1 && mediaGroup.recommendUser != null && !TextUtils.isEmpty(mediaGroup.recommendUser.userId)) {
            recommendUserLay.setVisibility(View.VISIBLE);
            recommendUserLay.bindUser(mediaGroup.recommendUser);
        } else {
            recommendUserLay.setVisibility(View.GONE);
        }

        // banner中搭配不足时, 在底部显示 "更多搭配" 标签
        if (mediaGroup.suitList.size() < 2 && mediaGroup.goodsList.size() < 2 && position == mediaGroup.bannerList.size() - 1) {
            // relatedSuitTag takes priority over tagName, and each leads to a different listener.
            // Span example: a two-character tag gives a 10-char text, from is 4 (the space after
            // the 4-char prefix) and to is 9. Green then covers that space, the tag and the two
            // trailing spaces, but not the final ">".
            if (!TextUtils.isEmpty(mediaGroup.relatedSuitTag)) {
                String tagName = mediaGroup.relatedSuitTag;
                SpannableStringBuilder styledText = new SpannableStringBuilder("查看更多 " + tagName + "  >");
                int from = 4;
                int to = styledText.length() - 1;
                styledText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.fashion_home_text_green)), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mMoreTag.setVisibility(View.VISIBLE);
                mMoreTag.setText(styledText);
                mMoreTag.setOnClickListener(new BannerTagClickListener(this, mediaGroup));
            } else if (!TextUtils.isEmpty(mediaGroup.tagName)) {
                String tagName = mediaGroup.tagName;
                SpannableStringBuilder styledText = new SpannableStringBuilder("查看更多 " + tagName + "  >");
                int from = 4;
                int to = styledText.length() - 1;
                styledText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.fashion_home_text_green)), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mMoreTag.setVisibility(View.VISIBLE);
                mMoreTag.setText(styledText);
                mMoreTag.setOnClickListener(new BannerSearchClickListener(this, mediaGroup));
            } else {
                // With neither tag text, the label stays hidden even on the last row.
                mMoreTag.setVisibility(View.GONE);
            }
        } else {
            mMoreTag.setVisibility(View.GONE);
        }
    }
}
