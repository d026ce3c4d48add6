/*
 * Binds a tag suit cell: an image sized from the model's ratio, an optional title, and an optional
 * description in which the text between braces is shown bold. Views are set only when a different
 * model object arrives, and a TagsClickListener opens the link on tap.
 */
package com.dralalio.app.android.ui.page.main.home.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

public class HomeSuitTagsVH extends BaseViewHolder<HomeSuitModel> {

    private FitImageView mImageView;

    private TextView mTitleTxt;
    private TextView mDescTxt;

    HomeSuitModel mData;

    public HomeSuitTagsVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_home_suit_tags);
    }

    @Override
    public void findView(View itemView) {
        mImageView = (FitImageView) itemView.findViewById(R.id.image);
        mTitleTxt = (TextView) itemView.findViewById(R.id.font_name);
        mDescTxt = (TextView) itemView.findViewById(R.id.font_desc);
    }

    @Override
    public void bindTo(HomeSuitModel model, int position) {
        if (mData != model) {
            mData = model;
            mImageView.setWidthFromRatio(0, mData.width, mData.height);
            ImageLoadUtils.loadImageSized(mData.image, mImageView, 400);
            setTitleData(mData.title);
            setDescData(mData.description);
            itemView.setOnClickListener(new TagsClickListener(this));
        }
    }


    /**
     * A null or empty title hides the view so it takes no layout space.
     */
    private void setTitleData(String title) {
        if (TextUtils.isEmpty(title)) {
            mTitleTxt.setVisibility(View.GONE);
        } else {
            mTitleTxt.setVisibility(View.VISIBLE);
            mTitleTxt.setText(title);
        }
    }

    private void setDescData(String text) {
        if (TextUtils.isEmpty(text)) {
            mDescTxt.setVisibility(View.GONE);
        } else {
            mDescTxt.setVisibility(View.VISIBLE);
            // 花括号之间的文字加粗显示，花括号本身替换为空格
            int firstPosition = text.indexOf("{");
            // Without a "{", firstPosition is -1, which String.indexOf treats as 0, so a "}" may
            // still be found; the check below skips the span in that case.
            int lastPosition = text.indexOf("}", firstPosition);
            // Each brace becomes exactly one space, so the length and every index stay the same
            // and the positions found in text still point at the same characters in last.
            String last = text.replace("{", " ").replace("}", " ");
            SpannableString sp = new SpannableString(last);
            // Only the first "{" and the first "}" after it are used. Example: "a{bc}d" becomes "a bc d" with
            // span [1, 4), which bolds the space and "bc".
            if (lastPosition >= 0 && firstPosition >= 0) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold style from spreading to text inserted at
                // either edge of the span.
                sp.setSpan(new StyleSpan(Typeface.BOLD), firstPosition, lastPosition, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mDescTxt.setText(sp);
        }
    }

}
