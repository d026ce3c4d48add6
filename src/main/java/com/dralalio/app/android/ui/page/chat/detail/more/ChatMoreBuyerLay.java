/*
 * Buyer variant of the "more" panel. It inflates its own layout into itself and keeps the smiley
 * picker and panel view for ChatMoreBaseLay to pass on. It also fills the operator row with photo
 * and camera buttons.
 */
package com.dralalio.app.android.ui.page.chat.detail.more;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.smiley.SmileyPicker;

/**
 * 买家使用的“更多”面板容器
 *
 */
public class ChatMoreBuyerLay extends ChatMoreBaseLay {

    /**
     * 表情拾取器
     */
    private SmileyPicker smileyPicker;
    /**
     * 面板视图引用
     */
    private View panelView;

    public ChatMoreBuyerLay(Context context) {
        super(context);
        initView();
    }

    public ChatMoreBuyerLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatMoreBuyerLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    public SmileyPicker getSmileyPicker() {
        return smileyPicker;
    }

    @Override
    public View getPanel() {
        return panelView;
    }

    /**
     * Runs after the superclass constructor, so both getters return null until it finishes. For
     * that reason setCommentWidget must be called only after construction.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.chat_container_more_buyer, this);
        this.smileyPicker = (SmileyPicker) view.findViewById(R.id.smiley_picker);
        this.panelView = view.findViewById(R.id.more_panel_view);
        // The layout must contain a ChatOperatorContainerLay with this id. Each operator takes a
        // quarter of the screen width, so the two buttons fill half the row.
        ChatOperatorContainerLay operators = (ChatOperatorContainerLay) view.findViewById(R.id.operator_container);
        operators.addOperator(new ChatOperatorPhotoLay(getContext()));
        operators.addOperator(new ChatOperatorCameraLay(getContext()));
    }
}
