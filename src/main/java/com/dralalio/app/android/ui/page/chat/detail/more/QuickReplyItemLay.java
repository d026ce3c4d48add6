/*
 * Row view for one quick reply. It inflates the reply layout into itself and gives the label and
 * background pressed-state colors and drawables. On binding it shows the reply name and attaches a
 * QuickReplyClickListener to the row.
 */
package com.dralalio.app.android.ui.page.chat.detail.more;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSQuickReply;
import com.dralalio.common.util.DrawableSelectorUtils;

/**
 * 快捷短语列表的每个项视图
 *
 */
public class QuickReplyItemLay extends FrameLayout {

    private View rootView;
    private TextView textView;
    private View backgroundView;

    public QuickReplyItemLay(Context context) {
        super(context);
        initView();
    }

    public QuickReplyItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public QuickReplyItemLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.chat_item_quick_reply, this);
        textView = (TextView) rootView.findViewById(R.id.reply_label);
        backgroundView = rootView.findViewById(R.id.reply_background);
        // Both the text color and the background are state lists from DrawableSelectorUtils, so
        // the row changes its look while pressed without any touch-handling code.
        textView.setTextColor(DrawableSelectorUtils.createPressedColorStateList(getContext(), R.color.common_text_color_333,
                R.color.red, R.color.red, R.color.common_text_color_333));
        backgroundView.setBackgroundDrawable(DrawableSelectorUtils.createPressedStateDrawable(getContext(), Color.WHITE, R.drawable.common_default_item_bg, R.drawable.common_default_item_bg, Color.WHITE));
    }

    public void bindReply(CYZSQuickReply reply) {
        // A null reply changes nothing, so a recycled row would keep the text and listener from
        // its previous binding.
        if (reply != null) {
            textView.setText(reply.name);
            rootView.setOnClickListener(new QuickReplyClickListener(this, reply));
        }
    }
}
