package com.dralalio.app.android;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.dralalio.app.android.ui.page.launch.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * First start without a network: the anonymous sign-up can't run, so the splash stays open and shows the
 * retry view instead of leaving. (Its own class: surefire gives each test class a fresh JVM, as a new process of
 * the app starts with no stored user.)
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartOfflineTest {

    @Test
    public void splashWithoutNetworkKeepsTheRetryView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        ActivityController<AppStart> splash = Robolectric.buildActivity(AppStart.class).setup();
        long end = System.currentTimeMillis() + 4000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNull("the splash left without a network", next);
        assertFalse(splash.get().isFinishing());
        assertEquals(View.VISIBLE, splash.get().findViewById(R.id.redirect_layout).getVisibility());
    }
}
