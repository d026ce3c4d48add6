/*
 * Shows the collocation report result page: a waterfall list of suits loaded by SuitListLoader,
 * under a header with report tabs and eight item tiles. initAdapter builds the header, the loader
 * and SuitAdapter once, and loadFirstPage and loadNextPage then drive the loader. When the refresh
 * state changes and the loader is on page 2, refreshTabs rebuilds the tabs from reportWidgets and
 * updateCountTips reports how many suits changed. selectTab and fillItems are package-level so tab
 * listeners can switch tabs. They share tabViews, selectedTab and the three parallel tile lists. A
 * local broadcast receiver keeps collect counts in sync while the page is in the background.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.SuitAdapter;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.data.SuitListLoader;
import com.dralalio.app.android.ui.base.activity.BaseWaterfallActivity;
import com.dralalio.app.android.ui.page.collocation.report.ReportTag;
import com.dralalio.app.android.ui.page.collocation.report.ReportTagGroup;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

public class CollocationResultActivity extends BaseWaterfallActivity {

    private View headerView;
    private View hintView;
    private LinearLayout tabContainer;
    private View countLayout;
    private TextView countText;
    private View noChangeLayout;
    private View reportContentLayout;
    private LinearLayout tipLayout;

    /**
     * bindItemViews fills these three lists in parallel, so index i refers to the same tile's
     * container, name and image in each list, and fillItems and styleItemView rely on that
     * alignment.
     */
    private ArrayList<TextView> nameViews = new ArrayList<>();
    private ArrayList<CYZSDraweeView> imageViews = new ArrayList<>();
    private ArrayList<View> itemViews = new ArrayList<>();
    private ArrayList<TextView> tabViews = new ArrayList<>();
    /**
     * Starting edge of each tile image, which initItemSizes shrinks once if it does not fit inside
     * a quarter-screen tile.
     */
    private int imageSize = ScreenUtils.dpToPx(55.0F);
    private boolean tabsInitialized; //item的尺寸是否初始化过

    /**
     * -1 means no tab is selected, so the next selectTab call never returns early.
     */
    private int selectedTab = -1; //前一次选择的tab

    //广播接收器
    private BroadcastReceiver collectReceiver = new CollectSuitReceiver(this);

    /**
     * 更新单独套装的收藏数据
     *
     * @param suitId
     * @param isCollect
     * @param collectCount
     */
    void updateCollectState(String suitId, boolean isCollect, int collectCount) {
        // CollectSuitReceiver can call this before initAdapter has created the loader, and then
        // there is nothing to update.
        if (dataSource == null)
            return;
        //判断是否修改的数据，刷新数据源的数据
        int count = dataSource.dataList.size();
        // Linear search that stops at the first suit whose id matches and refreshes the adapter
        // once. A null suitId from the broadcast matches nothing, because equals is called on the
        // stored id.
        for (int i = 0; i < count; i++) {
            CYZSSuit suitItem = (CYZSSuit) dataSource.dataList.get(i);
            if (suitItem.suitId.equals(suitId)) {
                suitItem.isCollected = isCollect;
                suitItem.collectCount = collectCount;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册广播，更新收藏数量
        IntentFilter filter = new IntentFilter("cyzs_collect_suit");
        // Registered for the whole lifetime of the activity rather than only while it is visible,
        // because CollectSuitReceiver applies updates precisely when the page is not resumed.
        BroadcastSender.getLocalBroadcastManager().registerReceiver(collectReceiver, filter);
    }

    /**
     * Read by CollectSuitReceiver. It is true only between onResume and the next onPause or
     * onStop.
     */
    boolean isResumed;

    @Override
    public void onPause() {
        super.onPause();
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
    public void onDestroy() {
        // Unregistered here to match the registration in onCreate. Otherwise the local broadcast
        // manager would keep referencing a destroyed activity.
        BroadcastSender.getLocalBroadcastManager().unregisterReceiver(collectReceiver);
        super.onDestroy();
    }

    private void initHeaderView() {
        // The guard matters because bindItemViews appends to the tile lists. A second run would
        // add a second header and double every list.
        if (headerView == null) {
            headerView = layoutInflater.inflate(R.layout.collocation_suit_head_lay, null);
            this.addHeaderView(headerView);
            hintView = headerView.findViewById(R.id.collocation_result_header_dec);//下方提示的布局
            reportContentLayout = headerView.findViewById(R.id.report_content_layout); //整体布局
            tipLayout = (LinearLayout) reportContentLayout.findViewById(R.id.report_tips_layout); //定制套装提示
            tabContainer = (LinearLayout) headerView.findViewById(R.id.report_tab_container); //tab容器
            countLayout = headerView.findViewById(R.id.report_apply_layout);//改变了n套定制套装
            noChangeLayout = headerView.findViewById(R.id.report_nochange_layout);//改变了0套定制套装
            countText = (TextView) headerView.findViewById(R.id.report_suit_count); //改变了几套定制套装

            // The three header buttons lead to the report link, the FAQ dialog and the share
            // chooser.
            headerView.findViewById(R.id.report_title_code).setOnClickListener(new ReportClickListener(this));
            headerView.findViewById(R.id.report_title_fqa).setOnClickListener(new ShowDialogClickListener(this));
            headerView.findViewById(R.id.report_title_share).setOnClickListener(new ShareSuitClickListener(this));
            bindItemViews();
        }
    }

    @Override
    protected void onInitComplete() {
        // Builds the bottom bar with the report button. Its height and bottom margin come from
        // dimension resources and it is added to bottomLayout with those params.
        View view2 = layoutInflater.inflate(R.layout.title_has_back_share_cart_btn, null);
        RelativeLayout.LayoutParams params2 =
            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) resources.getDimension(2131296413));
        int padding = (int) resources.getDimension(2131296445);
        params2.setMargins(0, 0, 0, padding);
        if (view2 != null) {
            TextView report = (TextView) view2.findViewById(R.id.look_the_report);
            report.setText(2131231089);
            view2.findViewById(R.id.look_the_report_checkbox).setOnClickListener(new BottomBarShareClickListener(this));
            bottomLayout.addView(view2, params2);
        }
    }

    @Override
    protected void onViewsCreated() {
        // Adds the custom empty-state view only when the base class supplies an emptyLayout.
        if (emptyLayout != null) { //完善信息入口
            View view = layoutInflater.inflate(R.layout.tip_no_data, null);
            if (view != null) {
                View layoutBtn = view.findViewById(R.id.start_collection_layout);
                //设置背景
                AndroidUtils.setBackgroundResourceCompat(layoutBtn, 2130838462);
                TextView btnText = (TextView) view.findViewById(R.id.start_collection_btn);
                btnText.setText(2131231973);
                //添加到空界面上
                emptyLayout.addView(view);
            }
        }
    }

    /**
     * Looks up the eight tiles in layout order 1 to 8. Eight is therefore the most report items
     * fillItems can show for one tab.
     */
    private void bindItemViews() {
        //绑定view
        View layout = headerView.findViewById(R.id.report_header_subject_layout1); //1
        itemViews.add(layout);
        nameViews.add((TextView) layout.findViewById(R.id.view_image_item_name));
        imageViews.add((CYZSDraweeView) layout.findViewById(R.id.view_image_item_img));

        layout = headerView.findViewById(R.id.report_header_subject_layout2); //2
        itemViews.add(layout);
        nameViews.add((TextView) layout.findViewById(R.id.view_image_item_name));
        imageViews.add((CYZSDraweeView) layout.findViewById(R.id.view_image_item_img));

        layout = headerView.findViewById(R.id.report_header_subject_layout3); //3
        itemViews.add(layout);
        nameViews.add((TextView) layout.findViewById(R.id.view_image_item_name));
        imageViews.add((CYZSDraweeView) layout.findViewById(R.id.view_image_item_img));

        layout = headerView.findViewById(R.id.report_header_subject_layout4); //4
        itemViews.add(layout);
        nameViews.add((TextView) layout.findViewById(R.id.view_image_item_name));
        imageViews.add((CYZSDraweeView) layout.findViewById(R.id.view_image_item_img));

        layout = headerView.findViewById(R.id.report_header_subject_layout5); //5
        itemViews.add(layout);
        nameViews.add((TextView) layout.findViewById(R.id.view_image_item_name));
        imageViews.add((CYZSDraweeView) layout.findViewById(R.id.view_image_item_img));

        layout = headerView.findViewById(R.id.report_header_subject_layout6); //6
        itemViews.add(layout);
        nameViews.add((TextView) layout.findViewById(R.id.view_image_item_name));
        imageViews.add((CYZSDraweeView) layout.findViewById(R.id.view_image_item_img));

        layout = headerView.findViewById(R.id.report_header_subject_layout7); //7
        itemViews.add(layout);
        nameViews.add((TextView) layout.findViewById(R.id.view_image_item_name));
        imageViews.add((CYZSDraweeView) layout.findViewById(R.id.view_image_item_img));

        layout = headerView.findViewById(R.id.report_header_subject_layout8); //8
        itemViews.add(layout);
        nameViews.add((TextView) layout.findViewById(R.id.view_image_item_name));
        imageViews.add((CYZSDraweeView) layout.findViewById(R.id.view_image_item_img));
    }

    /**
     * Creates the loader and sets its page listener only once. Later calls with an existing source
     * do nothing.
     */
    private void initData() {
        if (dataSource == null) {
            dataSource = new SuitListLoader();
            dataSource.setDataListener(getLoadCallback());
        }
    }

    @Override
    protected void initAdapter() { //确保headerView里面的数据生成
        // initHeaderView runs first so the header and tile lists exist. initData must run before
        // the adapter, because SuitAdapter receives dataSource.dataList.
        if (adapter == null) { //保证只_生成一次
            initHeaderView();
            initData();
            adapter = new SuitAdapter(this, dataSource.dataList);
        }
    }

    @Override
    protected void loadFirstPage() {
        // Clears the loading flag and sets state 2 before requesting. The createLoadCallback flag
        // is false for the first page and true for later pages.
        setLoading(false);
        setState(2);
        dataSource.load(createLoadCallback(false));
    }

    @Override
    protected void loadNextPage() {
        // Skips the request while a load is in progress, so a fast scroll cannot start two
        // loadMore calls.
        if (isLoading())
            return;
        dataSource.loadMore(createLoadCallback(true));
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        // Only pull-from-top refresh is enabled. Later pages come through loadNextPage.
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void onRefreshStateChanged(boolean isReset) {
        super.onRefreshStateChanged(isReset);
        // The header is rebuilt only when getCurrentPage() returns 2. Any other page value leaves
        // the tabs and count tips unchanged.
        if (dataSource.getCurrentPage() == 2) {
            //刷新图标状态
            refreshTabs(); //刷新图标状态
            updateCountTips(); //更新弹出框
        }
    }

    /**
     * 刷新提示信息
     */
    private void updateCountTips() {
        // On the very first call this only stores true and shows nothing, and later qualifying
        // refreshes show the count. CollocationTestReadyRunnable also stores true after a taken
        // test, so that path shows tips from the first refresh.
        if (!AppSettings.getInstance().getBoolean("need_collocation_update_tips")) {
            //第一次不提示！ 设置为true
            AppSettings.getInstance().putBoolean("need_collocation_update_tips", true);
        } else {//非第一次提示
            if (dataSource == null)
                return;
            int count = ((SuitListLoader) dataSource).refreshCount;
            // For example, refreshCount 3 shows a toast formatted with 3, reveals countLayout with
            // text "3" and hides noChangeLayout. A count of 0 or less shows the no-change layout
            // instead, and the hint is hidden if the list is empty.
            if (count > 0) {
                ImageLoadUtils.showToast(resources.getString(2131232014, count));
                countLayout.setVisibility(View.VISIBLE);
                noChangeLayout.setVisibility(View.GONE);
                countText.setText("" + count);
            } else {
                countLayout.setVisibility(View.GONE);
                noChangeLayout.setVisibility(View.VISIBLE);
                if (adapter.isDataEmpty()) {
                    hintView.setVisibility(View.GONE); //如果内容为空的话，隐藏
                } else {
                    hintView.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * 刷新tab样式
     */
    public void refreshTabs() {

        if (!(dataSource instanceof SuitListLoader))
            return;
        SuitListLoader temp = (SuitListLoader) dataSource;
        // With no report groups the whole report block is hidden, and no tabs or tiles are
        // touched.
        if (temp.reportWidgets.size() == 0) {
            tabContainer.setVisibility(View.GONE);
            reportContentLayout.setVisibility(View.GONE);
            return;
        }
        reportContentLayout.setVisibility(View.VISIBLE);
        tabContainer.setVisibility(View.VISIBLE);

        // Tile sizing must happen before tabs and tiles are filled. It runs only on the first
        // call.
        initItemSizes(); //初始化

        // Old tabs are removed and tabViews is cleared so that positions in tabViews match the new
        // tab indexes used by selectTab.
        tabContainer.removeAllViews();
        tabViews.clear();

        int size = temp.reportWidgets.size();
        boolean showAllData = true;
        // If any group has more than 4 items, the tip is shown. For example, groups of 3 and 6
        // items make showAllData false and tipLayout visible.
        for (int i = 0; i < size; i++) {
            //具体条目个数多于4个，提示有后续
            if (temp.reportWidgets.valueAt(i).items.size() > 4) {
                showAllData = false;
                break;
            }
        }

        tipLayout.setVisibility(showAllData ? View.GONE : View.VISIBLE);

        ViewGroup.LayoutParams params = tabContainer.getLayoutParams();
        // The container width is fixed at 80, 200 or 240 dp for 1, 2 or 3 tabs. Any other count
        // keeps whatever width the params already have.
        if (size == 2) {
            params.width = ScreenUtils.dpToPx(200.0F);
        } else if (size == 3) {
            params.width = ScreenUtils.dpToPx(240.0F);
        } else if (size == 1) {
            params.width = ScreenUtils.dpToPx(80.0F);
        }

        for (int i = 0; i < size; i++) {
            tabContainer.addView(createTabView(temp.reportWidgets.valueAt(i), i, size));
        }
        // Reset so that selectTab(0, size) restyles the newly created views even if tab 0 was
        // selected before the rebuild.
        selectedTab = -1;
        if (size > 0)
            selectTab(0, size); //默认点击第一个标签

        // The first group's key is used because size is known to be above zero here.
        fillItems(temp.reportWidgets.keyAt(0));//默认显示第一个标签里面的内容

    }

    @Override
    public boolean isDataEmpty() {
        // The page counts as empty only when there are no suits and also no report groups, so a
        // page with only report tabs is not shown as empty. The cast expects dataSource to be a
        // SuitListLoader.
        if ((adapter == null || adapter.isDataEmpty())
            && ((SuitListLoader) dataSource).reportWidgets.size() == 0)
            return true;
        else
            return false;
    }

    private View createTabView(final ReportTagGroup model, int idx, int size) {
        TextView textView = new TextView(this);
        textView.setText(model.groupName);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(15);
        textView.setTextColor(resources.getColor(R.color.app_tv_color));
        // A single tab gets no click listener, since there is nothing to switch to.
        if (size > 1)
            textView.setOnClickListener(new ReportTagClickListener(this, idx, size, model));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ScreenUtils.dpToPx(30.0F));

        // The background is chosen by position: one style for a single tab, and separate styles
        // for the first, last and middle tabs. Middle tabs get -1 dp side margins so they overlap
        // each neighbour by 1 dp.
        if (size == 1) {
            textView.setBackgroundResource(2130837868);
        } else {
            if (idx == 0) {
                textView.setBackgroundResource(2130837869);
            } else if (idx == size - 1) {
                textView.setBackgroundResource(2130837871);
            } else {
                params.setMargins(-ScreenUtils.dpToPx(1.0F), 0, -ScreenUtils.dpToPx(1.0F), 0);
                textView.setBackgroundResource(2130837870);
            }
        }
        params.weight = 1;
        textView.setLayoutParams(params);
        // Tabs are added in index order right after tabViews is cleared, so tabViews.get(idx) is
        // this view.
        tabViews.add(textView);
        return textView;
    }

    void selectTab(int idx, int size) {
        // Re-selecting the current tab is a no-op. size must not exceed tabViews.size().
        if (selectedTab == idx)
            return;

        TextView textView;
        for (int i = 0; i < size; i++) {
            textView = tabViews.get(i);
            if (idx == i) {
                textView.setSelected(true);
                textView.setTextColor(resources.getColor(R.color.white));
            } else {
                textView.setSelected(false);
                textView.setTextColor(resources.getColor(R.color.cyzs_B1_1));
            }
        }
        selectedTab = idx;
    }

    void fillItems(int tabkey) {
        if (!(dataSource instanceof SuitListLoader))
            return;

        // Groups are looked up by key, not by position. An unknown key leaves the tiles as they
        // are.
        ReportTagGroup tagGroup = ((SuitListLoader) dataSource).reportWidgets.get(tabkey);

        if (tagGroup == null)
            return;

        int viewSize = itemViews.size();

        int dataSize = tagGroup.items.size();

        // count is the smaller of item count and tile count. For example, 5 items with 8 tiles
        // fills tiles 0 to 4 and blanks tiles 5 to 7, while 10 items shows only the first 8.
        int count = dataSize >= viewSize ? viewSize : dataSize;

        //预先设置信息
        for (int i = 0; i < viewSize; i++) {
            if (i < count) {
                ReportTag item = tagGroup.items.get(i);
                itemViews.get(i).setVisibility(View.VISIBLE);
                itemViews.get(i).setOnClickListener(new ReportSubmitListener(this, item));
                nameViews.get(i).setText(item.itemName);
                //加载图片
                ImageLoadUtils.loadImageSized(item.imageUrl, imageViews.get(i), 200);
            } else {
                // Unused tiles become INVISIBLE rather than GONE, so the row keeps its layout.
                // Their listener, text and image are cleared so nothing stale from the previous
                // tab stays clickable or visible.
                itemViews.get(i).setVisibility(View.INVISIBLE);
                itemViews.get(i).setOnClickListener(null);
                nameViews.get(i).setText("");
                imageViews.get(i).setController((com.facebook.drawee.interfaces.DraweeController) null);
            }
        }
    }

    private void initItemSizes() {
        if (!tabsInitialized) {
            // Each tile takes a quarter of the screen width minus 20 dp. For example, if the
            // screen width is 240 and dpToPx gives 20, 55 and 10 for 20, 55 and 10 dp, then width
            // is (240-20)/4 = 55. Since 55 >= 55, imageSize becomes 45.
            int width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F)) / 4;
            if (imageSize >= width) {//防止初始化的imgSize过大,(如果初始图片大小小于了width，则不变)
                imageSize = (width - ScreenUtils.dpToPx(10.0F));
            }

            int viewSize = itemViews.size();
            for (int i = 0; i < viewSize; i++) {
                styleItemView(width, i);
            }
            // Set once so later refreshTabs calls reuse the computed sizes instead of shrinking
            // imageSize again.
            tabsInitialized = true;
        }
    }

    /**
     * Edits the existing layout params in place. The name is one ellipsized line that is 10 dp
     * narrower than the tile, the image is a square of imageSize, and the tile container must be a
     * LinearLayout.
     */
    private void styleItemView(int width, int idx) {
        TextView textView = nameViews.get(idx);
        textView.setTextColor(resources.getColor(R.color.cyzs_gray_999999));
        textView.setTextSize(12);
        textView.setMaxLines(1);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.getLayoutParams().width = (width - ScreenUtils.dpToPx(10.0F));

        CYZSDraweeView imageView = imageViews.get(idx);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = imageSize;
        params.height = imageSize;

        LinearLayout item = (LinearLayout) itemViews.get(idx);
        item.getLayoutParams().width = width;//关键:1/4屏幕的宽度
        item.setGravity(Gravity.CENTER_HORIZONTAL); //内部元素水平居中
    }

    /**
     * Starts the page with no extras, and it loads everything itself. No FLAG_ACTIVITY_NEW_TASK is
     * added, so the context passed in is expected to be an Activity, as in ReportLinkRunnable.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CollocationResultActivity.class);
        context.startActivity(intent);
    }

}
