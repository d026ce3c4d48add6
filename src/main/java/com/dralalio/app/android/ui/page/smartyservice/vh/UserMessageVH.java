/*
 * Message bubble for the user's own messages. It reuses MessageVH with a different link layout,
 * and after each bind it restyles the bubble with its own background, padding, 20 dp side margins,
 * white text and a visible padding_view.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

public class UserMessageVH extends MessageVH {

    public UserMessageVH(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void bindTo(SmartYChatAdapterModel.MessageModel model, int position) {
        super.bindTo(model, position);

        // This runs after super.bindTo, which returns early for a model it already holds, and it
        // still applies the style on every bind.
        AndroidUtils.setBackgroundCompat(chatWrapLay, mContext.getResources().getDrawable(R.drawable.sy_chat_user_message_bg));
        chatWrapLay.setPadding(ScreenUtils.dpToPx(15), ScreenUtils.dpToPx(15), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(15));

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chatWrapLay.getLayoutParams();
        params.setMargins(ScreenUtils.dpToPx(20), 0, ScreenUtils.dpToPx(20), 0);
        chatWrapLay.setLayoutParams(params);

        textView.setTextColor(Color.WHITE);

        paddingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void findView(View convertView) {
        super.findView(convertView);

        // Must follow super.findView, which sets the default link layout.
        linkViewResource = R.layout.smarty_chat_user_link_message;
    }
}
