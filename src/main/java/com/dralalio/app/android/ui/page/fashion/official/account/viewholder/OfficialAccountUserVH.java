/*
 * Fills one expert row from the model's officialAccountUser, showing the avatar, name, a content
 * line and, on the right, either an arrow or a weekly update count. findView looks up the views
 * once. bindTo fills them only when a new model object arrives, picks which right-hand view to
 * show, hides the top line for the first item, and attaches a UserClickListener for this user.
 */
package com.dralalio.app.android.ui.page.fashion.official.account.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.official.account.bean.OfficialAccountAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import font.text.style.TypefaceConfigBuilder;
import font.text.style.span.TypefaceProvider;

public class OfficialAccountUserVH extends BaseViewHolder<OfficialAccountAdapterModel> {
    private CYZSDraweeView avatarImage;
    private TextView nameTxt;
    private TextView contentTxt;
    private TextView updateCountTxt;
    private View arrowView;
    private View lineView;
    private OfficialAccountAdapterModel mData;

    public OfficialAccountUserVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.adapter_item_official_account_user);
    }

    @Override
    public void findView(View convertView) {
        avatarImage = (CYZSDraweeView) convertView.findViewById(R.id.adapter_item_official_account_thread_avatar);
        nameTxt = (TextView) convertView.findViewById(R.id.adapter_item_official_account_thread_name);
        contentTxt = (TextView) convertView.findViewById(R.id.adapter_item_official_account_thread_content);
        updateCountTxt = (TextView) convertView.findViewById(R.id.adapter_item_official_account_update_count);
        arrowView = convertView.findViewById(R.id.adapter_item_official_account_arrow);
        lineView = convertView.findViewById(R.id.adapter_item_line);
    }

    @Override
    public void bindTo(OfficialAccountAdapterModel data, int position) {
        // Reference comparison: the same object bound twice is skipped, including the visibility
        // choices below.
        if (mData != data) {
            mData = data;
            OfficialAccountAdapterModel.OfficialAccountUserModel userModel = mData.officialAccountUser;
            ImageLoadUtils.loadImage(userModel.avatar, avatarImage);
            nameTxt.setText(userModel.username);
            contentTxt.setText(userModel.content);
            // A count of zero shows only the arrow. Any other value, negative included, hides the
            // arrow and shows the count text. Both views are set in each branch so a recycled row
            // keeps no stale state.
            if (userModel.updateCount == 0) {
                arrowView.setVisibility(View.VISIBLE);
                updateCountTxt.setVisibility(View.GONE);
            } else {
                arrowView.setVisibility(View.GONE);
                updateCountTxt.setVisibility(View.VISIBLE);
                String string = "本周更新" + userModel.updateCount + "篇 >";
                SpannableStringBuilder style = new SpannableStringBuilder(string);
                new TypefaceProvider(new TypefaceConfigBuilder().build()).getTypeface(true);
                // The span starts at index 4, just after the four-character prefix, and its length
                // is the count's digit length, so it covers only the number. For example, a count
                // of 12 gives a span from 4 to 6.
                style.setSpan(new TypefaceSpan(""), 4, 4 + String.valueOf(userModel.updateCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                updateCountTxt.setText(style);
            }
            // The first item hides its line; every other row shows it.
            lineView.setVisibility(userModel.isFirstItem ? View.GONE : View.VISIBLE);
            // A new listener is set on each real rebind, so a reused row opens the user it
            // currently shows.
            itemView.setOnClickListener(new UserClickListener(this, userModel));
        }
    }
}
