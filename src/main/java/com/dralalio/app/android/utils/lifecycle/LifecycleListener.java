/*
 * Callbacks that LifecycleDispatcher calls on listeners registered under an activity key, one for
 * each lifecycle step.
 */
package com.dralalio.app.android.utils.lifecycle;

import android.os.Bundle;

public interface LifecycleListener {

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onStop();

    void onDestroy();

}
