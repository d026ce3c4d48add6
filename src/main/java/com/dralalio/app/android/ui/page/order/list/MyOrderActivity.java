/*
 * Hosts the order list screen: a title, an award tip view, and a pager fragment of five status
 * tabs placed in renderFrameLayout. An optional extra_tag picks the starting tab, and the index of
 * the chosen tab is kept in queryParams through setSwitchIndex. While the activity lives, a local
 * broadcast named cyzs_refresh_order_list, handled by OrderRefreshReceiver, reloads the listed
 * tabs. A request-40 result can prompt the user to keep a returned post as a draft.
 */
package com.dralalio.app.android.ui.page.order.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.ui.page.order.award.OrderArardModel;
import com.dralalio.app.android.ui.page.order.award.OrderAwardTipLay;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.OpLogUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderActivity extends BaseActivity {

    /**
     * Package-private so OrderRefreshReceiver can reach the tab pages. It is set in onCreate
     * before the receiver is registered, so broadcasts find it; refreshOrders also depends on
     * onCreate having run.
     */
    OrderViewPageFragment pageFragment;
    private BroadcastReceiver refreshReceiver = new OrderRefreshReceiver(this);

    private OrderAwardTipLay awardTipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.sLaunched = true;
        setContentView(R.layout.activity_my_order);

        String tagName = getIntent().getStringExtra("extra_tag");

        TextView titleText = (TextView) findViewById(R.id.titleText);

        awardTipView = (OrderAwardTipLay) findViewById(R.id.orderAwardTipView);

        titleText.setText(resources.getString(R.string.PostActivity_order_title));
        //从其他页面进来,需根据tag 选择具体的view
        initOrderTabs(tagName);

        // Registered after pageFragment exists and unregistered in onDestroy; the two calls must
        // stay paired so no broadcast reaches a destroyed activity.
        BroadcastSender.getLocalBroadcastManager().registerReceiver(refreshReceiver, new IntentFilter("cyzs_refresh_order_list"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with request code 40 and an isShow extra of true shows the prompt, and
        // a null intent returns early. The close choice only dismisses, while the draft choice
        // saves the post data carried in that same intent.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode) {
                case 40:
                    if (data == null) {
                        return;
                    }
                    boolean isShow = data.getBooleanExtra("isShow", false);
                    if (isShow) {
                        ImageLoadUtils.createDialogResIdsShort(this,
                                R.string.post_returns_title,
                                R.string.post_returns_content,
                                R.string.DSN_Popup_Close,
                                R.string.DSN_Popup_Draft,
                                new DismissDialogListener(this),
                                new DraftPostDialogListener(this, data));
                    }
                    break;
            }
        }
    }

    /**
     * Reloads the first page of tab 0 and tab 1, skipping any tab for which getFragment returns
     * null. With showLoading set it also refreshes the cart badge from AppContext.userCartCount: 5
     * shows "5", 120 shows the capped string resource, and 0 or less hides the badge.
     */
    public void refreshOrders(boolean showLoading) {
        OrderListFragment allOrderFragment;
        //更新全部订单列表
        allOrderFragment = (OrderListFragment) pageFragment.getFragment(0);
        if (allOrderFragment != null)
            allOrderFragment.reloadFirstPage();

        OrderListFragment nobuyFragment;
        //更新未付款列表
        nobuyFragment = (OrderListFragment) pageFragment.getFragment(1);
        if (nobuyFragment != null)
            nobuyFragment.reloadFirstPage();

        if (showLoading) {

            TextView cartNumTxt = (TextView) findViewById(R.id.cartNumTxt);

            Map<String, String> map = new HashMap<>();
            map.put("cart.add", "");
            setPageParam(OpLogUtils.mapToJson(map));
            if (AppContext.userCartCount > 0) {
                cartNumTxt.setText(AppContext.userCartCount > 99 ? getString(R.string.CYZSApp_Cart_Total_300)
                        : "" + AppContext.userCartCount);
                cartNumTxt.setVisibility(View.VISIBLE);
            } else {
                cartNumTxt.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastSender.getLocalBroadcastManager().unregisterReceiver(refreshReceiver);
    }

    @Override
    protected String getPageUrlPath() {
        return "orderlist";
    }

    /**
     * These five titles must match OrderViewPageFragment.initTabTitles in the same order, because
     * the matched index is stored as the pager position. A null or unknown tag matches nothing and
     * leaves queryParams unchanged.
     */
    private void initOrderTabs(String tagName) {
        List<String> list = new ArrayList<>();
        list.add(resources.getString(R.string.order_tabs_name_five));
        list.add(resources.getString(R.string.order_tabs_name_one));
        list.add(resources.getString(R.string.order_tabs_name_left));
        list.add(resources.getString(R.string.order_tabs_name_two));
        list.add(resources.getString(R.string.order_tabs_name_three));

        for (int i = 0, len = list.size(); i < len; i++) {
            if (list.get(i).equals(tagName)) {
                setSwitchIndex(i);
                break;
            }
        }

        pageFragment = OrderViewPageFragment.newInstance(tagName);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.renderFrameLayout, pageFragment);
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of losing the replace if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    public void showAwardTip(OrderArardModel awardInfo) {
        awardTipView.bindModel(awardInfo);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * tag should equal one of the tab titles to open that tab; onCreate reads it back as
     * extra_tag.
     */
    public static void start(Context context, String tag) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("extra_tag", tag);
        context.startActivity(intent);
    }

    /**
     * Replaces queryParams entirely; for example, index 3 gives currentSwitchIndex=3.
     */
    public void setSwitchIndex(int index) {
        queryParams = "currentSwitchIndex=" + index;
    }
}
