/*
 * A waterfall list fragment of suits backed by a SuitListLoader, with a header that holds report
 * tag tabs, up to eight tag items, a refresh badge and a guide entry. initAdapter lazily creates
 * the loader, inflates the header and builds the adapter. refreshData and loadData ask the loader
 * for data, and results come back through onDataResult, which hands a DataUpdateRunnable to the UI
 * thread. That runnable calls onListShown, which either scrolls the list or shows the first-run
 * guide, and rebuilds the tabs and badge when the loader's current page is 2. A local receiver,
 * registered in onCreate and removed in onDestroy, updates collect state while the fragment is not
 * resumed.
 */
package com.dralalio.app.android.ui.page.collocation.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.SuitAdapter;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.SuitListLoader;
import com.dralalio.app.android.ui.base.fragment.BaseWaterfallFragment;
import com.dralalio.app.android.ui.page.collocation.report.ReportTag;
import com.dralalio.app.android.ui.page.collocation.report.ReportTagGroup;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 套装的入口.
 */
public class CollocationSuitStub extends BaseWaterfallFragment {

    /**
     * Set true in onResume and false in onPause and onStop. SuitCollectReceiver ignores broadcasts
     * while it is true.
     */
    boolean isResumed;

    /**
     * The three slot lists are filled in the same order by bindItemViews, one entry per header
     * item slot, so index i in each list refers to the same slot.
     */
    private ArrayList<TextView> titleViews = new ArrayList<>();
    private ArrayList<CYZSDraweeView> imageViews = new ArrayList<>();

    private ArrayList<View> itemViews = new ArrayList<>();

    /**
     * Tab labels in tab order, rebuilt by refreshSuitTabs through createTabView. selectTab indexes
     * into this list.
     */
    private ArrayList<TextView> tabViews = new ArrayList<>();

    /**
     * Icon size in px. initItemSizes shrinks it when it does not fit inside a quarter of the
     * usable width.
     */
    private int imageSize = ScreenUtils.dpToPx(55.0F);
    /**
     * Makes initItemSizes do its work once per fragment instance.
     */
    private boolean sizeCalculated;
    /**
     * Index of the highlighted tab, or -1 for none. refreshSuitTabs resets it so that selecting
     * tab 0 after a rebuild is never skipped.
     */
    private int selectedTab = -1;

    /**
     * initData makes sure loader exists first. Only the first suit whose suitId matches is
     * updated, and the adapter is notified only on a match. Every element is cast to CYZSSuit.
     */
    void updateCollectState(String target_id, boolean isCollected, int collectCount) {
        initData();
        int len = loader.dataList.size();
        for (int i = 0; i < len; i++) {
            CYZSSuit suit = (CYZSSuit) loader.dataList.get(i);
            // The call is made on the suit's own id. A null target_id never matches, while a suit
            // with a null suitId would throw here.
            if (suit.suitId.equals(target_id)) {
                suit.isCollected = isCollected;
                suit.collectCount = collectCount;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 处理收藏套装的广播，刷新自己的数据
     */
    private BroadcastReceiver collectReceiver = new SuitCollectReceiver(CollocationSuitStub.this);

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause as well as on stop, so broadcasts that arrive while another screen is
        // in front still update this list.
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isResumed = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the suit collect action is registered on the local broadcast manager, and the
        // receiver checks the action again.
        IntentFilter collectFilter = new IntentFilter("cyzs_collect_suit");
        BroadcastSender.getLocalBroadcastManager().registerReceiver(collectReceiver, collectFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the receiver does not outlive the fragment.
        BroadcastSender.getLocalBroadcastManager().unregisterReceiver(collectReceiver);
    }

    /**
     * Lazy and idempotent. The index listener is set only when the loader is first created.
     */
    private void initData() {
        if (loader == null) {
            loader = new SuitListLoader();
            loader.setDataListener(createIndexListener());
        }
    }

    @Override
    protected void initAdapter() {
        // The loader must exist before the adapter, which is given loader.dataList. The header
        // is built here too, so its views exist before any load result arrives.
        initData();
        initHeaderView();
        if (adapter == null) {
            adapter = new SuitAdapter(activity, loader.dataList);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        pullToRefresh.setBackgroundResource(R.color.default_page_bg);
    }

    @Override
    protected void refreshData() {
        // DataUpdateRunnable sets the loading flag after a refresh that returned and appended
        // nothing, which blocks loadData. Clearing it here lets load-more run again after a new
        // refresh.
        setLoading(false);
        switchState(2);
        loader.load(createDataCallback(false));
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void loadData() {
        // Skips load-more while the loading flag is set. refreshData passes false to
        // createDataCallback, and this call passes true.
        if (!isLoading()) {
            loader.loadMore(createDataCallback(true));
        }
    }

    @Override
    protected void onDataResult(DataMessage<Object> result, boolean isRefresh) {
        loadData(result, isRefresh);
    }

    private View badgeLayout;

    private View placeholderView;

    private TextView badgeText;

    /**
     * The first call only sets the tips flag and shows nothing. Later calls show a toast and badge
     * when refreshCount > 0. Otherwise the placeholder is shown, and the footer is shown only if
     * the adapter has data. This needs initHeaderView to have run.
     */
    private void updateBadge() {
        if (!AppSettings.getInstance().getBoolean("need_collocation_update_tips")) {
            AppSettings.getInstance().putBoolean("need_collocation_update_tips", true);
            return;
        }
        if (loader == null) {
            return;
        }
        // The cast assumes the loader is the SuitListLoader that initData creates.
        int refreshCount = ((SuitListLoader) loader).refreshCount;
        if (refreshCount > 0) {
            ImageLoadUtils.showToast(resources.getString(R.string.collocation_show_update, refreshCount));
            badgeLayout.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            // Concatenating with an empty string turns the count into text. Passing the int
            // directly to setText would make it be read as a string resource id.
            badgeText.setText("" + refreshCount);
        } else {
            badgeLayout.setVisibility(View.GONE);
            placeholderView.setVisibility(View.VISIBLE);

            if (adapter.isDataEmpty()) {
                footerView.setVisibility(View.GONE);
            } else {
                footerView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadData(final DataMessage<Object> result, final boolean isRefresh) {
        // Removes pending messages with what = 1 from the shared app handler before the update is
        // handed over.
        AppContext.getAppHandler().removeMessages(1);
        // runOnUiThread runs the runnable at once when already on the UI thread, and otherwise
        // posts it to that thread.
        activity.runOnUiThread(new DataUpdateRunnable(this, result, isRefresh));
    }

    /**
     * 加载成功后，按需滚动列表，或在第一次进入搭配时给出引导
     */
    @Override
    public void onListShown() {
        super.onListShown();
        // needScroll is one-shot, so only the load that follows setNeedScroll(true) scrolls. On
        // that call the guide check is skipped.
        if (needScroll) {
            needScroll = false;
            // The scroll waits for the pre-draw pass, because rootView and footerView need
            // measured heights for the offset.
            rootView.getViewTreeObserver().addOnPreDrawListener(new WaterfallPreDrawListener(this));
        } else {
            showGuideIfNeeded();
        }
        // Tabs and badge are rebuilt only when the loader reports current page 2. Other pages
        // leave them as they are.
        if (loader.getCurrentPage() == 2) {
            refreshSuitTabs();
            updateBadge();
        }

    }

    private void showGuideIfNeeded() {
        // The flag defaults to false and is written as true before the guide is positioned. The
        // guide is therefore attempted once, even if the later pre-draw never shows it.
        if (!AppSettings.getInstance().getBooleanWithDefault("is_show_suit_collocation_guide_10.0", false)) {
            AppSettings.getInstance().putBoolean("is_show_suit_collocation_guide_10.0", true);

            //引导展示的统计
            StatisticsController.getInstance(AppContext.baseContext).statClickDefault
                    (263, "3", "1");

            // Positioning waits for a pre-draw pass, because guideTrigger and tabContainer need a
            // layout before their top and bottom values are valid.
            rootView.getViewTreeObserver().addOnPreDrawListener(new GuidePositionPreDrawListener(this));
        }
    }

    @Override
    protected void onInitComplete() {
        // The header goes into the overlay container (tipLayout, shown while the list is empty).
        // A null inflate result is skipped.
        if (tipLayout != null) {
            // The header is inflated with no parent, so the layout_ attributes of its XML root are
            // not applied, and addView gives it default params.
            View header = layoutInflater.inflate(R.layout.listview_head, null);
            if (header != null) {
                View view = header.findViewById(R.id.suittitle);
                AndroidUtils.setBackgroundResourceCompat(view, R.drawable.global_header_bg);
                TextView suitText = (TextView) header.findViewById(R.id.suitTitleText);
                suitText.setText(R.string.colloction_header_title);
                tipLayout.addView(header);
            }
        }
    }

    private LinearLayout filterBar;

    /**
     * The body runs only while rootView is null, so the header is inflated, added and bound once,
     * and bindItemViews fills the slot lists only on that first call.
     */
    private void initHeaderView() {
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.collocation_suit_lay, null);
            addContentView(rootView);
            footerView = rootView.findViewById(R.id.footerSuit);
            tabWrapper = rootView.findViewById(R.id.tabWrapper);
            filterBar = (LinearLayout) tabWrapper.findViewById(R.id.tabFilterBar);
            tabContainer = (LinearLayout) rootView.findViewById(R.id.tabContainer);
            badgeLayout = rootView.findViewById(R.id.badgeBar);
            placeholderView = rootView.findViewById(R.id.placeholder);
            badgeText = (TextView) rootView.findViewById(R.id.badgeText);

            guideTrigger = rootView.findViewById(R.id.guideSuit);
            // Three header taps are wired here. The guide entry opens the report link, the
            // question image opens the test dialog, and the guide text starts a share.
            guideTrigger.setOnClickListener(new ReportClickListener(this));
            rootView.findViewById(R.id.questionImage).setOnClickListener(new ShowDialogClickListener(this));
            rootView.findViewById(R.id.tvGuide).setOnClickListener(new ShareClickListener(this));
            bindItemViews();
        }
    }

    /**
     * These package-private views (tabContainer, rootView, footerView, guideTrigger) are read
     * directly by the pre-draw and click listener classes in this package.
     */
    LinearLayout tabContainer;

    /**
     * One-shot flag set by setNeedScroll and cleared by onListShown when it starts the scroll.
     */
    private boolean needScroll;
    private View tabWrapper;
    View rootView;
    View footerView;

    View guideTrigger;

    /**
     * Returns null until initData has created the loader. The cast assumes the loader is a
     * SuitListLoader.
     */
    public SuitListLoader getCollocationData() {
        return loader != null ? (SuitListLoader) loader : null;
    }

    /**
     * Requires loader to be a SuitListLoader and the header views to be bound. With no groups,
     * both tab areas are hidden. Otherwise all tabs are rebuilt from scratch.
     */
    public void refreshSuitTabs() {
        SuitListLoader sd = (SuitListLoader) loader;
        if (sd.reportWidgets.size() == 0) {
            tabContainer.setVisibility(View.GONE);
            tabWrapper.setVisibility(View.GONE);
            return;
        }

        tabContainer.setVisibility(View.VISIBLE);
        tabWrapper.setVisibility(View.VISIBLE);
        // Slot sizes are computed once, before any tab shows its items.
        initItemSizes();
        tabContainer.removeAllViews();
        tabViews.clear();
        // tabsize stays true only if every group has at most 4 items, so any group of 5 or more
        // shows the filter bar. For example, groups of 3, 4 and 6 items show it.
        boolean tabsize = true;
        int size = sd.reportWidgets.size();
        for (int i = 0; i < size; i++) {
            if (sd.reportWidgets.valueAt(i).items.size() > 4) {
                tabsize = false;
                break;
            }
        }
        filterBar.setVisibility(tabsize ? View.GONE : View.VISIBLE);

        // Fixed widths apply for 1, 2 or 3 tabs (80, 200 and 240dp). With 4 or more tabs the width
        // is left as it was.
        ViewGroup.LayoutParams lp = tabContainer.getLayoutParams();
        if (size == 2) {
            lp.width = ScreenUtils.dpToPx(200.0F);
        } else if (size == 3) {
            lp.width = ScreenUtils.dpToPx(240.0F);
        } else if (size == 1) {
            lp.width = ScreenUtils.dpToPx(80.0F);
        }

        for (int i = 0; i < size; i++) {
            tabContainer.addView(createTabView(sd.reportWidgets.valueAt(i), i, size));
        }
        // Reset before selecting so that selectTab(0, size) is not skipped when tab 0 was already
        // selected before the rebuild.
        selectedTab = -1;
        if (size > 0) {
            selectTab(0, size);
        }
        // The first group is shown to match the selected first tab. size is at least 1 here,
        // because the empty case returned above.
        showTabItems(sd.reportWidgets.keyAt(0));
    }

    private View createTabView(ReportTagGroup group, int index, int total) {
        TextView textView = new TextView(activity);
        textView.setText(group.groupName);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(15);
        textView.setTextColor(resources.getColor(R.color.collocation_suit_tab_text));

        // A single tab gets no click listener, since there is no other group to switch to.
        if (total > 1) {
            textView.setOnClickListener(new CollocationSuitStubClickListener(this, index, total, group));
        }
        // Width 0 with weight 1 splits tabContainer's width evenly between the tabs.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ScreenUtils.dpToPx(30.0F));
        if (total == 1) {
            textView.setBackgroundResource(R.drawable.tool_tag_round1_bg);
        } else {
            // First, last and middle tabs each get their own background. Middle tabs also get -1dp
            // side margins, so they overlap their neighbours by 1dp on each side.
            if (index == 0) {
                textView.setBackgroundResource(R.drawable.tool_tag_round2_bg);
            } else if (index == total - 1) {
                textView.setBackgroundResource(R.drawable.tool_tag_round3_bg);
            } else {
                lp.setMargins(-ScreenUtils.dpToPx(1.0F), 0, -ScreenUtils.dpToPx(1.0F), 0);
                textView.setBackgroundResource(R.drawable.tool_tag_round4_bg);
            }
        }
        lp.weight = 1;
        textView.setLayoutParams(lp);
        tabViews.add(textView);
        return textView;
    }

    void selectTab(int index, int total) {
        // Selecting the current tab again does nothing.
        if (selectedTab == index) {
            return;
        }
        // total must not exceed tabViews.size(). The chosen label is marked selected and drawn in
        // the page background colour, and all others are drawn in gray.
        for (int i = 0; i < total; i++) {
            TextView label = tabViews.get(i);
            if (index == i) {
                label.setSelected(true);
                label.setTextColor(resources.getColor(R.color.default_page_bg));
            } else {
                label.setSelected(false);
                label.setTextColor(resources.getColor(R.color.common_gray));
            }
        }
        selectedTab = index;
    }

    /**
     * key is a reportWidgets key; an unknown key does nothing. At most itemViews.size() items are
     * shown. For example, a group of 3 fills slots 0-2 and empties slots 3-7.
     */
    void showTabItems(int key) {
        if (!(loader instanceof SuitListLoader)) {
            return;
        }
        SuitListLoader sd = (SuitListLoader) loader;
        ReportTagGroup group = sd.reportWidgets.get(key);
        if (group == null) {
            return;
        }
        int totalItems = itemViews.size();
        int size = group.items.size();
        int showSize = size >= totalItems ? totalItems : size;
        for (int i = 0; i < totalItems; i++) {
            if (i < showSize) {
                ReportTag tag = group.items.get(i);
                itemViews.get(i).setVisibility(View.VISIBLE);
                // A new listener per slot binds the tag currently shown in that slot.
                itemViews.get(i).setOnClickListener(new CollocationSuitReportClickListener(this, tag));
                titleViews.get(i).setText(tag.itemName);
                ImageLoadUtils.loadImageSized(tag.imageUrl, imageViews.get(i), 200);
            } else {
                itemViews.get(i).setVisibility(View.INVISIBLE);
                itemViews.get(i).setOnClickListener(null);
                titleViews.get(i).setText("");
                // Clearing the controller drops the previous image, so an emptied slot does not
                // keep the last tag's picture.
                imageViews.get(i).setController((com.facebook.drawee.interfaces.DraweeController) null);
            }
        }
    }

    /**
     * 每项宽度 = (屏幕宽度 - 20dp) / 4
     */
    private void initItemSizes() {
        if (sizeCalculated) {
            return;
        }
        // For a 1080px screen at 3x density, 20dp is 60px, so width = (1080 - 60) / 4 = 255px. The
        // 55dp icon (165px) fits, and titles get 255 - 30 = 225px.
        int width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F)) / 4;
        // Only when the icon is at least as wide as a slot is it shrunk to the slot width minus
        // 10dp.
        if (imageSize >= width) {
            imageSize = width - ScreenUtils.dpToPx(10.0F);
        }
        // Needs bindItemViews to have filled the lists. With empty lists nothing is sized, but
        // sizeCalculated still becomes true.
        int len = itemViews.size();
        for (int i = 0; i < len; i++) {
            initItemView(width, i);
        }
        sizeCalculated = true;
    }

    private void initItemView(int width, int i) {
        TextView title = titleViews.get(i);
        title.setTextColor(resources.getColor(R.color.broadCastZanColor));
        title.setTextSize(12);
        title.setMaxLines(1);
        title.setLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        // Titles are 10dp narrower than their slot and truncated to one line with an ellipsis.
        title.getLayoutParams().width = width - ScreenUtils.dpToPx(10.0F);
        CYZSDraweeView image = imageViews.get(i);
        ViewGroup.LayoutParams lp = image.getLayoutParams();
        lp.width = imageSize;
        lp.height = imageSize;
        // The cast requires each item root in the layout to be a LinearLayout.
        LinearLayout parent = (LinearLayout) itemViews.get(i);
        parent.getLayoutParams().width = width;
        parent.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void setMenuVisibility(boolean menuVisibility) {
        super.setMenuVisibility(menuVisibility);
        // Nothing happens before the view exists. After that the root is GONE when the menu is
        // hidden and VISIBLE when it is shown.
        if (getView() != null) {
            getView().setVisibility(menuVisibility ? View.VISIBLE : View.GONE);
        }
    }

    private void bindItemViews() {
        // Adds slots item1 to item8 in order. Each slot must contain tvGuideTitle and
        // collocationSourceIcon, and a second call would double every list.
        View view1 = rootView.findViewById(R.id.item1);
        itemViews.add(view1);
        titleViews.add((TextView) view1.findViewById(R.id.tvGuideTitle));
        imageViews.add((CYZSDraweeView) view1.findViewById(R.id.collocationSourceIcon));

        View view2 = rootView.findViewById(R.id.item2);
        itemViews.add(view2);
        titleViews.add((TextView) view2.findViewById(R.id.tvGuideTitle));
        imageViews.add((CYZSDraweeView) view2.findViewById(R.id.collocationSourceIcon));

        View view3 = rootView.findViewById(R.id.item3);
        itemViews.add(view3);
        titleViews.add((TextView) view3.findViewById(R.id.tvGuideTitle));
        imageViews.add((CYZSDraweeView) view3.findViewById(R.id.collocationSourceIcon));

        View view4 = rootView.findViewById(R.id.item4);
        itemViews.add(view4);
        titleViews.add((TextView) view4.findViewById(R.id.tvGuideTitle));
        imageViews.add((CYZSDraweeView) view4.findViewById(R.id.collocationSourceIcon));

        View view5 = rootView.findViewById(R.id.item5);
        itemViews.add(view5);
        titleViews.add((TextView) view5.findViewById(R.id.tvGuideTitle));
        imageViews.add((CYZSDraweeView) view5.findViewById(R.id.collocationSourceIcon));

        View view6 = rootView.findViewById(R.id.item6);
        itemViews.add(view6);
        titleViews.add((TextView) view6.findViewById(R.id.tvGuideTitle));
        imageViews.add((CYZSDraweeView) view6.findViewById(R.id.collocationSourceIcon));

        View view7 = rootView.findViewById(R.id.item7);
        itemViews.add(view7);
        titleViews.add((TextView) view7.findViewById(R.id.tvGuideTitle));
        imageViews.add((CYZSDraweeView) view7.findViewById(R.id.collocationSourceIcon));

        View view8 = rootView.findViewById(R.id.item8);
        itemViews.add(view8);
        titleViews.add((TextView) view8.findViewById(R.id.tvGuideTitle));
        imageViews.add((CYZSDraweeView) view8.findViewById(R.id.collocationSourceIcon));
    }

    /**
     * 下次加载成功后是否滚动列表
     */
    public void setNeedScroll(boolean need) {
        needScroll = need;
    }

}
