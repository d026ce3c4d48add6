/*
 * Fans Activity lifecycle events out to listeners grouped under string keys in one static map.
 * registerCallbacks hooks a LifecycleForwarder into the Application. The forwarder calls the
 * dispatch methods with the activity's class name as the key, so listeners must be added under
 * that same name to receive events. Each dispatch method calls the matching method on every
 * listener for the key, in insertion order. dispatchDestroy also drops the whole key, and
 * dispatchVisibility reaches only listeners that implement VisibilityListener.
 */
package com.dralalio.app.android.utils.lifecycle;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LifecycleDispatcher {

    /**
     * When keys come from LifecycleForwarder they are class names, so all live instances of one
     * activity class share a single list.
     */
    private static HashMap<String, List<LifecycleListener>> listeners = new HashMap<>();

    public static void registerCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new LifecycleForwarder());
    }

    public static void removeListener(String key, LifecycleListener listener) {
        if (!listeners.containsKey(key) || listener == null) {
            return;
        }

        List<LifecycleListener> listenerList = listeners.get(key);
        // The listener gets onDestroy before it is taken out. It gets onDestroy even if it was not
        // in the list for this key, as long as the key exists.
        listener.onDestroy();
        listenerList.remove(listener);
    }

    public static void addListener(String key, LifecycleListener listener) {
        if (TextUtils.isEmpty(key) || listener == null) {
            return;
        }

        // A key gets its list on first add. A list emptied by removeListener stays in the map
        // until dispatchDestroy removes the key.
        if (!listeners.containsKey(key)) {
            listeners.put(key, new ArrayList<LifecycleListener>());
        }

        List<LifecycleListener> listenerList = listeners.get(key);
        // contains uses equals, so adding the same listener twice under one key still gives one
        // callback per event.
        if (!listenerList.contains(listener)) {
            listenerList.add(listener);
        }
    }

    /**
     * activity是否前台后台
     */
    public static void dispatchVisibility(String key, boolean isVisible) {
        if (!listeners.containsKey(key)) {
            return;
        }

        List<LifecycleListener> listenerList = listeners.get(key);
        // The size is re-read on each pass, so a listener added to this key during dispatch is
        // also called in the same pass.
        for (int i = 0; i < listenerList.size(); i++) {
            LifecycleListener listener = listenerList.get(i);
            if (listener instanceof VisibilityListener) {
                ((VisibilityListener) listener).onVisibilityChanged(isVisible);
            }
        }
    }

    public static void dispatchCreate(String key, Bundle savedInstanceState) {
        if (!listeners.containsKey(key)) {
            return;
        }

        List<LifecycleListener> listenerList = listeners.get(key);
        for (int i = 0; i < listenerList.size(); i++) {
            LifecycleListener listener = listenerList.get(i);
            listener.onCreate(savedInstanceState);
        }
    }

    public static void dispatchStart(String key) {
        if (!listeners.containsKey(key)) {
            return;
        }

        List<LifecycleListener> listenerList = listeners.get(key);
        for (int i = 0; i < listenerList.size(); i++) {
            LifecycleListener listener = listenerList.get(i);
            listener.onStart();
        }
    }

    public static void dispatchPause(String key) {
        if (!listeners.containsKey(key)) {
            return;
        }

        List<LifecycleListener> listenerList = listeners.get(key);
        for (int i = 0; i < listenerList.size(); i++) {
            LifecycleListener listener = listenerList.get(i);
            listener.onPause();
        }
    }

    public static void dispatchResume(String key) {
        if (!listeners.containsKey(key)) {
            return;
        }

        List<LifecycleListener> listenerList = listeners.get(key);
        for (int i = 0; i < listenerList.size(); i++) {
            LifecycleListener listener = listenerList.get(i);
            listener.onResume();
        }
    }

    public static void dispatchSaveInstanceState(String key, Bundle outState) {
        if (!listeners.containsKey(key)) {
            return;
        }

        List<LifecycleListener> listenerList = listeners.get(key);
        for (int i = 0; i < listenerList.size(); i++) {
            LifecycleListener listener = listenerList.get(i);
            listener.onSaveInstanceState(outState);
        }
    }

    public static void dispatchStop(String key) {
        if (!listeners.containsKey(key)) {
            return;
        }

        List<LifecycleListener> listenerList = listeners.get(key);
        for (int i = 0; i < listenerList.size(); i++) {
            LifecycleListener listener = listenerList.get(i);
            listener.onStop();
        }
    }

    public static void dispatchDestroy(String key) {
        if (!listeners.containsKey(key)) {
            return;
        }

        List<LifecycleListener> listenerList = listeners.get(key);
        for (int i = 0; i < listenerList.size(); i++) {
            LifecycleListener listener = listenerList.get(i);
            listener.onDestroy();
        }
        // The key is removed after onDestroy has reached every listener, so a later activity of
        // the same class starts with no listeners.
        listeners.remove(key);
    }

}
