/*
 * Seller variant of the "more" panel. Besides the smiley picker, the panel view and a row of
 * photo, camera and complete-conversation buttons, it shows a list of quick replies. The list
 * adapter and the QuickReplySource share one dataList. So when SellerQuickReplyCallback reports a
 * load, the adapter only needs notifyDataSetChanged to show the new rows.
 */
package com.dralalio.app.android.ui.page.chat.detail.more;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.QuickReplySource;
import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;
import com.dralalio.app.android.widget.smiley.SmileyPicker;

/**
 * 卖家模式下使用的“更多”面板容器
 *
 */
public class ChatMoreSellerLay extends ChatMoreBaseLay {

    /**
     * 表情拾取器
     */
    private SmileyPicker smileyPicker;
    /**
     * 面板视图引用
     */
    private View panelView;
    /**
     * 快捷短语的显示视图引用
     */
    private ListView listView;

    /**
     * Read by SellerQuickReplyCallback to refresh the list after a load.
     */
    QuickReplyAdapter adapter;

    /**
     * Also read by SellerQuickReplyCallback, which checks whether its dataList is still empty.
     */
    QuickReplySource dataProvider;

    public ChatMoreSellerLay(Context context) {
        super(context);
        initView();
    }

    public ChatMoreSellerLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatMoreSellerLay(Context context, AttributeSet attrs, int defStyle) {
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

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.chat_container_more_seller, this);
        this.smileyPicker = (SmileyPicker) view.findViewById(R.id.smiley_picker);
        this.panelView = view.findViewById(R.id.more_panel_view);
        listView = (ListView) view.findViewById(R.id.more_reply_list);
        listView.setDivider(null);
        ChatOperatorContainerLay operators = (ChatOperatorContainerLay) view.findViewById(R.id.operator_container);
        operators.addOperator(new ChatOperatorPhotoLay(getContext()));
        operators.addOperator(new ChatOperatorCameraLay(getContext()));
        operators.addOperator(new ChatOperatorMarkLay(getContext()));
        // The adapter must exist before loading starts, because the load callback calls
        // notifyDataSetChanged on it.
        initAdapter();
        loadQuickReplies();
    }

    private void initAdapter() {
        if (dataProvider == null) {// 第一次才执行
            // QuickReplySource takes an Activity, so this view must be created with an Activity
            // context.
            dataProvider = new QuickReplySource((Activity) getContext());
        }
        if (adapter == null) {
            adapter = new QuickReplyAdapter(getContext(), dataProvider.dataList);
            listView.setAdapter(adapter);
        }
    }

    public void loadQuickReplies() {
        // Loads when no replies are held yet or when MessageBoardActivity.isChatVisible is set. If
        // replies are already present and the flag is false, the call does nothing.
        if (dataProvider.dataList.isEmpty() || MessageBoardActivity.isChatVisible) {
            dataProvider.load(new SellerQuickReplyCallback(this));
        }
    }

}
