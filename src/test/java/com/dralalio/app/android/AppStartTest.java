package com.dralalio.app.android;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;

import com.dralalio.app.android.ui.page.launch.AppStart;
import com.dralalio.app.android.ui.page.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The Application starts, the splash plays and, with the server replacement answering,
 * redirects to the main screen, which shows its tab bar.
 */
public class AppStartTest extends AppTest {

    /** Counts the views with the given id below a view: the main screen's tab bar has one label per tab. */
    private static int countViews(android.view.View view, int id) {
        int count = view.getId() == id ? 1 : 0;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                count += countViews(group.getChildAt(i), id);
            }
        }
        return count;
    }

    @Test
    public void splashOpensTheMainScreen() throws Exception {
        Activity splash = launch(new Intent(RuntimeEnvironment.getApplication(), AppStart.class));
        Intent next = nextStarted(null, 10000);
        assertNotNull("the splash opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        TabHost tabs = launch(next).findViewById(android.R.id.tabhost);
        assertEquals(4, countViews(tabs, R.id.bottom_tv));
    }
}
