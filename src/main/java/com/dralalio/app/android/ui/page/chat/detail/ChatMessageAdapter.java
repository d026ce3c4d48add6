/*
 * Turns the chat list entries into seven kinds of row view and binds each one. getItemViewType
 * derives a view type from each CYZSChat, and a non-empty tips list overrides everything else.
 * getCustomView builds or reuses the item layout for that type and fills it. When the first
 * message from a user other than AppContext.userId is bound, the adapter records that user's name
 * and type and asks the hosting MessageBoardActivity to update its title. Tips rows receive the
 * subject ids stored by setTipsIds.
 */
package com.dralalio.app.android.ui.page.chat.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.ui.page.chat.detail.item.ChatBaseItemLay;
import com.dralalio.app.android.ui.page.chat.detail.item.ChatCouponItemLay;
import com.dralalio.app.android.ui.page.chat.detail.item.ChatDefaultItemLay;
import com.dralalio.app.android.ui.page.chat.detail.item.ChatGoodsItemLay;
import com.dralalio.app.android.ui.page.chat.detail.item.ChatLinkItemLay;
import com.dralalio.app.android.ui.page.chat.detail.item.ChatOrderItemLay;
import com.dralalio.app.android.ui.page.chat.detail.item.ChatSuitItemLay;
import com.dralalio.app.android.ui.page.chat.detail.item.ChatTipsItemLay;

import java.util.List;

public class ChatMessageAdapter extends AbstractListAdapter {
    /**
     * Stays empty until a message from another user is bound, and later binds do not overwrite it.
     * setPeerName("") resets it so the next bound incoming message fills it again.
     */
    private String peerName;
    private int peerType;
    private String goodsTip;
    private String suitTip;
    private String suitUserTip;
    private String orderTip;

    public ChatMessageAdapter(Context context, List<?> items) {
        super(context, items);
    }

    /**
     * The ids are only stored here and take effect on the next bind of a tips row, so they must be
     * set before the list redraws.
     */
    public void setTipsIds(String goodsId, String suitId, String suitUserId, String orderId) {
        this.goodsTip = goodsId;
        this.suitTip = suitId;
        this.suitUserTip = suitUserId;
        this.orderTip = orderId;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType can return, which is 0 through 6. A larger type
        // without a larger count would fall outside the range that list view recycling allows.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);
        int type = 0;
        if (object instanceof CYZSChat) {
            CYZSChat chat = (CYZSChat) object;
            // Any chat with at least one tip becomes a tips row, whatever its chat.type.
            if (chat.tips != null && chat.tips.size() > 0) {
                return 6;
            }
            // The mapping is not one-to-one by value: 1→2 (goods), 2→1 (suit), 3→3 (order), 4→5
            // (coupon), 5→4 (link). Any other value keeps type 0, the default row. For example,
            // chat.type 4 gives 5, which builds ChatCouponItemLay.
            switch (chat.type) {
                case 1:
                    type = 2;
                    break;
                case 2:
                    type = 1;
                    break;
                case 3:
                    type = 3;
                    break;
                case 4:
                    type = 5;
                    break;
                case 5:
                    type = 4;
                    break;

            }
        } else {
            // Entries that are not CYZSChat fall back to the base adapter's view type.
            type = super.getItemViewType(position);
        }
        return type;
    }

    @Override
    public int getDefaultCount() {
        // A null or empty list counts as 0 rows.
        return items != null && !items.isEmpty() ? items.size() : 0;
    }

    @Override
    protected int getLayoutId() {
        // No layout resource is used, because every row is built in code in getCustomView.
        return 0;
    }

    @Override
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        View view;
        int viewType = getItemViewType(position);
        // A recycled convertView is reused as it is. The list only passes back a view created for
        // the same view type, so it is already the right layout class.
        if (convertView == null) {
            switch (viewType) {
                case 1:
                    view = new ChatSuitItemLay(context);
                    break;
                case 2:
                    view = new ChatGoodsItemLay(context);
                    break;
                case 3:
                    view = new ChatOrderItemLay(context);
                    break;
                case 4:
                    view = new ChatLinkItemLay(context);
                    break;
                case 5:
                    view = new ChatCouponItemLay(context);
                    break;
                case 6:
                    view = new ChatTipsItemLay(context);
                    break;
                case 0:
                default:
                    view = new ChatDefaultItemLay(context);
                    break;
            }

        } else
            view = convertView;
        Object obj = getItem(position);
        if (obj instanceof CYZSChat) {
            CYZSChat data = (CYZSChat) obj;
            if (view instanceof ChatBaseItemLay) {
                ((ChatBaseItemLay) view).setChat(data);
                // Only the first bound message from someone other than the logged-in user sets the
                // peer. The title refresh only happens when the adapter was created with a
                // MessageBoardActivity as its context.
                if (TextUtils.isEmpty(peerName) && !TextUtils.equals(data.userId, AppContext.userId)) {
                    peerName = data.userName;
                    peerType = data.userType;
                    if (context instanceof MessageBoardActivity) {
                        ((MessageBoardActivity) context).updateTitle();
                    }
                }
            } else if (view instanceof ChatTipsItemLay) {
                ((ChatTipsItemLay) view).setIds(goodsTip, suitTip, suitUserTip, orderTip);
                ((ChatTipsItemLay) view).setTips(data.tips);
            }
        }
        return view;
    }

    @Override
    protected void bindView(View view, int position) {

    }

    public void setPeerName(String peerName) {
        this.peerName = peerName;
    }

    @Override
    protected void bindItem(Object itemView, Object item, int position) {

    }

    public int getPeerType() {
        return peerType;
    }

    public String getPeerName() {
        return peerName;
    }

}
