/*
 * Provides the shared shell for each button in the chat "more" panel. Construction inflates a
 * common icon-and-label layout into the view and fills it from the subclass hooks getIcon and
 * getLabel. Clicks on that layout go through OperatorClickListener to onItemClick, so a subclass
 * only supplies these three hooks.
 */
package com.dralalio.app.android.ui.page.chat.detail.more;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

/**
 * 聊天更多面板操作视图的基类，定义标准并公布必须实现的方法。
 */
public abstract class ChatBaseMoreOperatorLay extends FrameLayout {

    /**
     * Set from the constructor's context, so every operator must be created with a BaseActivity
     * context or the cast throws ClassCastException.
     */
    protected BaseActivity activity;

    private View contentView;
    private ImageView icon;
    private TextView label;

    public ChatBaseMoreOperatorLay(Context context) {
        super(context);
        initView(context);
    }

    public ChatBaseMoreOperatorLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChatBaseMoreOperatorLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(Context context) {
        activity = (BaseActivity) context;
        contentView = LayoutInflater.from(context).inflate(R.layout.chat_operator_more_base, this);
        contentView.setOnClickListener(new OperatorClickListener(this));

        icon = (ImageView) contentView.findViewById(R.id.operator_icon);
        label = (TextView) contentView.findViewById(R.id.operator_label);
        // The hooks run inside the superclass constructor, before subclass fields are assigned, so
        // overrides must not read subclass state. A null return leaves the layout's default image
        // or text in place.
        if (getIcon() != null) {
            icon.setImageDrawable(getIcon());
        }

        if (getLabel() != null) {
            label.setText(getLabel());
        }
    }

    /**
     * 模块的图标数据
     */
    public abstract Drawable getIcon();

    /**
     * 模块的标题数据
     */
    public abstract String getLabel();

    /**
     * 模块按钮的被点击动作。
     */
    public abstract void onItemClick(View v);
}
