/*
 * Binds the closing block of a media detail page: related media rows, a next-topic hint, a "see
 * more" tag link, an optional linked column card, the source line and a flow of keyword chips.
 * bindTo stores the detail in mData and then calls layoutTagsLay, which reads mData together with
 * the last laid-out tag list kept in tags. showNextTips and isEndTopic are plain fields set
 * through their setters, so they must be set before bindTo for the hint to reflect them. A null
 * detail leaves every view as it was.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.fashion.detail.bean.CYZSMediaTag;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FlowLayout;
import com.dralalio.app.android.widget.FlowLayout$LayoutParams;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FashionFooterVH extends BaseViewHolder<CYZSMediaDetail> {

    private CYZSDraweeView mediaPic;
    private TextView sourceTxt;

    private TextView titleTxt;//绑定标题
    private TextView readTxt;//阅读数
    private TextView introTxt;//专栏描述
    private LinearLayout relatedColumnLayout; //关联专栏

    private LinearLayout mRelatedMedia;
    private TextView mMoreTag;
    private TextView nextTips;
    private View mRelatedMediaTip;
    /**
     * Read only in bindTo, so a change made through setShowNextTips takes effect only at the next
     * bind.
     */
    private boolean showNextTips;
    private boolean isEndTopic; // 是否在专题的最后一篇媒体

    private FlowLayout tagsLay;
    /**
     * Last bound detail; layoutTagsLay reads it, and it is handed to the tag, search and column
     * listeners.
     */
    private CYZSMediaDetail mData;
    /**
     * The tag list instance the chips currently show; it is compared by reference so the same list
     * coming back is not rebuilt.
     */
    private List<CYZSMediaTag> tags;
    private View keywordTextView;

    public FashionFooterVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.list_item_fashion_footer);
    }

    @Override
    public void findView(View itemView) {
        relatedColumnLayout = (LinearLayout) itemView.findViewById(R.id.root_message);
        mediaPic = (CYZSDraweeView) itemView.findViewById(R.id.detail_media);
        titleTxt = (TextView) itemView.findViewById(R.id.click_to_detail_txt);
        readTxt = (TextView) itemView.findViewById(R.id.msg_read_num);
        introTxt = (TextView) itemView.findViewById(R.id.msg_intro_txt);

        sourceTxt = (TextView) itemView.findViewById(R.id.media_detail_source);
        mRelatedMedia = (LinearLayout) itemView.findViewById(R.id.lay_related);
        nextTips = (TextView) itemView.findViewById(R.id.footer_view_next_tips);
        mMoreTag = (TextView) itemView.findViewById(R.id.media_detail_more_tag);
        mRelatedMediaTip = itemView.findViewById(R.id.tv_related_tip);

        // The background is set once here because it never changes per item.
        itemView.setBackgroundResource(R.color.fashion_white);

        tagsLay = (FlowLayout) itemView.findViewById(R.id.media_detail_tags_lay);
        keywordTextView = itemView.findViewById(R.id.media_keyword_tv);
    }


    @Override
    public void bindTo(CYZSMediaDetail data, int position) {
        if (data != null) {
            mData = data;
            // Related rows are rebuilt from scratch on every bind, so rows from another detail
            // never remain.
            mRelatedMedia.removeAllViews();
            if (data.relatedMediaList != null && !data.relatedMediaList.isEmpty()) {
                mRelatedMedia.setVisibility(View.VISIBLE);
                mRelatedMediaTip.setVisibility(View.VISIBLE);
                int size = data.relatedMediaList.size();
                for (int i = 0; i < size; i++) {
                    CYZSMediaDetail.RelatedMedia relatedMedia = data.relatedMediaList.get(i);
                    // The last row is flagged so buildRelatedMediaLay gives it the larger bottom
                    // margin.
                    mRelatedMedia.addView(buildRelatedMediaLay(relatedMedia, i == size - 1));
                }
            } else {
                mRelatedMedia.setVisibility(View.GONE);
                mRelatedMediaTip.setVisibility(View.GONE);
            }
            if (showNextTips) {
                nextTips.setVisibility(View.VISIBLE);
                Drawable nextArrow = mContext.getResources().getDrawable(R.drawable.media_item_next_arrow_green);
                // setCompoundDrawables draws nothing without bounds, so the arrow is given its
                // intrinsic size first.
                nextArrow.setBounds(0, 0, nextArrow.getIntrinsicWidth(), nextArrow.getIntrinsicHeight());
                if(isEndTopic) {
                    nextTips.setText(R.string.fashion_home_end_topic);
                    // The arrow is cleared explicitly because a recycled holder may still carry it
                    // from a non-final topic.
                    nextTips.setCompoundDrawables(null, null, null, null);
                } else {
                    nextTips.setCompoundDrawables(null, null, nextArrow, null);
                    nextTips.setText(R.string.fashion_home_next_topic);
                }
            } else {
                nextTips.setVisibility(View.GONE);
            }

            if (mContext instanceof BaseActivity && data.media != null) {
                Map<String, String> params = new HashMap<>();
                params.put("type", "3");
                params.put("mediaId", data.mediaId);
                params.put("shareLink", data.media.shareLink);
                params.put("title", data.media.subject);
                params.put("content", data.media.brief);
                params.put("image", data.media.bigCoverImage);
            }
            if (data.media != null) {
                // 搭配 or 单品
                if (!TextUtils.isEmpty(data.media.relatedSuitTag)) {
                    String tagName = data.media.relatedSuitTag;
                    SpannableStringBuilder styledText = new SpannableStringBuilder("查看更多 " + tagName + "  相关搭配 >");
                    // Unlike the banner row, this span covers exactly the tag. The prefix plus its
                    // space is 5 chars, so a two-character tag is colored from 5 to 7 and the
                    // suffix stays plain.
                    int from = 5;
                    int to = from + mData.media.relatedSuitTag.length();
                    styledText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.fashion_home_text_green)), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mMoreTag.setVisibility(View.VISIBLE);
                    mMoreTag.setText(styledText);
                    mMoreTag.setOnClickListener(new FooterTagClickListener(this, mData));
                } else if (!TextUtils.isEmpty(data.media.tagName)) {
                    String tagName = data.media.tagName;
                    SpannableStringBuilder styledText = new SpannableStringBuilder("查看更多 " + tagName + "  相关单品 >");
                    int from = 5;
                    int to = from + mData.media.tagName.length();
                    styledText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.fashion_home_text_green)), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mMoreTag.setVisibility(View.VISIBLE);
                    mMoreTag.setText(styledText);
                    mMoreTag.setOnClickListener(new FooterSearchClickListener(this, mData));
                } else {
                    mMoreTag.setVisibility(View.GONE);
                }
                //现在需要判断是否关联了专栏
                if (data.media.fashionColumn != null && data.media.fashionColumn.dataCanUse()) {
                    relatedColumnLayout.setVisibility(View.VISIBLE);
                    relatedColumnLayout.setOnClickListener(new FooterColumnClickListener(this, mData));
                    // An image load is requested only for a non-blank address; otherwise mediaPic
                    // is not touched.
                    if (!StringUtils.isBlank(data.media.fashionColumn.image.getImage())) {
                        ImageLoadUtils.loadImageNoHolder(data.media.fashionColumn.image.getImage(), mediaPic, 200);
                    }
                    titleTxt.setText(data.media.fashionColumn.title);
                    introTxt.setText(data.media.fashionColumn.description);
                    // Shows the count followed by the reader suffix; for example, 1200 becomes
                    // "1200人阅读".
                    readTxt.setText(data.media.fashionColumn.readCount + "人阅读");
                } else {
                    relatedColumnLayout.setVisibility(View.GONE);
                }

            } else {
                mMoreTag.setVisibility(View.GONE);
                relatedColumnLayout.setVisibility(View.GONE);
            }
            if (data.media != null && !StringUtils.isBlank(data.media.source)) {
                sourceTxt.setVisibility(View.VISIBLE);
                sourceTxt.setText(data.media.source);
            } else {
                sourceTxt.setVisibility(View.GONE);
            }
            // Runs last because it reads mData, which is assigned at the top of this method.
            layoutTagsLay();
        }
    }

    /**
     * 布局媒体内容详情底部关键字
     */
    private void layoutTagsLay() {

        // Chips are rebuilt only when the tag list is non-empty and is a different instance from
        // the one laid out last. A list that is already laid out is kept as it is; every other
        // case goes to the else branch. media.tags must be non-null when media is set.
        if (mData.media != null && mData.media.tags != tags && mData.media.tags.size() > 0) {
            tags = mData.media.tags;
            EventStats.trackEventWithType("", "", "mediaKeyword", "show", null);
            // Type 2048 never changes the keyword label's visibility, in either branch.
            if (mData.type != 2048) {
                keywordTextView.setVisibility(View.VISIBLE);
            }
            tagsLay.removeAllViews();
            tagsLay.setVisibility(View.VISIBLE);
            for (CYZSMediaTag tag : mData.media.tags) {
                ShapeTextView tv = new ShapeTextView(mContext);
                // Chips are 25dp tall, so a 12.5dp radius is half the height and fully rounds the
                // ends.
                tv.setCornerRadius(ScreenUtils.dpToPx(12.5f));
                tv.setTextColor(mContext.getResources().getColor(R.color.semi_black));
                tv.setTextSize(12);
                tv.setFillColor(Color.WHITE);
                tv.setText(tag.name);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(ScreenUtils.dpToPx(12), 0, ScreenUtils.dpToPx(12), 0);
                FlowLayout$LayoutParams params = new FlowLayout$LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(25));
                params.setLeftMarkerLength(ScreenUtils.dpToPx(15));
                params.setBottomMarkerLength(ScreenUtils.dpToPx(10));
                if (tag.isPicture) {
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.search_camera);

                    // The bounds shift the camera icon 20px left. It ends up 10px narrower and
                    // 11px shorter than its minimum size.
                    drawable.setBounds(-20, 1, drawable.getMinimumWidth() - 30, drawable.getMinimumHeight() - 10);

                    tv.setCompoundDrawables(drawable, null, null, null);
                }

                tagsLay.addView(tv, params);
                // Each chip gets its own listener carrying its tag.
                tv.setOnClickListener(new FooterKeywordClickListener(this, tag));
            }
        } else if (mData.type != 2048 && (mData.media == null || mData.media.tags != tags)) {
            tags = null;
            keywordTextView.setVisibility(View.GONE);
            tagsLay.setVisibility(View.GONE);
        }
    }

    private View buildRelatedMediaLay(CYZSMediaDetail.RelatedMedia media, boolean isLastItem) {
        // Inflated with a null parent, so the layout's root params are not applied; lp below
        // replaces them.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.list_item_fashion_footer_related_lay, null);
        TextView titleTxt = (TextView) itemView.findViewById(R.id.related_media_title);
        TextView readTxt = (TextView) itemView.findViewById(R.id.related_media_read_num);
        titleTxt.setText(media.subject);
        readTxt.setText(String.valueOf(media.readCount));
        CYZSDraweeView mediaPic = (CYZSDraweeView) itemView.findViewById(R.id.detail_media);
        ImageLoadUtils.loadImageSize400(media.image, mediaPic, R.drawable.fashion_top_img_default);
        itemView.setOnClickListener(new FooterRelatedMediaClickListener(this, media));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every row gets a 5dp top margin, and only the last one also gets 45dp below it.
        if (!isLastItem) {
            lp.setMargins(0, ScreenUtils.dpToPx(5), 0, 0);
        } else {
            lp.setMargins(0, ScreenUtils.dpToPx(5), 0, ScreenUtils.dpToPx(45));
        }
        itemView.setLayoutParams(lp);
        return itemView;
    }

    public void setShowNextTips(boolean showNextTips) {
        this.showNextTips = showNextTips;
    }

    /**
     * Matters only when showNextTips is true, where it switches the hint to the end-of-topic text
     * with no arrow.
     */
    public void setIsEndTopic(boolean isEndTopic) {
        this.isEndTopic = isEndTopic;
    }
}
