/*
 * Base fragment that caches the host activity, inflater and resources in onCreate, lets subclasses
 * supply their view through createContentView, and keeps that view across onCreateView calls until
 * onDestroyView clears it. Lifecycle callbacks forward resume, pause, hidden and visible-hint
 * events to VdsAgent, and hidden changes also go to LifecycleDispatcher under the activity's class
 * name. On destroy it unregisters from a MainActivity host, runs the subclass cleanup hook, then
 * reports how many seconds the page lived when the page type, type id and the remote setting all
 * allow it. It also builds clickable tag views for keyword titles.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.AppController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.base.activity.RefreshCallback;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.lifecycle.LifecycleDispatcher;
import com.dralalio.common.util.ScreenUtils;

@Instrumented
public class BaseFragment extends Fragment implements RefreshCallback {
    /**
     * True when onCreateView handed back the cached contentView instead of building a new one;
     * subclasses can read it to skip re-initialisation.
     */
    protected boolean viewReused = false;
    protected boolean lazyLoadPending = false;
    public BaseActivity activity;
    public LayoutInflater layoutInflater;
    public View contentView;
    public Resources resources;
    /**
     * Whole seconds since the epoch, truncated to int; set in onCreate and onDestroy and used by
     * onDone to compute the stay duration.
     */
    private int createTime, destroyTime;

    @Override
    public void onRefreshStart() {
    }

    @Override
    public void onRefreshEnd() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (BaseActivity) getActivity();
        layoutInflater = LayoutInflater.from(activity);
        resources = getResources();
        // Resets the shared page id both here and in onResume, so each new or resumed fragment
        // starts from 0.
        AppContext.fromPageId = 0;
        LogUtil.debug("BaseFragment 周期 onCreate -> this = " + this);
        createTime = (int) (System.currentTimeMillis() / 1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the view only when none is cached; onDestroyView nulls contentView, so the reuse
        // branch runs only while the cached view is still held.
        if (contentView == null) {
            viewReused = false;
            contentView = createContentView(inflater, container);
        } else {
            viewReused = true;
            // A View can have only one parent, so the cached view is detached from its old
            // container before the framework attaches it again, otherwise adding it would throw.
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
        }
        // The base createContentView returns null, so an empty placeholder View is returned
        // instead of null.
        return contentView != null ? contentView : new View(activity);
    }

    /**
     * 创建具体的内容View，由子类进行实现，以便于在onCreateView()中实现对View的重用功能。
     */
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.debug("BaseFragment lifeCycle onActivityCreated! this = " + this);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        AppContext.fromPageId = 0;
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 计划懒加载。
     */
    protected void scheduleLazyLoad() {
        // Marks the load as pending and runs onLazyLoad right away; performLazyLoad later consumes
        // that flag.
        lazyLoadPending = true;
        onLazyLoad();
    }

    /**
     * 执行计划好的懒加载。
     */
    public void performLazyLoad() {
        // The flag is cleared before the hook runs, so repeated calls do nothing until
        // scheduleLazyLoad sets it again.
        if (lazyLoadPending) {
            lazyLoadPending = false;
            onLazyUnload();
        }
    }

    protected void onLazyLoad() {

    }

    protected void onLazyUnload() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.debug("BaseFragment lifeCycle onDetach! this = " + this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
        LogUtil.debug("BaseFragment lifeCycle onDestroyView! this = " + this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.debug("BaseFragment lifeCycle onDestroy! this = " + this);
        // The instanceof check is false for null, so the leading null test does not change the
        // result.
        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).removeLifecycleListener(this);
        }
        onDestroyCleanup();
        // destroyTime must be set before onDone, which reads it. Example: created at 1000 s and
        // destroyed at 1090 s gives a reported duration of 90.
        destroyTime = (int) (System.currentTimeMillis() / 1000);
        onDone();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        VdsAgent.onFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
        LogUtil.debug("BaseFragment lifeCycle onHiddenChanged! hidden = " + hidden + ", this = " + this);
        // Uses the activity set in onCreate and passes the activity's class name, not the
        // fragment's, as the key.
        LifecycleDispatcher.dispatchVisibility(activity.getClass().getName(), hidden);
    }

    protected int getPageType(){
        return 0;
    }

    protected String getPageTypeId(){
        return "";
    }


    /**
     * 界面被销毁之前的资源清理方法。由各子类进行具体的实现。
     */
    public void onDestroyCleanup() {

    }

    public void onPageIndexChanged(int curIndex) {

    }

    // 页面销毁时上报页面停留时长
    private void onDone() {
        // Reporting needs a non-zero page type from a subclass, a non-empty type id, and the
        // page_duration_open setting, which defaults to false when absent.
        if(getPageType() != 0 && !TextUtils.isEmpty(getPageTypeId())) {
            boolean pageGlobalConfig = AppSettings.getInstance().getBooleanWithDefault("page_duration_open",false);
            if(pageGlobalConfig) {
                LogUtil.debug("统计页面销毁了type:" + getPageType() + ",typeId:" + getPageTypeId());
                // Passes start, end and duration in seconds together with the page type and id;
                // the result is handled by PageTimeCallback bound to this fragment.
                AppController.getInstance(AppContext.baseContext).reportDuration(createTime, destroyTime, destroyTime - createTime, getPageType(), getPageTypeId(), new PageTimeCallback(this));
            }
        }
    }

    protected View createTagView(final String title) {
        TextView fansLibTab = new TextView(activity);
        // Titles longer than six characters are cut to their first six plus "...", so "abcdefgh"
        // shows "abcdef..."; ellipsize and one max line also cap the width.
        fansLibTab.setText(title.length() > 6 ? title.substring(0, 6) + "..." : title);
        fansLibTab.setTextColor(resources.getColor(R.color.pink_color));
        fansLibTab.setTextSize(14f);
        fansLibTab.setGravity(Gravity.CENTER);
        fansLibTab.setMaxLines(1);
        fansLibTab.setEllipsize(TextUtils.TruncateAt.END);
        // Padding is 10 dp horizontally and 3 dp vertically, converted to pixels for the current
        // screen density.
        int pad_horizontal = ScreenUtils.dpToPx(10f);
        int pad_vertical = ScreenUtils.dpToPx(3f);
        fansLibTab.setPadding(pad_horizontal, pad_vertical, pad_horizontal, pad_vertical);
        fansLibTab.setBackgroundResource(R.drawable.product_detail_style_drawable_tag_bg);
        // The click listener comes from createTagClickListener, which by default builds a
        // SearchKeywordClick for this fragment and title.
        DebouncedClickListener mOnItemClickListener = createTagClickListener(title);
        fansLibTab.setOnClickListener(mOnItemClickListener);
        return fansLibTab;
    }

    DebouncedClickListener createTagClickListener(String title) {
        return new SearchKeywordClick(this, title);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
