/*
 * A TextView that, in each of its three constructors, reads the chat_list_title_bg color into
 * colorValue and stores the prefix's length; it adds no other behavior.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dralalio.app.android.R;

public class MenuAdvertTimeTextView extends TextView {

    private int colorValue;

    private int prefixLength;

    private String prefix = "倒计时: ";

    public MenuAdvertTimeTextView(Context context) {
        super(context);
        colorValue = context.getResources().getColor(R.color.chat_list_title_bg);
        // The prefix has five characters: three Chinese characters, a colon and a space.
        prefixLength = prefix.length();
    }

    public MenuAdvertTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorValue = context.getResources().getColor(R.color.chat_list_title_bg);
        prefixLength = prefix.length();
    }

    public MenuAdvertTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        colorValue = context.getResources().getColor(R.color.chat_list_title_bg);
        prefixLength = prefix.length();
    }
}
