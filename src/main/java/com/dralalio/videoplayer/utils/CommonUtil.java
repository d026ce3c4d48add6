/*
 * Static helpers for the player's fullscreen and time display, most of them working on the
 * activity found behind a context. scanForActivity unwraps the context; the bar and navigation-key
 * methods do nothing when it finds no activity. hideNavKey replaces the decor flags, so callers
 * read them before hiding and hand them back to showNavKey. stringForTime formats playback times
 * for the seek bar texts.
 */
package com.dralalio.videoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import java.util.Locale;

/**
 * Screen helpers of the player: bars, navigation keys, sizes and time text.
 */
public class CommonUtil {

    /** The activity behind a context, unwrapping ContextWrappers; null when there is none. */
    public static Activity scanForActivity(Context context) {
        if (context == null) {
            return null;
        }
        // A view's context may be a wrapper around the activity, so the chain of base contexts is
        // followed.
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            // Recursion ends at an activity, or at a context that is neither an activity nor a
            // wrapper.
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /** Hides the support action bar and/or the status bar of the context's activity. */
    public static void hideSupportActionBar(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return;
        }
        // Only an AppCompatActivity's support action bar is handled; other activities only get the
        // status bar step.
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar ab = ((AppCompatActivity) activity).getSupportActionBar();
            if (ab != null) {
                // With the animation off, the bar hides at once instead of sliding away.
                ab.setShowHideAnimationEnabled(false);
                ab.hide();
            }
        }
        if (statusBar) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Shows again what hideSupportActionBar hid. */
    public static void showSupportActionBar(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return;
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar ab = ((AppCompatActivity) activity).getSupportActionBar();
            if (ab != null) {
                ab.setShowHideAnimationEnabled(false);
                ab.show();
            }
        }
        if (statusBar) {
            // Clears only the fullscreen flag, leaving the window's other flags as they were.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Hides the navigation keys (immersive sticky mode). */
    public static void hideNavKey(Context context) {
        Activity activity = scanForActivity(context);
        if (activity != null) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /** Restores the decor flags saved before hideNavKey. */
    public static void showNavKey(Context context, int systemUiVisibility) {
        Activity activity = scanForActivity(context);
        if (activity != null) {
            // The value must be the one read from the decor view before hideNavKey ran, since
            // hideNavKey overwrote it.
            activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name; 0 when the system defines none.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getActionBarHeight(Activity activity) {
        TypedValue tv = new TypedValue();
        // 0 when the theme has no action bar size attribute.
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String stringForTime(long timeMs) {
        // Negative times clamp to 0 and milliseconds are truncated to whole seconds.
        long totalSeconds = Math.max(0, timeMs) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        // For example, 3725000 ms is 3725 s: 1 hour, 2 minutes, 5 seconds, giving "1:02:05", while
        // 125000 ms gives "02:05"; Locale.US keeps the digits ASCII.
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
