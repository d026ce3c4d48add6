/*
 * Drives the bottom tab bar: each of the four tabs shows a default label and icon until
 * server-supplied TabModel data is applied, after which custom text, icons and colours are used.
 * setTabs starts a prefetch of both icon images of every model that has both URLs; loadingCount
 * counts prefetches in flight, and a tab counts as customized only while that count is zero and a
 * model exists for it. A round that ends with failed URLs schedules a retry a minute later on the
 * shared Timer. A round that ends cleanly posts a TAB_MANAGER_READY event on EventBus.
 */
package com.dralalio.app.android.ui.page.main.tabmanager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * 动态的底部4个Tab显示Manager
 */
public class TabManager {

    /**
     * Default icon per tab index 0 to 3, also passed to loadImageHolder when a custom icon is
     * loaded.
     */
    private Map<Integer, Integer> iconResIds;
    /**
     * Default label per tab index, shown whenever isTabCustomized is false for that tab.
     */
    private Map<Integer, String> labels;
    /**
     * Models keyed by tab index; an index without an entry keeps its defaults even after loading
     * finishes.
     */
    private Map<Integer, TabModel> tabModels = new HashMap<Integer, TabModel>();
    private TabWidget tabWidget;
    /**
     * Package-visible so RetryTask can post the retry round onto this activity's UI thread.
     */
    Activity activity;
    //记录load失败的图片url
    ArrayList<String> pendingUrls = new ArrayList<String>();
    //预处理tab中图片url个数
    private int loadingCount = 0;
    /**
     * Null until the first round that ends with failures.
     */
    private Timer retryTimer;

    /**
     * Only the default maps are filled here; tabModels starts empty, so every tab shows defaults
     * until setTabs supplies models.
     */
    public TabManager(Activity activity, TabWidget tabWidget) {
        this.activity = activity;
        //默认的视图信息
        iconResIds = new HashMap<Integer, Integer>();
        iconResIds.put(0, 2130838951);
        iconResIds.put(1, 2130838952);
        iconResIds.put(2, 2130838953);
        iconResIds.put(3, 2130838954);
        labels = new HashMap<Integer, String>();
        labels.put(0, AppContext.baseContext.getString(2131231957));
        labels.put(1, AppContext.baseContext.getString(2131231955));
        labels.put(2, AppContext.baseContext.getString(2131231956));
        labels.put(3, AppContext.baseContext.getString(2131231958));
        this.tabWidget = tabWidget;
    }

    /**
     * 使用模型数据定制Tab的显示
     *
     * @param tabs
     */
    public void setTabs(Map<Integer, TabModel> tabs) {
        // Compared by reference: passing the same map again does not restart prefetching, while a
        // distinct map with equal content does.
        if (tabModels != tabs) {
            tabModels = tabs;
            preloadTabImages();
        }
    }

    /**
     * 创建tab显示的view
     *
     * @param inflater
     * @param rootView
     * @param tabId    对应tab顺序
     * @return
     */
    public View createTabView(LayoutInflater inflater, ViewGroup rootView, int tabId) {
        // Always built from the defaults; custom text and icons are applied afterwards through
        // updateTabViews.
        View view = inflater.inflate(R.layout.tab_indicator, rootView, false);
        TextView tabText = (TextView) view.findViewById(R.id.bottom_tv);
        tabText.setText(labels.get(tabId));
        CYZSDraweeView tabIcon = (CYZSDraweeView) view.findViewById(R.id.iv_bottom);
        tabIcon.setImageResource(iconResIds.get(tabId));
        return view;
    }

    /**
     * 重置tab显示的文字、icon和颜色
     *
     * @param tabView
     * @param index
     * @param selected
     */
    public void updateTabViews(View tabView, int index, boolean selected) {
        // Each step checks isTabCustomized on its own, so while a prefetch is pending all three
        // fall back to defaults together.
        updateTabText(tabView, index);
        updateTabIcons(tabView, selected, index);
        updateTabColor(tabView, selected, index);
    }

    /**
     * 更新tab上的文字
     *
     * @param tabView
     * @param tabId
     */
    public void updateTabText(View tabView, int tabId) {
        if (tabView != null) {
            TextView text = (TextView) tabView.findViewById(R.id.bottom_tv);
            // Example: with one prefetch still pending, loadingCount is 1, so even a tab that has
            // a model shows its default label.
            String textStr = isTabCustomized(tabId) ? tabModels.get(tabId).name : labels.get(tabId);
            text.setText(textStr);
        }
    }

    /**
     * 更新tab上的icon
     *
     * @param tabView
     * @param selected
     * @param tabId
     */
    public void updateTabIcons(View tabView, boolean selected, int tabId) {
        // Selection is shown by swapping which of these two icon views is visible, not by changing
        // one view's image.
        CYZSDraweeView tabIcon = (CYZSDraweeView) tabView.findViewById(R.id.iv_bottom);
        CYZSDraweeView tabIconSelected = (CYZSDraweeView) tabView.findViewById(R.id.iv_bottom_selected);
        if (isTabCustomized(tabId)) {
            TabModel model = tabModels.get(tabId);
            // Both states are loaded up front, so updateSelectedTab only needs to toggle
            // visibility later.
            ImageLoadUtils.loadImageHolder(model.selected, tabIconSelected, 0, iconResIds.get(tabId));
            ImageLoadUtils.loadImageHolder(model.unSelected, tabIcon, 0, iconResIds.get(tabId));
            if (selected) {
                tabIcon.setVisibility(View.INVISIBLE);
                tabIconSelected.setVisibility(View.VISIBLE);
            } else {
                tabIcon.setVisibility(View.VISIBLE);
                tabIconSelected.setVisibility(View.INVISIBLE);
            }
        } else {
            tabIcon.setVisibility(View.VISIBLE);
            tabIconSelected.setVisibility(View.INVISIBLE);
            // Reset in case this view showed a custom icon before the models were replaced or a
            // new prefetch round started.
            tabIcon.setImageResource(iconResIds.get(tabId));
        }

    }

    /**
     * Applies the same colour and visibility rules as updateSelectedTab, but to a single tab view.
     */
    private void updateTabColor(View tabView, boolean selected, int tabId) {
        TextView text = (TextView) tabView.findViewById(R.id.bottom_tv);
        int color;
        if (isTabCustomized(tabId)) {
            CYZSDraweeView tabIcon = (CYZSDraweeView) tabView.findViewById(R.id.iv_bottom);
            CYZSDraweeView tabIconSelected = (CYZSDraweeView) tabView.findViewById(R.id.iv_bottom_selected);
            TabModel model = tabModels.get(tabId);
            if (selected) {
                String customized = model.selectedColor;
                // Example: an empty selectedColor gives the cyzs_B1_1 resource, a parseable string
                // gives its own colour, and an unparseable one gives 0xFF333333.
                color = TextUtils.isEmpty(customized) ? activity.getResources().getColor(R.color.cyzs_B1_1) : StringUtils.parseColorOrDefault(model.selectedColor, 0xFF333333);
                tabIcon.setVisibility(View.INVISIBLE);
                tabIconSelected.setVisibility(View.VISIBLE);
            } else {
                String customized = model.unSelectedColor;
                color = TextUtils.isEmpty(customized) ? activity.getResources().getColor(R.color.cyzs_gray_999999) : StringUtils.parseColorOrDefault(model.unSelectedColor, 0xFF999999);
                tabIcon.setVisibility(View.VISIBLE);
                tabIconSelected.setVisibility(View.INVISIBLE);
            }
        } else {
            color = selected ? activity.getResources().getColor(R.color.cyzs_B1_1) : activity.getResources().getColor(R.color.cyzs_gray_999999);
        }
        text.setTextColor(color);
        // Fake bold thickens the selected label without changing its typeface.
        text.getPaint().setFakeBoldText(selected);
    }

    /**
     * 重置tab显示
     *
     * @param selectedTab
     */
    public void updateSelectedTab(int selectedTab) {
        // Walks the TabWidget children by position, so child i must match model key i; it only
        // sets colours and visibility, leaving the images to earlier updateTabIcons calls.
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            View tabView = tabWidget.getChildTabViewAt(i);
            TextView text = (TextView) tabView.findViewById(R.id.bottom_tv);
            int color;
            if (isTabCustomized(i)) {
                CYZSDraweeView tabIcon = (CYZSDraweeView) tabView.findViewById(R.id.iv_bottom);
                CYZSDraweeView tabIconSelected = (CYZSDraweeView) tabView.findViewById(R.id.iv_bottom_selected);
                TabModel model = tabModels.get(i);
                if (selectedTab == i) {
                    String customized = model.selectedColor;
                    color = TextUtils.isEmpty(customized) ? activity.getResources().getColor(R.color.cyzs_B1_1) : StringUtils.parseColorOrDefault(model.selectedColor, 0xFF333333);
                    tabIcon.setVisibility(View.INVISIBLE);
                    tabIconSelected.setVisibility(View.VISIBLE);
                } else {
                    String customized = model.unSelectedColor;
                    color = TextUtils.isEmpty(customized) ? activity.getResources().getColor(R.color.cyzs_gray_999999) : StringUtils.parseColorOrDefault(model.unSelectedColor, 0xFF999999);
                    tabIcon.setVisibility(View.VISIBLE);
                    tabIconSelected.setVisibility(View.INVISIBLE);
                }
            } else {
                color = selectedTab == i ? activity.getResources().getColor(R.color.cyzs_B1_1) : activity.getResources().getColor(R.color.cyzs_gray_999999);
            }
            text.setTextColor(color);
            text.getPaint().setFakeBoldText(selectedTab == i);
        }
    }

    /**
     * Between a failed round and its retry loadingCount is 0, so tabs with models count as
     * customized even though some of their images failed.
     */
    private boolean isTabCustomized(int index) {
        return isLoaded() && tabModels.containsKey(index);
    }

    /**
     * 预加载Tab中图片
     */
    private void preloadTabImages() {
        // Null or empty models start no prefetch, so this call by itself never leads to a ready
        // event.
        if (tabModels == null || tabModels.size() == 0) {
            return;
        }
        for (TabModel model : tabModels.values()) {
            String selected = model.selected;
            String unSelected = model.unSelected;
            // A model lacking either URL is not prefetched, yet it still counts as customized once
            // the other prefetches finish.
            if (!TextUtils.isEmpty(selected) && !TextUtils.isEmpty(unSelected)) {
                preloadImage(model.selected);
                preloadImage(model.unSelected);
            }
        }
    }

    /**
     * 加载tab预处理完成后的回调
     */
    final void onImageLoaded() {
        // Example: two complete models start four prefetches; the event posts only on the fourth
        // callback, and only if pendingUrls is empty by then.
        loadingCount--;
        if (loadingCount == 0) {
            if (pendingUrls.size() > 0) {
                scheduleRetry();
            } else {
                //初始化完成，发送更新消息
                EventBus.getDefault().post(new AppEvent(EventType.TAB_MANAGER_READY, null));
            }
        }
    }

    /**
     * 1分钟后重试图片预加载
     */
    private void scheduleRetry() {
        // All retry rounds share one Timer.
        if (retryTimer == null) {
            retryTimer = new Timer();
        }
        // Each failure round schedules a fresh one-shot task; the retry re-increments
        // loadingCount, so this runs again if those URLs fail once more.
        retryTimer.schedule(new RetryTask(this), 60000L);//失败重试，1分钟后执行
    }

    /**
     * 预处理tab图片
     *
     * @param url
     */
    void preloadImage(String url) {
        //记录预处理队列数量
        loadingCount++;
        // loadingCount is raised before subscribing because an already-finished source may call
        // back at once on the UI thread; the subscriber keeps the raw url, so a retry rewrites it
        // through getWebpUrl again.
        Fresco.getImagePipeline().prefetchToBitmapCache(ImageRequest.fromUri(ImageLoadUtils.getWebpUrl(url, 0)), null)
                .subscribe(new ImagePreloadSubscriber(this, url), UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * 是否所有tab都预处理了
     *
     * @return
     */
    private boolean isLoaded() {
        return loadingCount == 0;
    }


}
