/*
 * Runs the same optimistic follow flow as CYZSFollowLay, through NewFollowClickListener and the
 * New handler classes, but shows state through the selected flag of a background TextView, a
 * shadow colour and a label. followByType guards with requestPending, saves the state, flips it
 * and calls the controller for followType. dispatchResult feeds handleResult, which rolls back on
 * failure, toasts unless silent, and notifies the callback on the UI thread. EventBus registration
 * starts in initView and ends in onDestroy; onEventMainThread syncs events with a matching type
 * and id unless ignoreEvent marks the view's own post.
 */
package com.dralalio.app.android.widget.follow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.FashionController;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.controller.SocialController;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.event.AppEventK;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.kotlin.custom.CYZSShadowLayout;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.lifecycle.LifecycleDispatcher;
import com.dralalio.app.android.widget.CYZSFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件描述：带阴影样式的关注框
 */
public class CYZSNewFollowLay extends CYZSFrameLayout {

    /**
     * Used for the controllers and cast to BaseActivity in notifyCallback.
     */
    Context context;

    private int styleType;

    /**
     * Found by the btn_follow_bg id; only its selected state changes.
     */
    private TextView followText;

    /**
     * Found by the btn_follow_text id and holds the label text.
     */
    private TextView label;

    /**
     * Null until bind; the follow methods use it without a check.
     */
    Followable target;

    ResultCallback callback;

    /**
     * 0 user, 1 suit tag, 2 forum channel, 3 fashion topic, as mapped in mapFollowType.
     */
    private int followType;

    private boolean silent = false;

    /**
     * 样式变化是阴影的变化
     */
    private CYZSShadowLayout shadowLayout;

    /**
     * 用于在post EVENT时，接收者无需处理此事件的标记
     */
    private boolean ignoreEvent = false;

    /**
     * 请求进行中标记，以及请求前（或事件同步后）的关注状态
     */
    private boolean requestPending = false;

    /**
     * Saved by followByType and replaced by synced events; read only when a request fails.
     */
    private boolean stateBeforeRequest;

    /**
     * 供回调类转发服务器返回结果
     */
    static void dispatchResult(CYZSNewFollowLay lay, boolean result, String msg) {
        // Package-level static entry into the private handleResult.
        lay.handleResult(result, msg);
    }

    /**
     * @param context
     * @param attrs
     * @param defStyleAttr 默认样式
     */
    public CYZSNewFollowLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 解析属性
        readAttributes(context, attrs);
        initView(context);
    }

    public CYZSNewFollowLay(Context context) {
        // With null attributes, style and follow type both fall back to 0.
        this(context, null);
    }

    public CYZSNewFollowLay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 解析控件属性
     * 
     * @param context
     * @param attrs 关注属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // Index 0 is the style and index 1 the follow type within FollowStatus.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FollowStatus);

        try {
            styleType = a.getInt(0, 0);
            followType = a.getInt(1, 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            a.recycle();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEventK event) {
        LogUtil.debug("Follow id:" + event.getType() + ",bundle:" + event.getExtras()
                + ",currentThread:" + Thread.currentThread().getName());

        // Only the first event after this view's own post is skipped, whatever its type.
        if (ignoreEvent) {
            // 事件提交到EventBus之前已处理，此处无需再处理
            // 此标记仅在post和onEventMainThread同线程时有效
            ignoreEvent = false;
        } else if (mapFollowType(event.getType()) == followType) {
            Bundle bundle = event.getExtras();
            if (bundle != null && target != null
                    && TextUtils.equals(bundle.getString("key_id"), target.getId())) {
                boolean follow = bundle.getBoolean("key_follow");
                // A request still pending that later fails rolls back to this synced value.
                stateBeforeRequest = follow;
                target.setFollow(follow);
                updateState(target.isFollow());
            }
        }
    }

    private int mapFollowType(EventType type) {
        // Unmapped event types give -1, which no follow type matches.
        int followType = -1;

        switch (type) {
            case FOLLOW_USER:
                followType = 0;
                break;
            case FOLLOW_SUIT_TAG:
                followType = 1;
                break;
            case FOLLOW_FORUM_CHANNEL:
                followType = 2;
                break;
            case FOLLOW_FASHION:
                followType = 3;
                break;
        }

        return followType;
    }

    /**
     * 初始化View
     * 
     * @param context
     */
    private void initView(Context context) {

        this.context = context;

        // Inflated into this layout; the three views looked up below come from it.
        LayoutInflater.from(context).inflate(R.layout.cyzs_new_follow_lay, this);
        label = (TextView) findViewById(R.id.btn_follow_text);
        followText = (TextView) findViewById(R.id.btn_follow_bg);
        shadowLayout = (CYZSShadowLayout) findViewById(R.id.shadow);

        LifecycleDispatcher.addListener(this.context.getClass().getName(), this);

        // Every instance subscribes here and unsubscribes in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void setFollowType(int followType) {
        // Takes effect for the next click and for event matching.
        this.followType = followType;
    }

    /**
     * 设置信息UI及绑定数据
     * 
     * @param target 关注的对象
     */
    public void bind(final Followable target) {
        // target must be non-null; each call replaces the click listener.
        this.target = target;
        updateState(target.isFollow());
        setOnClickListener(new NewFollowClickListener(this));
    }

    /**
     * 依据状态来更新UI
     * 
     * @param follow
     */
    private void updateState(boolean follow) {
        // Styles 0, 1 and 2 behave the same: the background is selected when followed, and the
        // shadow is cleared when followed or tinted when not.
        switch (styleType) {
            case 0:
                // 修改选中状态
                followText.setSelected(follow);
                // 刷新
                followText.invalidate();
                // 阴影的颜色
                shadowLayout.setShadowColor(
                        follow ? Color.TRANSPARENT : ContextCompat.getColor(getContext(), R.color.cyzs_bc5ffe_transparent_20));
                break;
            case 1:
                followText.setSelected(follow);
                // 刷新
                followText.invalidate();
                // 阴影的颜色
                shadowLayout.setShadowColor(
                        follow ? Color.TRANSPARENT : ContextCompat.getColor(getContext(), R.color.cyzs_bc5ffe_transparent_20));
                break;
            case 2:
                followText.setSelected(follow);
                // 刷新
                followText.invalidate();
                // 阴影的颜色
                shadowLayout.setShadowColor(
                        follow ? Color.TRANSPARENT : ContextCompat.getColor(getContext(), R.color.cyzs_bc5ffe_transparent_20));
                break;
            default:
                // 无需处理
                break;
        }

        // Runs for every style, so unknown styles still get the label.
        label.setText(follow ? "已关注" : "关注");
    }

    /**
     * 服务器接口的实现按照关注类型分别调用
     */
    final void followByType() {
        // Clicks during a pending request are ignored.
        if (requestPending) {
            return;
        }
        // Captured before the flip, so a failure restores the pre-click state.
        stateBeforeRequest = target.isFollow();

        // Unknown followType values do nothing and leave requestPending false.
        switch (followType) {
            case 0:
                requestPending = true;
                followUser();
                break;
            case 1:
                requestPending = true;
                followSuitTag();
                break;
            case 2:
                requestPending = true;
                followForumChannel();
                break;
            case 3:
                requestPending = true;
                followFashion();
                break;
        }
    }

    /**
     * 关注时尚话题( 1:收藏 0:取消 )
     */
    private void followFashion() {
        // The state is flipped and shown before the request. handleResult restores the saved
        // state if the request fails.
        target.setFollow(!target.isFollow());
        updateState(target.isFollow());
        // Sends 1 when the flipped state is followed, 0 otherwise.
        FashionController.getInstance(context).collectTopic(target.isFollow() ? 1 : 0,
                target.getId(), new NewFollowFashionHandler(this));
    }

    /**
     * 关注标签(1:收藏，0:取消)
     */
    private void followSuitTag() {
        target.setFollow(!target.isFollow());
        updateState(target.isFollow());

        SuitController.getInstance(context).collectTag(target.isFollow() ? 1 : 0, target.getId(),
                new NewFollowSuitTagHandler(this));
    }

    /**
     * 关注用户
     */
    private void followUser() {
        target.setFollow(!target.isFollow());
        updateState(target.isFollow());

        // True after the flip means a follow request; each direction has its own handler class.
        if (target.isFollow()) {
            SocialController.getInstance(context).follow(target.getId(),
                    new NewFollowUserHandler(this));
        } else {
            SocialController.getInstance(context).unfollow(target.getId(),
                    new NewFollowUserCallback(this));
        }
    }


    /**
     * 关注频道(type:1收藏，0取消)
     */
    private void followForumChannel() {
        target.setFollow(!target.isFollow());
        updateState(target.isFollow());
        ForumController.getInstance(context).collectChannel(target.isFollow() ? 1 : 0,
                target.getId(), new NewFollowForumChannelHandler(this));
    }

    /**
     * 处理服务器返回结果
     *
     * @param result 成功与否(成功后无需处理)
     * @param msg 错误消息
     */
    private void handleResult(boolean result, String msg) {
        // Rollback restores the state saved before the request (or synced by an event since).
        requestPending = false;
        // Example: a followed target is clicked and becomes unfollowed; on failure it returns to
        // followed and the view is redrawn.
        if (!result) { // 若失败，恢复关注状态
            target.setFollow(stateBeforeRequest);
            updateState(target.isFollow()); // 更新UI
        }
        // After any rollback, target.isFollow picks the success text; failures show msg or the
        // default text.
        showToast(result, msg);
        notifyCallback(result);
    }

    /**
     * 提示
     *
     * @param result 消息结果
     * @param msg 错误信息
     */
    private void showToast(boolean result, String msg) {
        // 弹出关注提示
        if (!silent) {
            if (target.isFollow()) {
                if (result) {
                    ImageLoadUtils.showToast("关注成功");
                } else {
                    ImageLoadUtils.showToast(TextUtils.isEmpty(msg) ? "操作失败" : msg);
                }
            } else {
                if (result) {
                    ImageLoadUtils.showToast("操作成功");
                } else {
                    ImageLoadUtils.showToast(TextUtils.isEmpty(msg) ? "操作失败" : msg);
                }
            }
        }
    }

    /**
     * 发送关注事件；通知其它角色同步关注状态
     *
     * @param followType 事件类型
     * @param id 关注的对象
     * @param follow 被关注的状态
     */
    final void postFollowEvent(EventType followType, String id, boolean follow) {
        Bundle bundle = new Bundle();
        bundle.putString("key_id", id);
        bundle.putBoolean("key_follow", follow);

        AppEventK event = new AppEventK(followType, bundle);
        // Set before posting because EventBus can deliver to this registered view during a post
        // made on the main thread.
        ignoreEvent = true;

        EventBus.getDefault().post(event);
    }

    /**
     * 关注状态更新
     *
     * @param result
     */
    private void notifyCallback(boolean result) {
        // When a callback is set, context must be a BaseActivity.
        if (callback != null) {
            ((BaseActivity) context).runOnUiThread(new NewFollowStateRunnable(this, result));
        }
    }
}
