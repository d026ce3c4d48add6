/*
 * Shows a three-column grid of picture groups for the tag passed in the intent, with a floating
 * title bar. Each load result updates the bar title. When an AppEvent has asked for a sync, the
 * result also posts the shared list of picture group entries on the EventBus. Registration happens
 * in onCreate and removal in onDestroy, which also clears that static list.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.tag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseGridRecyclerActivity;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.fashion.picture.groups.tag.adapter.PictureGroupsTagAdapter;
import com.dralalio.app.android.ui.page.fashion.picture.groups.tag.loader.PictureGroupsTagLoader;
import com.dralalio.app.android.ui.page.fashion.picture.groups.tag.model.PictureGroupsTagAdapterModel;
import com.dralalio.app.android.widget.CYZSTitleView;
import com.dralalio.app.android.widget.ShareActionListener;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PictureGroupsTagActivity extends BaseGridRecyclerActivity implements ShareActionListener {

    /**Top View**/
    private CYZSTitleView titleView;

    /**
     * Set by an AppEvent with "from" 1; the next load result posts the entry list and clears this
     * flag.
     */
    private boolean pendingSync = false;

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    protected ResultHandler createDataModel() {
        return newLoader();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    protected PictureGroupsTagAdapter newAdapter() {
        return new PictureGroupsTagAdapter(this);
    }

    protected PictureGroupsTagLoader newLoader() {
        // getExtras() is null for an intent with no extras, so the activity must be launched with
        // a "tag" extra, as start does.
        return new PictureGroupsTagLoader(getIntent().getExtras().getString("tag"));
    }

    @Override
    protected void onLoadResult(boolean isAppend, DataMessage message) {
        // The bar title follows the loader's title, which only a first page with a non-empty title
        // sets, so appended pages leave it alone.
        super.onLoadResult(isAppend, message);
        //判断是否有标题
        if(!TextUtils.isEmpty(((PictureGroupsTagLoader) dataModel).title))
            titleView.setTitle(((PictureGroupsTagLoader) dataModel).title);

        // The event carries every entry collected so far, including the page just loaded. Clearing
        // the flag stops later results from posting again.
        if(pendingSync){
            Bundle b = new Bundle();
            //检视已选
            b.putParcelableArrayList("pictureGroupIds",PictureGroupsTagAdapterModel.pictureGroupIds);
            AppEvent event = new AppEvent(EventType.HANDLE_DATA,b);
            EventBus.getDefault().post(event);
            pendingSync = false;
        }
    }

    @Override
    public void onRefreshRequested() {
        super.onRefreshRequested();
        // Clears the static list so entries from earlier pages are not kept beside the reloaded
        // ones.
        PictureGroupsTagAdapterModel.pictureGroupIds.clear();
    }

    @Override
    protected void setupBottomLayout(FrameLayout frameLayout) {
        //设置浮层
        titleView = new CYZSTitleView(this);
        titleView.setScrollCallback(this);
        titleView.setFitsSystemWindows(true);
        titleView.setTitleVisibleOnScroll(true);
        titleView.bindScrollView(recyclerView);
        frameLayout.addView(titleView);
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        //设置横跨项宽度
        setupSpanSizeLookup();
    }

    @Override
    protected int getColumnCount() {
        return 3;
    }

    @Override
    protected int getFooterSpacing() {
        return 8;
    }

    @Override
    protected int getHeaderSpacing() {
        return 8;
    }

    /**
     * 设置Span
     */
    private void setupSpanSizeLookup(){
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // The cast needs a GridLayoutManager already set on the recycler view; the lookup reads
        // the item and column counts on every call.
        layoutManager.setSpanSizeLookup(new PictureGroupsSpanSizeLookup(this));
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(AppEvent event){
        // Runs on a background thread. Only extras with "from" 1 mark a pending sync and start
        // loading the next page.
        if(event.getExtras().getInt("from") == 1){
            pendingSync = true;
            loadMoreData();
        }
    }

    public static void start(Context context,String tag){
        Intent intent = new Intent(context,PictureGroupsTagActivity.class);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    @Override
    public void shareClick(View v) {
        // shareInfo is static and set from the first response that has one; until then the tap
        // does nothing.
        if(PictureGroupsTagAdapterModel.shareInfo != null){
            CYZSShareViewChooser.startType39Share(PictureGroupsTagActivity.this, PictureGroupsTagAdapterModel.shareInfo.link, PictureGroupsTagAdapterModel.shareInfo.content, PictureGroupsTagAdapterModel.shareInfo.title, PictureGroupsTagAdapterModel.shareInfo.image);
        }
    }

    @Override
    public void backClick(View v) {
        goBack(v);
    }

    @Override
    protected void scrollToTop() {
        // After the base scroll, the bar's scroll effect is reset. The cast expects child 0 of
        // bottomLayout to be the title view.
        super.scrollToTop();
        //重置上滚效果
        ((CYZSTitleView) bottomLayout.getChildAt(0)).resetState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the static list means the next tag page starts with no entries.
        PictureGroupsTagAdapterModel.pictureGroupIds.clear();
    }
}
