/*
 * Binds a theme card: a title with the follow's tag inserted and a braced part styled, the first
 * image, a subtitle and a read count. Binding is skipped for the same model instance. Tapping the
 * title opens the follow's link, and tapping the rest of the card opens the first image's link.
 */
package com.dralalio.app.android.ui.page.main.followSuit.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSFollow;
import com.dralalio.app.android.bean.CYZSFollowImage;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.FitImageView;

/**
 * desc: 专题
 */
public class FollowThemeVH extends BaseViewHolder<CYZSFollow> {

    private TextView titleTxt;
    private TextView subTitleTxt;
    private TextView readCountTxt;
    private FitImageView imageView;

    private CYZSFollow mData;

    public FollowThemeVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.feed_follow_theme_item);

    }

    @Override
    public void findView(View itemView) {
        titleTxt = (TextView) itemView.findViewById(R.id.title_txt);
        imageView = (FitImageView) itemView.findViewById(R.id.image_view);
        subTitleTxt = (TextView) itemView.findViewById(R.id.sub_title_txt);
        readCountTxt = (TextView) itemView.findViewById(R.id.read_count_txt);
    }

    @Override
    public void bindTo(CYZSFollow model, int position) {
        if (mData != model) {
            mData = model;
            // Replaces every literal "tag" (not "{tag}") with model.tag and keeps the braces,
            // which then mark the styled range. For example, title "Read {tag}" with tag "Art"
            // becomes "Read {Art}", with start 5 and end 9.
            String tag = model.title.replace("tag", model.tag);
            int start = tag.indexOf("{");
            int end = tag.indexOf("}", start);
            // The braces become spaces, so the length and the indexes stay the same: "Read  Art "
            // with the span over 5 to 9, which covers " Art".
            tag = tag.replace("{", " ").replace("}", " ");
            // If either brace is missing, the original title is shown without the tag substitution
            // and without styling.
            if (start >= 0 && end >= 0) {
                SpannableString span = new SpannableString(tag);
                TextAppearanceSpan textSpan = new TextAppearanceSpan(mContext, R.style.follow_collocation_desc_subject);
                span.setSpan(textSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleTxt.setText(span);
            } else {
                titleTxt.setText(model.title);
            }
            titleTxt.setOnClickListener(new ThemeTitleClickListener(this, model));
            //专题图片
            CYZSFollowImage image = model.images.get(0);
            ImageLoadUtils.loadImageSized(image.image, imageView, 400);
            subTitleTxt.setText(model.subTitle);
            readCountTxt.setText(String.valueOf(model.readCount));
            //点击事件
            itemView.setOnClickListener(new ThemeImageClickListener(this, image, model));
        }
    }
}
