/*
 * Shows a list of users from a RecommendUserLoader under a header with a search entry and three
 * action rows. The loader owns dataList and the adapter wraps that same list, so every load or
 * refresh passed through createCallback changes what the list shows. Setup order matters: the
 * loader must exist before the adapter is built, and titleView and the header views are only set
 * once the base layout callbacks have run. Sharing either sends the user through a platform login
 * first or goes straight to the share screen, and results come back through onActivityResult, the
 * login callbacks and handler.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.RecommendUserAdapter;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.data.RecommendUserLoader;
import com.dralalio.app.android.ui.CYZSShareTextActivity;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.ShareUtils;
import com.dralalio.app.android.utils.TencentSsoUtils;

import java.util.HashMap;

/**
 * 推荐用户列表界面活动Activity
 */
public class SearchInterestedListActivity extends BaseListActivity {

    private View headerPanel;
    private View searchEntryView;
    private LinearLayout interestPanel;
    private LinearLayout optionOneLayout;
    private LinearLayout optionTwoLayout;
    private LinearLayout optionThreeLayout;
    private EditText searchInput;

    private TextView titleView;

    private StatisticsController shareController;

    // URL请求加载工厂
    private RecommendUserLoader dataHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The loader is created before super.onCreate because initAdapter reads
        // dataHelper.dataList, and calling it earlier than that would throw a
        // NullPointerException.
        initDataHelper();
        super.onCreate(savedInstanceState);

        // titleView is only assigned in onTitleLayoutReady, so this line depends on that callback
        // having run by now.
        titleView.setText(R.string.interest_title);
        shareController = StatisticsController.getInstance(this);

        pullRefreshList.getRefreshableView().setDivider(null);
        // The preference name comes from getRefreshKey ("category_user_sp"), which ties the
        // loader's stored state to this screen.
        dataHelper.setPreferenceName(getRefreshKey());
        // The first page is requested with load, the same call loadMoreData uses, rather than with
        // refresh.
        dataHelper.load(createCallback(dataHelper));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Clears every pending message and runnable on the InviteResultHandler so that none of
            // them runs against a destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 17 with RESULT_OK is handled here. It re-applies the soft input mode
        // and hides the search cursor, and every other result is passed on to LoginHelper.
        if (requestCode == 17 && resultCode == RESULT_OK) {
            ImageLoadUtils.adjustSoftInputMode(this);
            searchInput.setCursorVisible(false);
        } else {
            LoginHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void postStatus(int page) {
    }

    private void initDataHelper() {
        if (dataHelper == null) {
            dataHelper = new RecommendUserLoader(this);
        }
    }

    /**
     * The pull gesture is turned off, so new data arrives only through the option buttons,
     * refresh() and loadMoreData().
     */
    @Override
    protected com.handmark.pulltorefresh.library.PullToRefreshBase.Mode getPullMode() {
        return com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    protected void initAdapter() {
        // Built only once, around the loader's own dataList, so items the loader adds show up
        // after the adapter is notified and no copy is made.
        if (adapter == null) {
            adapter = new RecommendUserAdapter(this, dataHelper.dataList);
        }
    }

    @Override
    protected void onTitleLayoutReady(RelativeLayout collect) {
        View topbar = layoutInflater.inflate(R.layout.new_share_wares_title_bar_layout, null);
        // The bar's height is the title_height dimension and its bottom margin is
        // title_margin_bootom, both read from resources in pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.title_height));
        params.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.title_margin_bootom));
        collect.addView(topbar, params);

        // This is the only place titleView is set. onCreate and onBackIntercepted both use it.
        titleView = (TextView) topbar.findViewById(R.id.activity_share_wares_tv_title_text);
    }

    @Override
    protected void onListReady(ListView listView) {
        View mHeaderView = layoutInflater.inflate(R.layout.category_header_search_panel, null);
        initOptions(mHeaderView);
        // The header is added before the adapter is attached to the list, and the header receives
        // list positions too.
        listView.addHeaderView(mHeaderView);
    }

    private void initOptions(View view) {
        // headerPanel and interestPanel are kept as fields because onBackIntercepted checks their
        // visibility and restores it.
        headerPanel = view.findViewById(R.id.category_header_panel);

        searchEntryView = view.findViewById(R.id.category_header_search_entry);
        interestPanel = (LinearLayout) view.findViewById(R.id.list_interested_search_panel);
        optionOneLayout = (LinearLayout) view.findViewById(R.id.list_interested_option_one);

        optionTwoLayout = (LinearLayout) view.findViewById(R.id.list_interested_option_two);
        optionThreeLayout = (LinearLayout) view.findViewById(R.id.list_interested_option_three);

        searchInput = (EditText) view.findViewById(R.id.category_header_search_view);
        searchInput.setHint(R.string.comment_share_search_input_hint);

        searchEntryView.setVisibility(View.VISIBLE);
        searchEntryView.setOnClickListener(new SearchListClickListener(this));

        // Each of the three option rows inflates the same child ids (recommend_list_option_text
        // and recommend_list_option_image), so the rows differ only in their text, icon and click
        // listener.
        optionOneLayout.setBackgroundResource(R.drawable.white_view_black_click_selector);
        TextView optionOneTextView = (TextView)optionOneLayout.findViewById(R.id.recommend_list_option_text);
        optionOneTextView.setText(R.string.interest_button_reload_interested);
        View optionOneImageView = optionOneLayout.findViewById(R.id.recommend_list_option_image);
        optionOneImageView.setBackgroundResource(R.drawable.interest_list_button_icon_reload);
        optionOneLayout.setOnClickListener(new InterestRefreshClickListener(this));

        optionTwoLayout.setBackgroundResource(R.drawable.white_view_black_click_selector);
        TextView optionTwoTextView = (TextView)optionTwoLayout.findViewById(R.id.recommend_list_option_text);
        optionTwoTextView.setText(R.string.interest_button_reload_ui);
        View optionTwoImageView = optionTwoLayout.findViewById(R.id.recommend_list_option_image);
        optionTwoImageView.setBackgroundResource(R.drawable.interest_list_button_icon_uireloadh);
        optionTwoLayout.setOnClickListener(new ReloadClickListener(this));

        optionThreeLayout.setBackgroundResource(R.drawable.white_view_black_click_selector);
        TextView optionThreeTextView = (TextView)optionThreeLayout.findViewById(R.id.recommend_list_option_text);
        optionThreeTextView.setText(R.string.interest_button_share);
        View optionThreeImageView = optionThreeLayout.findViewById(R.id.recommend_list_option_image);
        optionThreeImageView.setBackgroundResource(R.drawable.interest_list_button_icon_share);
        optionThreeLayout.setOnClickListener(new ShareLinkClickListener(this));
    }

    @Override
    protected void loadMoreData() {
        // Paging reuses load, while requestData and refresh both go through refresh.
        dataHelper.load(createCallback(dataHelper));
    }

    @Override
    protected void requestData() {
        dataHelper.refresh(createCallback(dataHelper));
    }

    @Override
    public void refresh() {
        dataHelper.refresh(createCallback(dataHelper));
    }

    @Override
    protected String getRefreshKey() {
        return "category_user_sp";
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * provider is an oauthInfo key. If it has no stored token, the user logs in first and
     * SearchInterestedListCallback takes over after login. Otherwise the share screen opens at
     * once.
     */
    private void authorizeAndShare(int provider) {
        // 判断是否有访问该平台Token权限
        // -1 没有访问Token
        // > -1 已授权过的平台
        if (AppContext.user.oauthInfo.indexOfKey(provider) < 0) {
            LoginHelper.login(this, provider, 3, 21, new SearchInterestedListCallback(this), false);
        } else {
            shareWithPlatform(provider);
        }
    }

    /**
     * Shares type "5" text to QZone. Its result comes back through InviteResultCallback.
     */
    final void shareTextContent() {
        HashMap<String, String> shareMap = new HashMap<>();
        shareMap.put("type", "5");
        shareMap.put("content", ShareUtils.buildShareText(5, null, null));
        TencentSsoUtils.shareNewsToQZone(this, shareMap, new InviteResultCallback(this));
    }

    /**
     * The provider is put into the map as a decimal string, for example 2 becomes "2". The type
     * and content match shareTextContent, so the share text is the same on every platform.
     */
    void shareWithPlatform(int provider) {
        HashMap<String, String> shareMap = new HashMap<>();
        shareMap.put("Share_Platform", provider + "");
        shareMap.put("type", "5");
        shareMap.put("content", ShareUtils.buildShareText(5, null, null));
        CYZSShareTextActivity.startShare(this, shareMap);
    }

    @Override
    public void onShareWxSucceed() {
        super.onShareWxSucceed();
        // The base handling runs first, then the successful WeChat share is recorded through
        // ShareUtils.shareClick.
        ShareUtils.shareClick(104, 5, null);
    }

    @Override
    public void goBack(View v) {
        super.goBack(v);
    }

    @Override
    public boolean onBackIntercepted() {
        // A GONE headerPanel is the sign that the header was hidden. Back then brings back both
        // panels and the default title and consumes the event. Otherwise the base class decides
        // what back does.
        if (headerPanel.getVisibility() == View.GONE) {
            interestPanel.setVisibility(View.VISIBLE);
            headerPanel.setVisibility(View.VISIBLE);
            titleView.setText(R.string.interest_title);
            return true;
        } else {
            return super.onBackIntercepted();
        }
    }

    public static void start(Context context) {
        Intent searchList = new Intent(context, SearchInterestedListActivity.class);
        context.startActivity(searchList);
    }

    @Override
    protected String getPageUrlPath() {
        return "findinterest";
    }

     /**
      * Created when the instance is built, so the handler exists before onCreate and onDestroy can
      * always clear it.
      */
     Handler handler = new InviteResultHandler(this);

}
