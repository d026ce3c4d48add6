/*
 * Toolbar text view whose background shows a red dot while there are unread messages. Each time
 * its window gains focus, it reads AppContext.unreadNewsCount. A count above zero picks the
 * red-dot drawable and zero or less picks the normal icon, while losing focus changes nothing.
 * Every constructor ends in the three-argument one, which installs a NotifyTextClickAction holding
 * this view.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;

/**
 * 消息中心顶部toolbar上新消息小红点的设置
 *
 */
public class CYZSNotifyTextView extends AppCompatTextView {
    public CYZSNotifyTextView(Context context) {
        this(context, null);
    }

    public CYZSNotifyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CYZSNotifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClickListener();
    }

    private void initClickListener() {
        setOnClickListener(new NotifyTextClickAction(this));
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            if (AppContext.unreadNewsCount > 0) {
                setBackgroundResource(R.drawable.toolbar_new_msg_red_dot);
            } else {
                setBackgroundResource(R.drawable.toolbar_normal_msg_icon);
            }
        }
    }
}
