/*
 * The forum home screen. It loads the tab list from the prefs cache when offline, or otherwise
 * through ForumController and ForumDataCallback. On success it rebuilds a ViewPager of tab
 * fragments with a SlidingTabLayout header, an optional action button from btnConfigs, and a
 * send-thread button that follows the current tab's canSendThread. Child list fragments read
 * shared state through getItems, getPageNumber and getAdverts, and those collections are cleared
 * on every successful load. The cart badge refreshes on resume and whenever the fragment is shown
 * again. A local login-change receiver is registered in onActivityCreated and unregistered in
 * onDestroy.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Advert;
import com.dralalio.app.android.bean.forumhome.ForumHomeItemBean;
import com.dralalio.app.android.bean.forumhome.ForumHomeTab;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.common.util.JsonUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ForumHomeFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private View searchView;
    View emptyView;
    AppBarLayout appBarLayout;
    String searchLink;
    public String btnText;
    public String btnLink;
    private View sendThreadButton;
    private TextView cartCountView;

    /**
     * onCreate seeds this from the "tab" argument, but setupViewPager replaces it with the index
     * found for pendingTabId, which is 0 when nothing matches.
     */
    int currentTabIndex;

    List<ForumHomeTab> tabs = new ArrayList<>();
    /**
     * Both maps are keyed by a tab string and cleared together in handleTabsResponse before the
     * pager is rebuilt.
     */
    HashMap<String, ArrayList<ForumHomeItemBean>> itemsByTab = new HashMap<>();
    HashMap<String, Integer> pageNumbersByTab = new HashMap<>();
    private int tabLimit = 6;

    SparseArray<ForumHomeListFragment> listFragments = new SparseArray<>();
    ArrayList<Advert> adverts = new ArrayList<>();
    private TextView actionButton;

    private int topOffset = ScreenUtils.dpToPx(100.0F);

    /**
     * Read once by setupViewPager and then reset to empty, so a later reload starts on the first
     * tab unless this is set again.
     */
    private String pendingTabId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            currentTabIndex = arguments.getInt("tab");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadTabs();
        BroadcastSender.getLocalBroadcastManager().registerReceiver(loginReceiver, new IntentFilter("cyzs_login_user_changed"));
    }

    private BroadcastReceiver loginReceiver = new LoginChangeReceiver(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastSender.getLocalBroadcastManager().unregisterReceiver(loginReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        onDone();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            onDone();
        }
    }

    /**
     * A positive count over 99 shows the comment_max string, so 120 shows that string. Zero or
     * less hides the badge entirely. It depends on bindViews having run, so it is called from
     * onResume and from onHiddenChanged once the fragment is visible again.
     */
    private void onDone() {
        if (AppContext.userCartCount > 0) {
            cartCountView.setVisibility(View.VISIBLE);
            cartCountView.setText(AppContext.userCartCount > 99 ? getString(R.string.comment_max) : String.valueOf(AppContext.userCartCount));
        } else {
            cartCountView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls. It is removed from any old parent
        // first, because a view can have only one parent and adding it to the new container would
        // otherwise throw.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragement_forum_home, container, false);
        } else {
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
        }
        bindViews(contentView);
        return contentView;
    }

    private void bindViews(View view) {
        cartCountView = (TextView) view.findViewById(R.id.cartCount);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.appBarLayout);
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.tabs);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        searchView = view.findViewById(R.id.searchLay);
        emptyView = view.findViewById(R.id.emptyView);
        emptyView.setBackgroundColor(Color.WHITE);
        // The listener classes take the fragment so they can use its package-visible fields such
        // as searchLink, btnLink and emptyView.
        view.findViewById(R.id.backBtn).setOnClickListener(new ForumHomeSearchClickListener(this));
        emptyView.setOnClickListener(new RetryClickListener(this));
        searchView.setOnClickListener(new ExpandClickListener(this));
        viewPager.addOnPageChangeListener(this);
        sendThreadButton = view.findViewById(R.id.sendThreadButton);
        sendThreadButton.setOnClickListener(new PostClickListener(this));
        actionButton = (TextView) view.findViewById(R.id.actionButton);
        actionButton.setOnClickListener(new LinkClickListener(this));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Acts only on a real change of position. It refreshes the send button, reports the fragment's
     * own page index through onTabChanged when a fragment is registered in listFragments for that
     * position, and re-expands the app bar with animation.
     */
    @Override
    public void onPageSelected(int position) {
        if (currentTabIndex != position) {
            currentTabIndex = position;

            updateSendButton();
            ForumHomeListFragment fragment = listFragments.get(position);
            if (fragment != null) {
                int tab = fragment.getPageIndex();
                onTabChanged(tab);
            }
            appBarLayout.setExpanded(true,true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void onTabChanged(int newTab) {

    }

    /**
     * Offline, the cached JSON is parsed and passed on with saveCache false, so the cache is not
     * written back. Online, the result arrives through ForumDataCallback.
     */
    final void loadTabs() {
        activity.showLoadingDelayed(true);
        if (!AppContext.isNetworkConnected()) {
            JSONObject response = JsonUtils.parseObject(PrefsUtils.getString("forum_home_tabs"));
            handleTabsResponse(response, false);
        } else {
            ForumController.getInstance(activity).getTabList(new ForumDataCallback(this));
        }
    }

    /**
     * The loading indicator is hidden first on every path. btnText and btnLink are overwritten
     * only when btnConfigs is present, so earlier values survive a response without it. A null
     * response or an empty tab list shows emptyView and leaves the existing tabs and pager
     * untouched.
     */
    void handleTabsResponse(JSONObject response, boolean saveCache) {

        activity.hideLoading();
        if (response != null) {
            if (saveCache) {
                PrefsUtils.putString("forum_home_tabs", response.toString());
            }
            List<ForumHomeTab> tabList = ForumHomeTab.parseJsonToList(response.optJSONObject("list"));
            JSONObject btnConfigs = response.optJSONObject("btnConfigs");
            if (btnConfigs != null) {
                btnText = btnConfigs.optString("btnText");
                btnLink = btnConfigs.optString("link");
            }
            if (!TextUtils.isEmpty(btnText) && !TextUtils.isEmpty(btnLink)) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(btnText);
            } else {
                actionButton.setVisibility(View.GONE);
            }
            if (tabList == null || tabList.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                // Cached items, page numbers and adverts belong to the previous tab set, so they
                // are dropped before the new tabs are installed.
                adverts.clear();
                pageNumbersByTab.clear();
                itemsByTab.clear();
                tabs.clear();
                tabs.addAll(tabList);
                searchLink = response.optString("searchLink");
                setupViewPager();
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void setupViewPager() {
        if (tabs != null) {
            emptyView.setVisibility(View.GONE);
            currentTabIndex = findTabIndex(pendingTabId);
            pendingTabId = "";
            // A new adapter is built on each load with the starting index. The names array is
            // built in the same order as tabs, so header i matches page i.
            viewPager.setAdapter(new ForumTabPagerAdapter(this, getChildFragmentManager(), currentTabIndex));
            List<String> names = new ArrayList<>();
            for (ForumHomeTab tab : tabs) {
                names.add(tab.name);
            }
            tabLayout.setViewPager(viewPager, names.toArray(new String[names.size()]));
            tabLayout.setCurrentTab(currentTabIndex);
            updateSendButton();
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void updateSendButton() {
        // The pager's own current item is used here, and any position outside tabs hides the
        // button.
        int currentItem = viewPager.getCurrentItem();
        if (tabs != null && currentItem < tabs.size()) {
            ForumHomeTab tab = tabs.get(currentItem);
            sendThreadButton.setVisibility(tab.canSendThread?View.VISIBLE:View.GONE);
        } else {
            sendThreadButton.setVisibility(View.GONE);
        }

    }

    /**
     * Tabs are matched by display name, not tabId, and the first match wins. With tabs named
     * ["A","B"], "B" selects index 1. "C" leaves index equal to size, so the method returns
     * without changing anything. An empty name is ignored.
     */
    public void selectTab(String tab) {
        if (!TextUtils.isEmpty(tab)) {
            int index = 0;
            for (; index < tabs.size(); index++) {
                ForumHomeTab tab2 = tabs.get(index);
                if (tab2.name.equals(tab)) {
                    break;
                }
            }
            if (index == tabs.size()) {
                return;
            }
            tabLayout.setCurrentTab(index);
        }
    }

    public ArrayList<ForumHomeItemBean> getItems(String tab) {
        // Returns null for an empty key or a tab with no stored items.
        return TextUtils.isEmpty(tab) ? null : itemsByTab.get(tab);
    }

    public int getPageNumber(String tab) {
        Integer pageNumber = TextUtils.isEmpty(tab) ? null : pageNumbersByTab.get(tab);
        // An empty key or a tab with no stored page number gives 1.
        return pageNumber == null ? 1 : pageNumber;
    }

    public ArrayList<Advert> getAdverts(int index) {
        // Only page 0 gets the adverts, and it gets the live shared list, which is cleared on each
        // successful reload. Every other page gets null.
        return index == 0 ? adverts : null;
    }

    /**
     * Tabs are matched by tabId. An empty id or no match gives 0. With ids [x,y,z], "y" gives 1,
     * while "q" ends the loop at 3 and falls back to 0.
     */
    private int findTabIndex(String tabId) {
        int index = 0;
        if (!TextUtils.isEmpty(tabId)) {
            for (; index < tabs.size(); index++) {
                ForumHomeTab tab = tabs.get(index);
                if (tab.tabId.equals(tabId)) {
                    break;
                }
            }
            if (index == tabs.size()) {
                index = 0;
            }
        }
        return index;
    }
}
