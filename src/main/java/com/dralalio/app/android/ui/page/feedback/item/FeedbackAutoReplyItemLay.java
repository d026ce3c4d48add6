/*
 * Vertical LinearLayout container. Each of the three standard view constructors calls setVertical
 * right after super, so the orientation is set whether the view is built in code or inflated from
 * XML.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FeedbackAutoReplyItemLay extends LinearLayout {

    public FeedbackAutoReplyItemLay(Context context) {
        super(context);
        setVertical();
    }

    public FeedbackAutoReplyItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVertical();
    }

    public FeedbackAutoReplyItemLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVertical();
    }

    private void setVertical(){
        this.setOrientation(LinearLayout.VERTICAL);
    }
}
