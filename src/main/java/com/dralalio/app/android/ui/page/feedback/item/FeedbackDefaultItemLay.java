/*
 * Chat item layout for messages with no dedicated body. inflateBody adds no views, so the item
 * shows only what FeedbackBasicItemLay itself provides.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FeedbackDefaultItemLay extends FeedbackBasicItemLay {
    public FeedbackDefaultItemLay(Context context) {
        super(context);
    }

    public FeedbackDefaultItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedbackDefaultItemLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateBody(RelativeLayout body) {

    }

}
