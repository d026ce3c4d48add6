/*
 * Binds the top of a media detail page: an intro image, the content text, a recommended user and
 * an audio player, each shown only when its data is present. A spacer block is shown when at least
 * one of those four parts is present, as decided by mediaDataValid. bindTo does nothing on a null
 * detail or media, or when the same detail instance is bound again, so the views stay as they
 * were.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.ui.page.fashion.detail.widget.FashionAudioLay;
import com.dralalio.app.android.ui.page.fashion.widget.MediaRecommendUserLay;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;

/**
 * "头条" 详情页中最上方的 ViewHolder
 */
public class FashionHeaderVH extends BaseViewHolder<CYZSMediaDetail> {

    private View emptyBlockView;
    FitImageView mTopImage;
    TextView mDescTxt;
    CYZSDraweeView mAvatarImg;
    ImageView mTalentImg;
    TextView mNameTxt;
    MediaRecommendUserLay recommendUserLay;
    FashionAudioLay fashionAudioLay;
    private CYZSMediaDetail mData;

    public FashionHeaderVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.list_item_fashion_header);
    }

    @Override
    public void findView(View itemView) {
        mDescTxt = (TextView) itemView.findViewById(R.id.details_desc_txt);
        mTopImage = (FitImageView) itemView.findViewById(R.id.media_detail_top_image);
        recommendUserLay = (MediaRecommendUserLay) itemView.findViewById(R.id.media_recommend_user_lay);
        mAvatarImg = (CYZSDraweeView) itemView.findViewById(R.id.details_avatar_img);
        mTalentImg = (ImageView) itemView.findViewById(R.id.details_talent_img);
        mNameTxt = (TextView) itemView.findViewById(R.id.details_name_txt);
        fashionAudioLay = (FashionAudioLay) itemView.findViewById(R.id.fashion_audio_lay);

        emptyBlockView = itemView.findViewById(R.id.blank_block);

        itemView.setBackgroundResource(R.color.fashion_white);
    }

    @Override
    public void bindTo(CYZSMediaDetail data, int position) {
        if (data != null && data.media != null) {
            if (mData == data) {
                return;
            }
            // Example: a detail with only audio that dataCanUse accepts still counts as valid and
            // shows the block.
            if (!mediaDataValid(data)) {
                emptyBlockView.setVisibility(View.GONE);
            } else {
                emptyBlockView.setVisibility(View.VISIBLE);
            }
            // mData is stored only after the null and identity checks, so a skipped bind never
            // changes it.
            mData = data;
            CYZSMedia media = data.media;
            // 简介详细图
            if (!TextUtils.isEmpty(media.briefImage)) {
                mTopImage.setVisibility(View.VISIBLE);
                // Sized against the screen width with the image's own width and height.
                mTopImage.setWidthFromRatio(AppContext.getScreenWidth(), media.briefImageWidth, media.briefImageHeight);
                ImageLoadUtils.loadImageSize600(media.briefImage, mTopImage, null);
            } else {
                mTopImage.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(media.content)) {
                mDescTxt.setVisibility(View.VISIBLE);
                mDescTxt.setText(media.content);
            } else {
                mDescTxt.setVisibility(View.GONE);
            }
            if (data.recommendUser != null && !TextUtils.isEmpty(data.recommendUser.userId)) {
                recommendUserLay.setVisibility(View.VISIBLE);
                recommendUserLay.bindUser(data.recommendUser);
            } else {
                recommendUserLay.setVisibility(View.GONE);
            }
            if (data.audio != null && data.audio.dataCanUse()) {
                // The media id is set before bindAudio receives the audio.
                fashionAudioLay.setMediaId(data.mediaId);
                fashionAudioLay.bindAudio(data.audio);
                fashionAudioLay.setVisibility(View.VISIBLE);
            } else {
                fashionAudioLay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 判断 media 数据是否可用
     */
    private boolean mediaDataValid(CYZSMediaDetail data) {
        if (data != null) {
            CYZSMedia media = data.media;
            // The caller has already checked data.media, so media is non-null here. The result is
            // false only when all four parts are absent: no brief image, no content, no user with
            // an id and no usable audio.
            return !(TextUtils.isEmpty(media.briefImage) && TextUtils.isEmpty(media.content)
                    && (data.recommendUser == null || TextUtils.isEmpty(data.recommendUser.userId))
                    && (data.audio == null || !data.audio.dataCanUse())
            );
        }
        return false;
    }

}
