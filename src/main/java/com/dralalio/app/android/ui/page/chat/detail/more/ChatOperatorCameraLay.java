/*
 * Camera button for the "more" panel. It shows the capture icon and a fixed label, and on click
 * asks the hosting screen to open the camera.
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
 * 照相机的按钮模块。
 * <p/>
 * 1.这里按钮按下的动作则进入相照机界面
 *
 */
public class ChatOperatorCameraLay extends ChatBaseMoreOperatorLay {

    public ChatOperatorCameraLay(Context context) {
        super(context);
    }

    public ChatOperatorCameraLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatOperatorCameraLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Drawable getIcon() {
        // Called from the base constructor to fill the icon, so it must not depend on fields of
        // this class.
        return getResources().getDrawable(R.drawable.btn_icon_chat_capture);
    }

    @Override
    public String getLabel() {
        return "拍摄";
    }

    @Override
    public void onItemClick(View v) {
        // Only MessageBoardActivity and FeedbackListActivity hosts are handled, and in any other
        // context the click does nothing. The check uses getContext, so the button must be built
        // with the activity itself rather than a wrapping context.
        if (getContext() instanceof MessageBoardActivity) {
            ((MessageBoardActivity) getContext()).openCamera();
        } else if (getContext() instanceof FeedbackListActivity) {
            ((FeedbackListActivity) getContext()).openCamera();
        }
    }
}
