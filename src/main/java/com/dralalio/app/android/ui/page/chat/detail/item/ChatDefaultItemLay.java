/*
 * Plain chat row that adds nothing to the bubble, so it shows only the header, image and text
 * bound by its parent classes.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ChatDefaultItemLay extends ChatBasicItemLay{

    public ChatDefaultItemLay(Context context) {
        super(context);
    }

    public ChatDefaultItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatDefaultItemLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void inflateBubble(RelativeLayout bubbleLayout) {

    }

}
