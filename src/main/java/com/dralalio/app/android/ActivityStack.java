/*
 * Tracks the app's live activities in one process-wide stack, with the most recently pushed
 * activity on top, and separately holds the main activity reference. Activities are pushed and
 * removed as they come and go, and finishActivity and finishAllActivities also drop the entries
 * they finish. Each change in stack size may update AppContext.isVisiableHomeMenu: a push that
 * reaches five entries turns it on, and shrinking to one entry or none turns it off. exitApp
 * finishes everything and, when a patch flag asks for it, kills the process.
 */
package com.dralalio.app.android;

import android.app.Activity;
import android.content.Context;

import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.tinker.TinkerFlags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Stack;

public class ActivityStack {
    /**
     * Created lazily by getInstance without locking. The constructor also creates the shared
     * static stack, so the stack methods, including the static getActivityList, need getInstance
     * to have run first.
     */
    private static ActivityStack instance;
    /**
     * Activity栈
     */
    private static Stack<Activity> activityStack;

    private ActivityStack() {
        activityStack = new Stack<Activity>();
    }

    public boolean isStackEmpty() {
        return activityStack.isEmpty();
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    private MainActivity mainActivity;

    /**
     * 判断主页面activity实例是否为空
     */
    public boolean isMainActivityNull() {
        return mainActivity == null;
    }

    /**
     * 赋值主页面
     */
    public void setMainActivity(MainActivity activity) {
        mainActivity = activity;
    }

    /**
     * 清空主页面
     */
    public void clearMainActivity() {
        mainActivity = null;
    }

    /**
     * 添加Activity到栈
     */
    public void pushActivity(Activity activity) {
        // Track state is reset only when the first activity goes onto an empty stack and that
        // activity is a BaseActivity.
        if (activityStack.isEmpty()) {
            if (activity instanceof BaseActivity) {
                BaseActivity.resetTrackState();
            }
        }
        activityStack.add(activity);
        // This is the only place that turns the flag on. Pushing onto a stack of 4 makes 5 and
        // sets it, while pushes that leave fewer than 5 entries keep its current value.
        if (activityStack.size() >= 5) {
            AppContext.isVisiableHomeMenu = true;
        }
        LogUtil.debug("ACTIVITY STACK size = " + activityStack.size());
    }

    /**
     * 查看栈顶Activity
     */
    public Activity peekTopActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 获取前一个页面
     */
    public Activity getPreviousActivity() {
        // Index size - 2 is the entry just under the top. A stack with 0 or 1 entries has none, so
        // the result is null.
        return activityStack.size() < 2 ? null : activityStack.get(activityStack.size() - 2);
    }

    /**
     * 结束栈顶Activity
     */
    public void finishTopActivity() {
        if (activityStack.empty()) {
            return;
        }

        finishActivity(activityStack.lastElement());
    }

    /**
     * 在不调用finish事件的情况下移除堆栈中该Activity
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            // 在堆栈中移除之
            activityStack.remove(activity);
            // The entry is dropped without finishing it. When one entry or none remains, the home
            // menu flag is cleared.
            if (activityStack.size() <= 1) {
                AppContext.isVisiableHomeMenu = false;
            }
        }
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        // remove returns false when the activity was not in the stack, so an activity this stack
        // does not track is never finished here.
        if ((activity != null) && activityStack.remove(activity)) {
            activity.finish();
            if (activityStack.size() <= 1) {
                AppContext.isVisiableHomeMenu = false;
            }
        }
    }

    /**
     * 结束所有的Activity
     */
    public void finishAllActivities() {
        // Iterating a copy keeps the loop unaffected if finishing changes the stack, and clear
        // then empties it in any case.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (null != activity)
                activity.finish();
        }

        activityStack.clear();
        AppContext.isVisiableHomeMenu = false;
    }

    /**
     * Returns a new list ordered top first. For example, pushes A, B, C give [C, B, A].
     */
    public static ArrayList<Activity> getActivityList() {
        ArrayList<Activity> myList = new ArrayList<Activity>(activityStack);
        Collections.reverse(myList);
        return myList;
    }

    /**
     * 退出应用
     */
    public void exitApp(Context context) {
        // Any exception from finishing or killing processes is swallowed, so exitApp never throws.
        try {
            finishAllActivities();
            if (TinkerFlags.needKillProcess) {
                // The flag is cleared before the kills so the same request is not acted on twice.
                TinkerFlags.needKillProcess = false;
                ShareTinkerInternals.killAllOtherProcess(context);
                android.os.Process.killProcess(android.os.Process.myPid());
            }


        } catch (Exception ignored) {
        }

    }

    //APP是否处于根页面
    public boolean isAtRootPage() {
        //根页面为MainActivity
        return isMainActivityNull() && activityStack.size() < 2;
    }
}
