/*
 * Shows one product comment: avatar, name, time, rating, text, property line, tags, up to four
 * images, an appended follow-up with up to four images of its own, and a business reply. bind
 * stores whether property tags are hidden and delegates to bindComment. bindComment hides the
 * whole view for a null comment; otherwise it fills each part itself or through helpers and hides
 * the parts that are empty. Each bind sets every part to VISIBLE or GONE, so nothing from a
 * previously bound comment stays on screen. showInfo controls the time, the append time and the
 * rating, and showDivider controls the bottom divider.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.ui.page.goods.detail.bean.CommentPropertiesModel;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.TopCropImageView;

import java.util.ArrayList;

public class GoodsDetailCommentItemLay extends FrameLayout {

    Context context;
    private CYZSDraweeView avatar;
    private ImageView brandBadge;
    private TextView nameView;
    private TextView timeView;
    private TextView ratingView;
    private TextView contentView;
    private TextView propertiesView;

    private View imagesContainer;
    private TopCropImageView firstImage;
    private TopCropImageView secondImage;
    private TopCropImageView thirdImage;
    private TopCropImageView fourthImage;

    private View appendImagesContainer;
    private TopCropImageView appendFirstImage;
    private TopCropImageView appendSecondImage;
    private TopCropImageView appendThirdImage;
    private TopCropImageView appendFourthImage;

    private TextView tagsView;

    private View appendContainer;
    private TextView appendContentView;
    private TextView appendTimeView;
    private TextView replyView;
    private View divider;

    /**
     * Kept between binds and read by bindComment. Calling bindComment directly therefore reuses
     * the value from the last bind call, or false if bind has never run.
     */
    private boolean hidePropertyTags;


    public GoodsDetailCommentItemLay(Context context) {
        super(context);
        initView(context);
    }

    public GoodsDetailCommentItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodsDetailCommentItemLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // With a non-null root, inflate attaches the layout and returns that root. The layout
        // params set here therefore apply to this view itself: full width, with height wrapping
        // the content.
        LayoutInflater.from(context).inflate(R.layout.layout_goods_detail_comment_item_dpzs, this)
                .setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        avatar = (CYZSDraweeView) findViewById(R.id.goodsDetail_comment_userAvatar_imageView);
        brandBadge = (ImageView) findViewById(R.id.goodsDetail_comment_userAvatar_brand_imageView);
        nameView = (TextView) findViewById(R.id.goodsDetail_comment_userNameText);
        timeView = (TextView) findViewById(R.id.goodsDetail_comment_time_textView);
        ratingView = (TextView) findViewById(R.id.goodsDetail_comment_rating_textView);
        contentView = (TextView) findViewById(R.id.goodsDetail_comment_content_textView);
        propertiesView = (TextView) findViewById(R.id.goodsDetail_comment_other_textView);

        imagesContainer = findViewById(R.id.goodsDetail_comment_images_container);

        firstImage = (TopCropImageView) findViewById(R.id.goodsDetail_comment_image_01);

        secondImage = (TopCropImageView) findViewById(R.id.goodsDetail_comment_image_02);

        thirdImage = (TopCropImageView) findViewById(R.id.goodsDetail_comment_image_03);

        fourthImage = (TopCropImageView) findViewById(R.id.goodsDetail_comment_image_04);

        appendImagesContainer = findViewById(R.id.goods_detail_comment_append_images_layout);

        appendFirstImage = (TopCropImageView) findViewById(R.id.goodsDetail_comment_append_image_01);

        appendSecondImage = (TopCropImageView) findViewById(R.id.goodsDetail_comment_append_image_02);

        appendThirdImage = (TopCropImageView) findViewById(R.id.goodsDetail_comment_append_image_03);

        appendFourthImage = (TopCropImageView) findViewById(R.id.goodsDetail_comment_append_image_04);

        tagsView = (TextView) findViewById(R.id.goodsDetail_comment_tags_textView);

        appendContainer = findViewById(R.id.goodsDetail_comment_append_container);
        appendContentView = (TextView) findViewById(R.id.goodsDetail_comment_append_content_textView);
        appendTimeView = (TextView) findViewById(R.id.goodsDetail_comment_append_time_textView);
        replyView = (TextView) findViewById(R.id.goodsDetail_comment_reply_textView);
        divider = findViewById(R.id.goodsDetail_divider);
    }

    /**
     * Preferred entry point, because it stores hidePropertyTags before bindComment reads the
     * field.
     */
    public void bind(CYZSComment comment, boolean hidePropertyTags, boolean showInfo, boolean showDivider) {
        this.hidePropertyTags = hidePropertyTags;
        bindComment(comment, showInfo, showDivider);
    }

    public void bindComment(final CYZSComment comment, boolean showInfo, boolean showDivider) {
        // A null comment hides this whole view and skips every step below.
        if (!applyVisibility(comment)) {
            return;
        }

        ImageLoadUtils.loadImage(comment.avatar, avatar);
        // The badge shows only when brandAuth is exactly 1.
        brandBadge.setVisibility(comment.brandAuth == 1 ? VISIBLE : GONE);
        nameView.setText(comment.username);

        if (showInfo) {
            // createTime goes through DateUtils.toDate and then formatRelativeDays; the append
            // time uses formatMonthDay instead.
            timeView.setText(DateUtils.formatRelativeDays(DateUtils.toDate(comment.createTime)));
            timeView.setVisibility(VISIBLE);
        } else {
            timeView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(comment.comment)) {
            contentView.setVisibility(VISIBLE);
            contentView.setText(comment.comment);
            // The text is first set plainly, then the same string is passed to setLinkifiedText.
            ImageLoadUtils.setLinkifiedText(context, contentView, comment.comment);
        } else {
            contentView.setVisibility(GONE);
        }

        if (!hidePropertyTags) {
            StringBuilder propertiesText = new StringBuilder();
            for (int index = 0; index < comment.properties.size(); index++) {
                CommentPropertiesModel model = comment.properties.get(index);
                // The property named "评价" is skipped here because bindRating shows its value in
                // the rating view.
                if (TextUtils.equals(model.propertyName, "评价")) {
                    continue;
                }

                // Each remaining property is formatted with the resource pattern and followed by a
                // space, so the text ends with a trailing space. With no remaining properties the
                // builder stays empty and the view is hidden.
                propertiesText.append(getResources().getString(R.string.goods_detail_comment_propertise_format, model.propertyName, model.value));
                propertiesText.append(" ");
            }

            propertiesView.setText(propertiesText.toString());
            propertiesView.setVisibility(TextUtils.isEmpty(propertiesText.toString()) ? GONE : VISIBLE);
        } else {
            propertiesView.setVisibility(GONE);
        }

        // commentTags must be non-null. Each tag is formatted and followed by two spaces.
        if (!comment.commentTags.isEmpty()) {
            StringBuilder tags = new StringBuilder();
            for (String tag : comment.commentTags) {
                tags.append(getResources().getString(R.string.goods_detail_comment_tag_format, tag)).append("  ");
            }
            tagsView.setVisibility(View.VISIBLE);
            tagsView.setText(tags.toString());
        } else {
            tagsView.setVisibility(View.GONE);
        }

        // The main images are bound before the append block, and the reply and rating come after
        // it.
        bindImages(comment);
        bindAppend(comment, showInfo);

        if (!TextUtils.isEmpty(comment.businessReply)) {
            replyView.setVisibility(VISIBLE);
            replyView.setText(getResources().getString(R.string.cyzs_goods_detail_comment_reply,
                            comment.businessReply)
            );
        } else {
            replyView.setVisibility(GONE);
        }

        bindRating(comment, showInfo);

        divider.setVisibility(showDivider ? VISIBLE : GONE);
    }

    private void bindAppend(CYZSComment comment, boolean showInfo) {
        // The block is shown when either the append text or the append images are non-empty, and
        // hidden only when both are empty. Example: no text but two images shows the block with
        // the text view gone and two image slots visible.
        if (!(TextUtils.isEmpty(comment.appendComment) && (comment.cyzsAppendImages.isEmpty()))) {
            appendContainer.setVisibility(VISIBLE);
            appendTimeView.setText(DateUtils.formatMonthDay(comment.appendCommentTime));
            appendTimeView.setVisibility(showInfo ? VISIBLE : GONE);

            if (!TextUtils.isEmpty(comment.appendComment)) {
                appendContentView.setVisibility(VISIBLE);
                appendContentView.setText(getResources().getString(R.string.cyzs_goods_detail_comment_append, comment.appendComment));
            } else {
                appendContentView.setVisibility(GONE);
            }

            bindAppendImages(comment);
        } else {
            appendContainer.setVisibility(GONE);
        }
    }

    private void bindRating(CYZSComment comment, boolean showInfo) {
        // The rating view is hidden first, so it stays hidden when showInfo is false or no "评价"
        // property exists.
        if (showInfo && comment.properties != null) {
            ratingView.setVisibility(GONE);
            // Every matching property is applied in order, so with several "评价" entries the last
            // one decides the text, colour and visibility.
            for (int index = 0; index < comment.properties.size(); index++) {
                if (TextUtils.equals("评价", comment.properties.get(index).propertyName)) {
                    String temp = comment.properties.get(index).value;

                    if (!TextUtils.isEmpty(temp)) {
                        ratingView.setVisibility(VISIBLE);
                        ratingView.setText(temp);
                        // "好评" and "中评" both use cyzs_red_hlj; any other non-empty value uses
                        // cyzs_red.
                        if ("好评".equals(temp)) {
                            ratingView.setTextColor(getResources().getColor(R.color.cyzs_red_hlj));
                        } else if ("中评".equals(temp)) {
                            ratingView.setTextColor(getResources().getColor(R.color.cyzs_red_hlj));
                        } else {
                            ratingView.setTextColor(getResources().getColor(R.color.cyzs_red));
                        }
                    } else {
                        ratingView.setVisibility(GONE);
                    }
                }
            }
        } else {
            ratingView.setVisibility(GONE);
        }
    }

    private void bindImages(final CYZSComment comment) {
        if (comment.cyzsImages.isEmpty()) {
            imagesContainer.setVisibility(GONE);
        } else {
            imagesContainer.setVisibility(VISIBLE);
            final ArrayList<TopCropImageView> imageViews = new ArrayList<>();
            // All four slots are hidden before filling, so a slot used by an earlier comment does
            // not stay visible.
            firstImage.setVisibility(GONE);
            secondImage.setVisibility(GONE);
            thirdImage.setVisibility(GONE);
            fourthImage.setVisibility(GONE);

            int size = comment.cyzsImages.size();

            // Only the first four images get a view; from index 4 on, getImageView returns null,
            // which is still added to imageViews but skipped. Example: six images show four slots,
            // and imageViews holds four views followed by two nulls.
            for (int index = 0; index < size; index++) {
                TopCropImageView imageView = getImageView(index, false);
                imageViews.add(imageView);
                if (imageView != null) {
                    imageView.setVisibility(VISIBLE);
                    ImageLoadUtils.loadImageWithHolder(comment.cyzsImages.get(index).getImage(),
                            imageView, R.drawable.cyzs_pic_default_bg);
                    // Each listener gets the image's index and the same imageViews list, which
                    // holds every slot once the loop ends.
                    imageView.setOnClickListener(new CommentImageClickListener(this, comment, imageViews, index));
                }
            }
        }
    }

    private void bindAppendImages(final CYZSComment comment) {
        // Works like bindImages but reads cyzsAppendImages, fills the append slots and attaches
        // the append click listener. Image URLs come from the image field here instead of
        // getImage().
        if (comment.cyzsAppendImages.isEmpty()) {
            appendImagesContainer.setVisibility(GONE);
        } else {
            appendImagesContainer.setVisibility(VISIBLE);
            final ArrayList<TopCropImageView> imageViews = new ArrayList<>();
            appendFirstImage.setVisibility(GONE);
            appendSecondImage.setVisibility(GONE);
            appendThirdImage.setVisibility(GONE);
            appendFourthImage.setVisibility(GONE);

            int size = comment.cyzsAppendImages.size();

            for (int index = 0; index < size; index++) {
                TopCropImageView imageView = getImageView(index, true);
                imageViews.add(imageView);
                if (imageView != null) {
                    imageView.setVisibility(VISIBLE);
                    ImageLoadUtils.loadImageWithHolder(comment.cyzsAppendImages.get(index).image,
                            imageView, R.drawable.cyzs_pic_default_bg);
                    imageView.setOnClickListener(new CommentAppendImageClickListener(this, comment, imageViews, index));
                }
            }
        }
    }

    /**
     * Maps indices 0 to 3 to the first through fourth slot of the main or append row; any other
     * index gives null.
     */
    private TopCropImageView getImageView(int index, boolean isAppend) {
        TopCropImageView result = null;
        switch (index) {
            case 0:
                result = isAppend ? appendFirstImage : firstImage;
                break;

            case 1:
                result = isAppend ? appendSecondImage : secondImage;
                break;

            case 2:
                result = isAppend ? appendThirdImage : thirdImage;
                break;

            case 3:
                result = isAppend ? appendFourthImage : fourthImage;
                break;
        }
        return result;
    }

    /**
     * Returns false only for a null comment, after hiding the view. Otherwise the view is made
     * visible again, which undoes the hiding from an earlier null bind.
     */
    private boolean applyVisibility(CYZSComment comment) {
        boolean result = true;

        if (comment == null) {
            setVisibility(GONE);
            result = false;
        } else {
            setVisibility(VISIBLE);
        }
        return result;
    }
}
