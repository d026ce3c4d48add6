/*
 * Shopping tab fragment showing the goods menu list in a RecyclerView, loaded by a
 * GoodsMenuListPage and shown through a GoodsMenuAdapter. A local broadcast receiver and the event
 * bus are registered in onCreate and released in onDestroy. They keep collect states, the
 * search-bar keyword and the unread badge current. The visible flag is true only between onResume
 * and onPause/onStop; the receiver uses it to tell its own collect broadcasts from outside ones.
 * When the menu data runs out and the daily list is not showing yet, onLoadStateChanged triggers
 * another load.
 */
package com.dralalio.app.android.ui.page.shopping.home;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSearchKeyword;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.fragment.more.BaseListRecyclerFragment;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.ui.page.shopping.home.data.GoodsMenuListPage;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.widget.CYZSNotifyTextView;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingGoodsFragment extends BaseListRecyclerFragment {

    private TextView keywordView;
    private CYZSNotifyTextView unreadBadge;
    private ArrayList<CYZSSearchKeyword> keywords = new ArrayList<CYZSSearchKeyword>();
    private int keywordIndex;
    /**
     * Created with the fragment so registration in onCreate and unregistration in onDestroy always
     * use the same instance.
     */
    private BroadcastReceiver receiver = new GoodsCollectReceiver(this);
    /**
     * Assigned in createLoader. The collect receiver reads its dataModel directly.
     */
    GoodsMenuListPage loader;

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createGoodsMenuAdapter();
    }

    @Override
    protected ResultHandler createDataAccessor() {
        return createLoader();
    }

    /**
     * Registrations happen once per fragment instance and are paired one-to-one with those in
     * onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.fromPageId = 7;
        // Both actions go to the same receiver, which branches on the action string.
        IntentFilter f = new IntentFilter();
        f.addAction("cyzs_collect_goods");//商品收藏状态发送改变的通知
        f.addAction("search_keyword_success");//指定顶部的搜索关键词
        BroadcastSender.getLocalBroadcastManager().registerReceiver(receiver, f);
        EventBus.getDefault().register(this);
    }

    /**
     * Package-private so GoodsCollectReceiver can check it.
     */
    boolean visible;

    @Override
    public void onStart() {
        super.onStart();
        // Adds this fragment as a lifecycle listener of the hosting MainActivity. onStop removes
        // it.
        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).addLifecycleListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;
        AppContext.fromPageId = 7;
        refreshBadge();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause as well as on stop, so collect broadcasts sent while the page is
        // covered are treated as coming from elsewhere.
        visible = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        visible = false;
        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).removeLifecycleListener(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters both sources so no broadcast or event reaches a destroyed fragment.
        super.onDestroy();
        BroadcastSender.getLocalBroadcastManager().unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, which keeps the badge update on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent e) {
        if (e.getType() == EventType.UNREAD_MESSAGE) {
            refreshBadge();
        }
    }

    @Override
    public void onRefreshStart() {
        // Skips the reload when the fragment is not visible; loadNewerData also reloads the
        // keywords.
        if (!isVisible()) return;
        loadNewerData();
    }

    /**
     * Does nothing before the header is inflated, since unreadBadge is set in onHeaderLayoutReady.
     * It picks one of two backgrounds depending on whether unread news exists.
     */
    public void refreshBadge() {
        if (unreadBadge != null) {
            if (AppContext.unreadNewsCount > 0) {
                unreadBadge.setBackgroundResource(2130838937);
            } else {
                unreadBadge.setBackgroundResource(2130838936);
            }
        }
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
    }

    protected GoodsMenuAdapter createGoodsMenuAdapter() {
        return new GoodsMenuAdapter(activity);
    }


    /**
     * Keeps the loader in a field as well as returning it as the data accessor, so both refer to
     * the same object.
     */
    protected GoodsMenuListPage createLoader() {
        loader = new GoodsMenuListPage();
        return loader;
    }

    /**
     * Each refresh also rereads the locally stored keywords, so the search bar follows the latest
     * settings.
     */
    @Override
    public void loadNewerData() {
        super.loadNewerData();
        //加载一次标题栏上的关键词
        loadKeywords();
    }

    @Override
    protected void onHeaderLayoutReady(RelativeLayout headerLayout) {
        // The header must be inflated before loadKeywords or switchKeyword run, because both write
        // to keywordView.
        View view = layoutInflater.inflate(R.layout.shopping_goods_title, null);
        headerLayout.addView(view, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) resources.getDimension(2131296413)));
        keywordView = (TextView) view.findViewById(R.id.goods_search_bar);
        keywordView.setOnClickListener(new SearchBarClickListener(this));
        unreadBadge = (CYZSNotifyTextView) view.findViewById(R.id.badge);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Work runs only when the page becomes shown. Hiding the page changes nothing here.
        if (hidden) return;
        AppContext.fromPageId = 7;
        refreshBadge();
        // Reloads only when the adapter is empty, so showing the page again does not repeat a load
        // that already succeeded.
        if (isAdapterEmpty()) {//如果数据为空，加载数据
            loadNewerData();
        }
    }

    @Override
    protected void onLoadStateChanged(boolean isLoading) {
        super.onLoadStateChanged(isLoading);
        // menuExhausted is cleared before loadMoreData so this branch fires once per exhaustion.
        // Load-more UI stays off while menu data is being chained.
        if (((GoodsMenuListPage) dataAccessor).menuExhausted && !((GoodsMenuListPage) dataAccessor).showingDaily) {
            ((GoodsMenuListPage) dataAccessor).menuExhausted = false;
            loadMoreData();
            updateLoadMoreState(false);
        } else {
            updateLoadMoreState(true);
        }
    }

    /**
     * Error toasts are suppressed while the menu part loads and allowed only once the daily list
     * is showing.
     */
    @Override
    protected boolean shouldToastOnError() {
        if (!((GoodsMenuListPage) dataAccessor).showingDaily) {
            return false;
        } else {
            return super.shouldToastOnError();
        }
    }

    protected int setupBottomButton() {
        return 0;
    }

    /**
     * 从本地加载关键词
     */
    private void loadKeywords() {
        // Keywords are parsed from the JSON stored in settings. An empty or unparsable result
        // leaves the current keywords and text unchanged.
        String value = AppSettings.getInstance().getString("main_keywords");
        List<CYZSSearchKeyword> list = CYZSSearchKeyword.parseListFromJSON(JsonUtils.parseObject(value));
        if (list == null || list.isEmpty()) {
            return;
        }
        keywords.clear();
        keywords.addAll(list);
        value = AppSettings.getInstance().getString("main_keywords_id");
        // -1 means the saved keyword id is not among the keywords.
        int index = -1;
        int len = keywords.size();
        for (int i = 0; i < len; i++) {
            String id = keywords.get(i).keywordId;
            if (!TextUtils.isEmpty(id) && id.equals(value)) {
                index = i;
                break;
            }
        }
        // Falls back to the first keyword when the saved id is missing. Example: saved id matches
        // the third keyword, so index 2 is shown and saved again.
        keywordIndex = index == -1 ? 0 : index;
        keywordView.setText(keywords.get(keywordIndex).name);
        //存储起来
        AppSettings.getInstance().putString("main_keywords_id", keywords.get(keywordIndex).keywordId);
    }

    /**
     * 搜索之后修改首页顶部显示的关键词
     */
    void switchKeyword(String id) {
        // Moves the search bar to the keyword after the one just searched, wrapping to the first.
        int index = -1;
        if (!TextUtils.isEmpty(id)) {
            int len = keywords.size();
            for (int i = 0; i < len; i++) {
                String kid = keywords.get(i).keywordId;
                if (!TextUtils.isEmpty(kid) && kid.equals(id)) {
                    index = i;
                    break;
                }
            }
            //正取匹配id
            if (index != -1) {
                // Example: with 3 keywords, a match at index 1 gives index 2. A match at index 2
                // gives 3, which is not below 3, so it wraps to 0.
                index++;
                if (index < len) {
                    keywordIndex = index;
                } else {
                    keywordIndex = 0;
                }
            } else {
                keywordIndex = 0;
            }
        } else {
            keywordIndex = 0;
        }
        // Guards the empty list. keywordIndex is 0 here, and without this check get(0) would
        // throw.
        if (keywordIndex < keywords.size()) {
            keywordView.setText(keywords.get(keywordIndex).name);
            //存储起来
            AppSettings.getInstance().putString("main_keywords_id", keywords.get(keywordIndex).keywordId);
        }
        //指定第一个的时候，删除默认搜索历史记录
        if (keywordIndex == 0) {
            // Clearing happens whenever the index is 0, including when there are no keywords or
            // the id was empty or unmatched.
            AppSettings.getInstance().putStringArray("search_tip_history", new String[]{});
        }
    }

}
