package com.dralalio.app.android;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dralalio.app.android.ui.page.launch.AppStart;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.stubs.server.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileInputStream;
import java.net.URI;
import java.time.Duration;
import java.util.Properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1: the Application starts, the splash plays and, with the server replacement answering,
 * redirects to the main screen, which shows its tab bar.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static ApiServer server;

    /** Runs before Robolectric creates the Application, on the port that config.properties names. */
    @BeforeClass
    public static void startServer() throws Exception {
        Properties config = new Properties();
        try (FileInputStream in = new FileInputStream("src/main/assets/config.properties")) {
            config.load(in);
        }
        int port = URI.create(config.getProperty("api.base.url")).getPort();
        server = ApiServer.start(new File("stubs/server/data.json"), port);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private final java.util.List<ActivityController<?>> opened = new java.util.ArrayList<>();

    /** Closes the screens a test opened, as leaving them does, so the app's activity stack starts empty. */
    @org.junit.After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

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

    private static Intent runUntilStarted(long millis) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void splashOpensTheMainScreen() throws Exception {
        ActivityController<AppStart> splash = Robolectric.buildActivity(AppStart.class).setup();
        opened.add(splash);
        Intent next = runUntilStarted(10000);
        assertNotNull("the splash opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        opened.add(main);
        android.widget.TabHost tabs = main.get().findViewById(android.R.id.tabhost);
        assertEquals(4, countViews(tabs, R.id.bottom_tv));
    }

}
