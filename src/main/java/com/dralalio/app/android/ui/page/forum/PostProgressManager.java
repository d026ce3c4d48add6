/*
 * A process-wide singleton shows upload progress rows in a vertical LinearLayout that is moved
 * into whichever screen attaches it. At most one topic upload (type 1) and one upload of any other
 * type are tracked at a time, through the two shown flags. addProgress creates a row,
 * attachToActivity places the container in the host's root RelativeLayout, and removeProgress or
 * clearAll take rows away. A local broadcast with "isShow" false is sent while a topic is in
 * progress, and true once none remains.
 */
package com.dralalio.app.android.ui.page.forum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dralalio.app.android.bean.PostProgressBean;
import com.dralalio.app.android.ui.CYZSShareTextActivity;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.forum.post.MultiImageChooser;
import com.dralalio.app.android.ui.page.forum.post.PostActivity;
import com.dralalio.app.android.ui.page.forum.post.filter.EditPhotoActivity;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewer;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.PostProgressLayout;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

public class PostProgressManager {
    private LinearLayout container;
    /**
     * Beans of the rows currently held. ensureContainer uses this list to rebuild rows if the
     * container has to be created anew.
     */
    private ArrayList<PostProgressBean> progressBeans = new ArrayList<>();
    private PostProgressManager() {
    }

    private ViewGroup parentGroup;
    private static PostProgressManager instance;
    private static Context appContext;
    private boolean hasTopicShown = false;
    private boolean hasReplyShown = false;

    /**
     * Double-checked creation under the class lock. Only the first caller's context is stored;
     * later calls return the existing instance and ignore their argument.
     */
    public static PostProgressManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PostProgressManager.class) {
                if (instance == null) {
                    appContext = context;
                    instance = new PostProgressManager();
                }
            }
        }
        return instance;
    }

    /**
     * A second bean of a kind already in progress is dropped without adding a row.
     */
    public void addProgress(PostProgressBean bean) {
        if (tryMarkShown(bean)) {
            return;
        }
        // tryMarkShown has already set the flag, so this is true both for a new topic and for a
        // reply added while a topic is still shown.
        if (hasTopicShown) {
            Intent intent = new Intent("cyzs_change_post_forum_btn");
            intent.putExtra("isShow", false);
            BroadcastSender.getLocalBroadcastManager().sendBroadcast(intent);
        }
        ensureContainer();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every row after the first gets a 0.5dp top margin as a divider.
        params.setMargins(0, container.getChildCount() > 0 ? ScreenUtils.dpToPx(0.5f) : 0, 0, 0);
        progressBeans.add(bean);
        PostProgressLayout progressLayout = new PostProgressLayout(appContext);
        progressLayout.setData(bean);
        progressLayout.startUpload();
        // The tag "postProgress_" plus the type is what findProgressLayout searches for.
        progressLayout.setTag("postProgress_" + bean.type);
        container.addView(progressLayout, params);
    }

    /**
     * Attaches only when canShow allows it and the host's first content child is a RelativeLayout;
     * other root layouts are left untouched.
     */
    public void attachToActivity(Activity mActivity, Fragment fragment) {
        if (!canShow(mActivity, fragment)) {
            LogUtil.debug("return cause already shown");
            return;
        }
        Activity host = mActivity != null ? mActivity : fragment.getActivity();
        if (host == null) {
            return;
        }
        ensureContainer();
        View content = ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0);
        if (content instanceof RelativeLayout) {
            // The container is detached from its previous parent first, because a view that
            // already has a parent cannot be added to another.
            if (parentGroup != null) {
                parentGroup.removeView(container);
            } else if (container.getParent() != null && container.getParent() instanceof ViewGroup) {
                ((ViewGroup) container.getParent()).removeView(container);
            }
            try {
                ((RelativeLayout) content).addView(container, createLayoutParams());
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // The new parent is remembered so detachFromActivity can remove the container without
            // looking it up again.
            parentGroup = (ViewGroup) content;
        }
    }

    /**
     * The container is created lazily. If beans already exist, a row is rebuilt for each one and
     * given its data.
     */
    private void ensureContainer() {
        if (container == null) {
            container = new LinearLayout(appContext);
            container.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < progressBeans.size(); i++) {
                PostProgressLayout layout = new PostProgressLayout(appContext);
                layout.setData(progressBeans.get(i));
                container.addView(layout);
            }
        }
    }

    /**
     * Uses the same guards as canShow except the finishing check, so a finishing activity can
     * still detach the container.
     */
    public void detachFromActivity(Activity mActivity, Fragment fragment) {
        if ((mActivity == null && fragment == null) || (fragment != null && fragment.getContext() == null) || isActivityBlocked(mActivity) || isFragmentBlocked(fragment)) {
            return;
        }
        if (parentGroup != null) {
            parentGroup.removeView(container);
            parentGroup = null;
        } else {
            Activity host = mActivity != null ? mActivity : fragment.getActivity();
            View content = host == null ? null : ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0);
            if (content instanceof RelativeLayout) {
                ((RelativeLayout) content).removeView(container);
            }
        }
    }

    /**
     * Wrap-content size with a 48dp top margin, placing the container below that offset in the
     * host RelativeLayout.
     */
    public RelativeLayout.LayoutParams createLayoutParams() {
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeParams.setMargins(0, ScreenUtils.dpToPx(48f), 0, 0);
        return relativeParams;
    }

    public PostProgressLayout findProgressLayout(int type) {
        if (container == null) {
            return null;
        }
        View target = container.findViewWithTag("postProgress_" + type);
        if (target instanceof PostProgressLayout) {
            return (PostProgressLayout) target;
        }
        return null;
    }

    /**
     * True only when at least one host is given, the activity is not finishing, the fragment has a
     * context, and neither host is a blocked screen.
     */
    public boolean canShow(Activity mActivity, Fragment fragment) {
        return (mActivity != null || fragment != null) && (mActivity == null || !mActivity.isFinishing()) && (fragment == null || fragment.getContext() != null) && !isActivityBlocked(mActivity) && !isFragmentBlocked(fragment);
    }

    private boolean isFragmentBlocked(Fragment fragment) {
        return false;
    }

    /**
     * A null activity is never blocked, because instanceof is false for null.
     */
    private boolean isActivityBlocked(Activity mActivity) {
        return (mActivity instanceof PostActivity || mActivity instanceof CYZSShareViewChooser || mActivity instanceof EditPhotoActivity || mActivity instanceof ImageZoomViewer || mActivity instanceof ImageZoomViewerPager || mActivity instanceof CYZSShareTextActivity || mActivity instanceof MultiImageChooser);
    }

    public void removeProgress(View progressLayout, PostProgressBean bean) {
        if (container == null) {
            return;
        }
        container.removeView(progressLayout);
        progressBeans.remove(bean);
        resetFlag(bean);
        // The button-show broadcast goes out only when no topic remains, for example after
        // removing a topic, or after removing a reply while no topic is tracked.
        if (!hasTopicShown) {
            Intent intent = new Intent("cyzs_change_post_forum_btn");
            intent.putExtra("isShow", true);
            BroadcastSender.getLocalBroadcastManager().sendBroadcast(intent);
        }
    }

    /**
     * Does nothing if the container was never created; otherwise it empties all rows, resets both
     * flags and always broadcasts "isShow" true.
     */
    public void clearAll() {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        progressBeans.clear();
        hasReplyShown = false;
        hasTopicShown = false;
        Intent intent = new Intent("cyzs_change_post_forum_btn");
        intent.putExtra("isShow", true);
        BroadcastSender.getLocalBroadcastManager().sendBroadcast(intent);
    }

    /**
     * Type 1 clears the topic flag; every other type clears the reply flag.
     */
    public void resetFlag(PostProgressBean bean) {
        if (bean.type == 1) {
            hasTopicShown = false;
        } else {
            hasReplyShown = false;
        }
    }

    /**
     * Returns true when a bean of the same kind is already shown. Otherwise it sets that kind's
     * flag and returns false, so the check and the mark happen in one call.
     */
    private boolean tryMarkShown(PostProgressBean bean) {
        if (bean.type == 1) {
            if (hasTopicShown) {
                return true;
            } else {
                hasTopicShown = true;
            }
        } else {
            if (hasReplyShown) {
                return true;
            } else {
                hasReplyShown = true;
            }
        }
        return false;
    }

    public boolean isTopicShown() {
        return hasTopicShown;
    }

    public boolean isReplyShown() {
        return hasReplyShown;
    }
}
