/*
 * Gallery button for the "more" panel. It shows the image icon and a fixed label, and on click
 * asks the hosting screen to open its gallery.
 */
package com.dralalio.app.android.ui.page.chat.detail.more;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;
import com.dralalio.app.android.ui.page.feedback.FeedbackListActivity;

/**
 * 照片的按钮模块。
 * <p/>
 * 1.这里按钮按下的动作则进入图库界面。
 *
 */
public class ChatOperatorPhotoLay extends ChatBaseMoreOperatorLay {


    public ChatOperatorPhotoLay(Context context) {
        super(context);
    }

    public ChatOperatorPhotoLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatOperatorPhotoLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Drawable getIcon() {
        // Called from the base constructor to fill the icon, so it must not depend on fields of
        // this class.
        return getResources().getDrawable(R.drawable.btn_icon_chat_image);
    }

    @Override
    public String getLabel() {
        return "图片";
    }

    @Override
    public void onItemClick(View v) {
        // Works like the camera button: MessageBoardActivity and FeedbackListActivity hosts are
        // handled, and any other context leaves the click without effect.
        if (getContext() instanceof MessageBoardActivity) {
            ((MessageBoardActivity) getContext()).openGallery();
        } else if (getContext() instanceof FeedbackListActivity) {
            ((FeedbackListActivity) getContext()).openGallery();
        }
    }

}
