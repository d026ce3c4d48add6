/*
 * Base for the "more" panel containers. Subclasses supply the smiley picker and the panel view,
 * and setCommentWidget hands both to the comment widget along with a toggle listener for its add
 * button. The toggle only works once the widget is set, because MoreToggleClickListener reads
 * commentWidget.
 */
package com.dralalio.app.android.ui.page.chat.detail.more;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dralalio.app.android.widget.ChatSmileyCommentWidget;
import com.dralalio.app.android.widget.smiley.SmileyPicker;

/**
 * "更多"面板的基础视图容器，所有子类的面板类型都必须继承这里。
 * <p/>
 * 说明：
 * 1.提供框架接口，并实现重复的代码逻辑，对于需要根据特殊限定的逻辑则留给子类实现，以此来避免代码重复度
 * 2.此基础类需要明确面板必须要有的东西
 */
public abstract class ChatMoreBaseLay extends FrameLayout {

    protected ChatSmileyCommentWidget commentWidget;

    public ChatMoreBaseLay(Context context) {
        super(context);
    }

    public ChatMoreBaseLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatMoreBaseLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Passing null stores null and skips all wiring. togglePanel(false) runs last, after the
     * picker and panel are attached.
     */
    public void setCommentWidget(ChatSmileyCommentWidget commentWidget) {
        this.commentWidget = commentWidget;

        if (this.commentWidget != null) {
            this.commentWidget.setSmileyPicker(getSmileyPicker());
            this.commentWidget.setPanelView(getPanel());
            this.commentWidget.setOnAddClickListener(getToggleListener());
            this.commentWidget.togglePanel(false);
        }
    }

    /**
     * Builds a new listener on each call, and subclasses may override it to change what the add
     * button does.
     */
    protected OnClickListener getToggleListener() {
        return new MoreToggleClickListener(this);
    }

    /**
     * 需要子类实现的逻辑一为获取表情拾取器。
     */
    public abstract SmileyPicker getSmileyPicker();

    /**
     * 需要子类实现的逻辑二为获取面板视图。
     */
    public abstract View getPanel();
}
