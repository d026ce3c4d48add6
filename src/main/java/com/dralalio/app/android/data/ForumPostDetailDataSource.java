/*
 * Supplies the data for a forum post detail screen. A full load chains three requests. First the
 * thread detail is fetched, and ThreadDetailParser fills threadInfo and a fresh adapterModel. Then
 * ThreadDetailCallback fetches recommendations, which RecommendParser adds. Finally
 * ForumRecommendCallback fetches the first reply page, which ReplyListParser parses. Each
 * subscriber passes the caller's observer on to the next step. A load-more only fetches the next
 * reply page. Every step reads and writes the shared fields threadInfo, adapterModel, replyCount
 * and the paging cursor. Each request overwrites subscription, so cancel hands only the latest one
 * to RequestUtils.cancelRequest.
 */
package com.dralalio.app.android.data;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.event.AppEventK;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;
import com.dralalio.app.android.ui.page.forum.detail.api.ForumPostApi;
import com.dralalio.app.android.ui.page.forum.detail.model.ForumPostDetailAdapterModel;
import com.dralalio.app.android.ui.page.forum.detail.model.ForumPostPathInfo;
import com.dralalio.app.android.ui.page.forum.detail.model.ForumPostRecommendListModel;
import com.dralalio.app.android.ui.page.forum.detail.model.ThreadInfo;
import com.dralalio.app.android.utils.RequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:帖子详情页面的数据源
 */
public class ForumPostDetailDataSource extends BaseListLoader {

    /**
     * Cast from the BaseActivity given to the constructor. The chain's subscribers use it to
     * deliver errors on the UI thread.
     */
    ForumPostDetailActivity activity;
    //帖子信息
    public ThreadInfo threadInfo = new ThreadInfo();
    /**
     * While true, ThreadDetailParser parses the thread info again. When false, it keeps the
     * current threadInfo. setFilters sets it back to true.
     */
    public boolean needThreadInfo = true;
    public List<CYZSModel> items = new ArrayList<>();
    /**
     * Replaced on every full load and on every refreshed reply page, so a reference kept from
     * earlier may no longer be the model being filled.
     */
    public ForumPostDetailAdapterModel adapterModel;
    /**
     * Reset to 0 by a full load. Before a load-more page is parsed it takes the size of the
     * model's list, and a parse error sets it back to 0.
     */
    public int replyCount = 0;
    //帖子id
    String threadId;
    public boolean hotOrder;
    public boolean followOnly;
    public boolean hideOwner;
    public ForumPostPathInfo pathInfo;
    //isError字段
    public boolean hasError;
    //强制刷新
    public boolean forceRefresh;

    //分页相关
    public String pageCursor;
    /**
     * Read only when the recommendation step requests the first reply page. A load-more sends 0
     * instead.
     */
    public int pageIndex;

    private rx.Subscription subscription;

    //设置分页条件数据
    public void setCursor(String cursor, int index) {
        this.pageCursor = cursor;
        this.pageIndex = index;
    }

    //重置分页条件
    public void resetCursor() {
        // The cursor is reset to the string "0", not null.
        this.pageCursor = "0";
        this.pageIndex = 0;
    }

    //设置过滤条件
    public void setFilters(boolean forceRefresh, boolean followOnly, boolean hideOwner) {
        this.forceRefresh = forceRefresh;
        // setFilters always clears hotOrder, so the next reply request sends 0 for ordering.
        this.hotOrder = false;
        this.followOnly = followOnly;
        this.hideOwner = hideOwner;
        needThreadInfo = true;
    }
    @Override
    public CYZSBaseListModel createListModel() {
        // Same type as adapterModel but a separate object, created through newAdapterModel.
        return newAdapterModel();
    }

    public ForumPostDetailAdapterModel newAdapterModel() {
        return new ForumPostDetailAdapterModel();
    }

    @Override
    protected boolean loadFromCache(rx.Observer callback) {
        // Never serves from cache, so every load goes to the network.
        return false;
    }

    @Override
    protected void onItemsAdded(List list, int status) {

    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(subscription);
    }


    public ForumPostDetailDataSource(BaseActivity activity, String threadId) {
        // Throws ClassCastException if the activity is not a ForumPostDetailActivity.
        this.activity = (ForumPostDetailActivity) activity;
        this.threadId = threadId;
    }
    @Override
    protected void loadData(rx.Observer callback, boolean loadMore) {
        if (loadMore) {
            // Load-more skips the thread detail and recommendation steps and sends the stored
            // cursor.
            requestPage(pageCursor, true, 0, callback);
        } else {
            // Count and model are reset before the chain starts, so ThreadDetailParser fills an
            // empty model.
            replyCount = 0;
            adapterModel = new ForumPostDetailAdapterModel();
            //获取回复内容之前需要维护一个threadInfo
            subscription = ForumPostApi.fetchThreadDetail(threadId, JsonElement.class)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .map(new ThreadDetailParser(this))
                    .subscribe(new ThreadDetailCallback(this,callback));
        }
    }

    @Override
    protected void onItemsChanged(List list, int status) {

    }

    /**
     * 请求推荐数据
     */
    void requestRecommend(String threadId, final rx.Observer<ForumPostDetailAdapterModel> callback) {

        // Unlike requestPage, there is no observeOn here, so ForumRecommendCallback is not moved
        // to the main thread before it starts the reply request.
        subscription = ForumPostApi.fetchRecommend(threadId, ForumPostRecommendListModel.class)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new RecommendParser(this))
                .subscribe(new ForumRecommendCallback(this,callback));
    }
    /**
     * 请求回复分页数据
     * @param cursor    分页批标示
     * @param loadMore true 为加载更多，false为刷新
     * @param pageIndex 分页索引
     * @param callback  传递过来的回调
     */
    final void requestPage(String cursor, boolean loadMore, int pageIndex,
                              final rx.Observer<ForumPostDetailAdapterModel> callback) {
        // The reply request is the only step that switches to the main thread before the caller's
        // observer runs. A showAllComment of 1 sends 0 for that argument, and any other value
        // sends 1. hotOrder sends 1 or 0.
        subscription = ForumPostApi.fetchReplyList(
                threadId,
                cursor,
                getPageSize(),
                pageIndex,
                threadInfo.showAllComment == 1 ? 0 : 1,
                getPage(loadMore),
                this.hotOrder ? 1 : 0,
                JsonElement.class)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new ReplyListParser(this, loadMore))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
    //点赞动画
    public void playLikeAnimation(final ImageView view, final boolean liked) {
        // The shrink plays first: 350 ms, accelerating, from 1.25x down to 0.1x. Its listener then
        // swaps the icon and starts this set. The set grows from 0.1x to 1.4x over 200 ms, then,
        // offset by 200 ms, scales by 0.7143 over 150 ms. Since 1.4 × 0.7143 ≈ 1.0, it ends near
        // full size. Every scale pivots on the view's centre.
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation outAnimation = new ScaleAnimation(1.25f, 0.1f, 1.25f, 0.1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        ScaleAnimation scaleInAnimation = new ScaleAnimation(0.1f, 1.4f, 0.1f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        ScaleAnimation scaleInAnimation2 = new ScaleAnimation(1.0f, 0.7143f, 1.0f, 0.7143f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        outAnimation.setDuration(350);
        scaleInAnimation.setDuration(200);
        scaleInAnimation2.setDuration(150);
        scaleInAnimation2.setStartOffset(200);
        set.addAnimation(scaleInAnimation);
        set.addAnimation(scaleInAnimation2);
        set.setInterpolator(new DecelerateInterpolator());
        // The set's own listener does nothing. The icon swap happens in ImageLikeAnimationListener
        // when the shrink ends.
        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }


            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

        });
        outAnimation.setInterpolator(new AccelerateInterpolator());
        outAnimation.setAnimationListener(new ImageLikeAnimationListener(this,view,liked,set));
        view.startAnimation(outAnimation);
    }

    /**
     * Sends 1 when the thread is already collected and 0 otherwise. CollectCallback flips
     * info.hasCollected only when the server reports success.
     */
    public void toggleCollect(final Context context, final String forumId, final ThreadInfo info) {
        ForumController mController = ForumController.getInstance(context);
        mController.collectThread(forumId, info.hasCollected ? 1 : 0,new CollectCallback(this,info,context,forumId));
    }
    //发送通知
    void postFollowEvent(EventType eventType, String id, boolean follow) {
        // The bundle carries the id under key_id and the new state under key_follow. The event is
        // posted on the default EventBus.
        Bundle bundle = new Bundle();
        bundle.putString("key_id", id);
        bundle.putBoolean("key_follow", follow);
        AppEventK appEventMessage = new AppEventK(eventType, bundle);
        org.greenrobot.eventbus.EventBus.getDefault().post(appEventMessage);
    }
}
