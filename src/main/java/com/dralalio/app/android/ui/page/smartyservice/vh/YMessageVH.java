/*
 * Message bubble that reuses MessageVH and styles it once in findView, with its own background,
 * padding, a 60 dp right margin, dark text and a hidden padding_view; none of this depends on the
 * message, so bindTo is not overridden.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

public class YMessageVH extends MessageVH {

    public YMessageVH(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void findView(View convertView) {
        super.findView(convertView);


        // Runs after super.findView, so chatWrapLay, textView and paddingView have already been
        // found.
        AndroidUtils.setBackgroundCompat(chatWrapLay, mContext.getResources().getDrawable(R.drawable.sy_chat_y_message_bg));
        chatWrapLay.setPadding(ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(15), ScreenUtils.dpToPx(15), ScreenUtils.dpToPx(15));

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chatWrapLay.getLayoutParams();
        params.setMargins(0, 0, ScreenUtils.dpToPx(60), 0);
        chatWrapLay.setLayoutParams(params);

        textView.setTextColor(mContext.getResources().getColor(R.color.text_black));

        paddingView.setVisibility(View.GONE);
    }
}
