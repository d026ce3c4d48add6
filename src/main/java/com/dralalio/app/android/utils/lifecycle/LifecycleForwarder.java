/*
 * Forwards each Android activity lifecycle callback to the matching LifecycleDispatcher method,
 * using the activity's fully qualified class name as the listener key. None of these callbacks
 * triggers dispatchVisibility.
 */
package com.dralalio.app.android.utils.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class LifecycleForwarder implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // getName gives the package-qualified class name, so two activities with the same simple
        // name in different packages use different keys.
        LifecycleDispatcher.dispatchCreate(activity.getClass().getName(), bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LifecycleDispatcher.dispatchStart(activity.getClass().getName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LifecycleDispatcher.dispatchResume(activity.getClass().getName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LifecycleDispatcher.dispatchPause(activity.getClass().getName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LifecycleDispatcher.dispatchStop(activity.getClass().getName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        LifecycleDispatcher.dispatchSaveInstanceState(activity.getClass().getName(), bundle);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LifecycleDispatcher.dispatchDestroy(activity.getClass().getName());
    }

}
