/*
 * Horizontal row that holds the operator buttons of a "more" panel and gives each one a fixed
 * width.
 */
package com.dralalio.app.android.ui.page.chat.detail.more;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralalio.app.android.AppContext;

/**
 * 操作模块的容器类
 *
 */
public class ChatOperatorContainerLay extends LinearLayout {

    public ChatOperatorContainerLay(Context context) {
        super(context);
        setupLayout();
    }

    public ChatOperatorContainerLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout();
    }

    public ChatOperatorContainerLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupLayout();
    }

    private void setupLayout() {
        setOrientation(HORIZONTAL);
    }

    /**
     * 向模块加入按钮项
     *
     * @param item 要加入的按钮项
     */
    public void addOperator(ChatBaseMoreOperatorLay item) {
        // Uses integer division of the screen width into quarters. For example, 1080 px gives 270
        // px per button, so four buttons fit across and a fifth would run past the screen width.
        int width = AppContext.mScreenWidth / 4;
        addView(item, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

}
