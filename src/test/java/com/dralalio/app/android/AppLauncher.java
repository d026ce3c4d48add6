package com.dralalio.app.android;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dralalio.stubs.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: does the host's part under Robolectric and no more. It starts the API server replacement
 * on the port that assets/config.properties names, lets Robolectric create the Application, launches the
 * launcher activity and, given a cyzs:// link, then sends it as an outside VIEW intent; runs the main looper with
 * the clock moving while network replies come in, follows the screens the app opens (pausing the one below) and
 * runs the services it starts and, after each step, prints
 * the activity on top with the texts it shows (with its open dialogs and the toasts shown) and writes a PNG
 * screenshot. A click reaches what a tap there reaches: the nearest view that handles clicks, a list's row, a
 * tab's label. Not a test: run it with
 * {@code mvn test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false [-Dlaunch.link=cyzs://...]
 * [-Dlaunch.steps="click:TEXT_OR_ID;type:ID=TEXT;scroll:TEXT_OR_ID;link:URI;back;wait:SECONDS"]}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final File outDir = new File(System.getProperty("launch.out", "target/launch"));
    private final java.util.Map<String, ServiceController<? extends Service>> services = new java.util.HashMap<>();
    private int serviceStarts;
    private int shot;
    private int toasts;

    @Test
    public void launch() throws Exception {
        ApiServer server = ApiServer.start(new File(System.getProperty("launch.data", "stubs/server/data.json")),
                Integer.getInteger("launch.port", 8080));
        // the clock runs as on a device, also while Robolectric idles the looper in an activity's start, and frames
        // come as it runs (not at once, which an endless animation would do forever)
        ShadowChoreographer.setPaused(true);
        // a phone a user taps is in touch mode: tapped views take no focus, which a list would keep scrolling back to
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        showStatusBar();
        Thread clock = new Thread(() -> {
            try {
                while (true) {
                    Thread.sleep(10);
                    ShadowSystemClock.advanceBy(Duration.ofMillis(10));
                }
            } catch (InterruptedException stopped) {
                // the launcher is done
            }
        });
        clock.setDaemon(true);
        clock.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // the device is on Wi-Fi, as a phone at home is (Robolectric's gives it mobile data), its storage mounted
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                    ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                            0, true, NetworkInfo.State.CONNECTED));
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            settle(10000); // the splash shows for its time, then the main screen opens
            report("settled");
            String link = System.getProperty("launch.link", "");
            if (!link.isEmpty()) {
                open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE));
                report("settled");
            }
            for (String step : System.getProperty("launch.steps", "").split(";")) {
                if (!step.trim().isEmpty()) {
                    step(step.trim());
                    report(step.trim());
                }
            }
        } finally {
            clock.interrupt();
            server.stop();
        }
    }

    /**
     * Gives the display a device's status bar (24dp at the top, which Robolectric's system UI leaves out unless
     * asked): windows are told its insets, so a translucent screen's root that fits system windows is padded by it
     * as on a device, below the app's own status bar strip, and other windows are laid out below it.
     */
    private static void showStatusBar() throws Exception {
        Class<?> systemUi = Class.forName("org.robolectric.shadows.SystemUi");
        Object behavior = ReflectionHelpers.getStaticField(systemUi, "STANDARD_STATUS_BAR");
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callStaticMethod(systemUi, "systemUiForDefaultDisplay"),
                "setStatusBarBehavior", ReflectionHelpers.ClassParameter.from(
                        Class.forName("org.robolectric.shadows.SystemUi$StatusBarBehavior"), behavior));
    }

    /** Starts the activity that the intent resolves to and puts it on top; false when none of the app's does. */
    private boolean open(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            System.out.println("No activity for " + intent);
            return false;
        }
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        if (!screens.isEmpty()) {
            screens.peek().pause(); // the screen below leaves the front, and resumes when it is on top again
        }
        screens.push(Robolectric.buildActivity(type, intent).setup());
        report("opened");
        settle(3000);
        return true;
    }

    /**
     * Runs the main looper for up to the given time, following started and finished activities. Due tasks run in
     * bounded rounds while the clock moves, so work that re-posts itself at once (scrollers, endless animations)
     * lets the rest run.
     */
    private void settle(long millis) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            for (int i = 0; i < 200 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            Thread.sleep(20);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && !screens.isEmpty()) {
                next = shadowOf(screens.peek().get()).getNextStartedActivity();
            }
            if (next != null) {
                System.out.println("-> " + next);
                if (open(next)) {
                    return;
                }
            }
            for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                startService(service);
            }
            boolean back = false;
            while (!screens.isEmpty() && screens.peek().get().isFinishing()) {
                screens.pop().pause().stop().destroy();
                back = true;
            }
            if (back && !screens.isEmpty()) {
                screens.peek().resume();
            }
        }
    }

    /** Runs a service the app started as the system does: created once, then handed each intent. */
    private void startService(Intent intent) throws Exception {
        android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        System.out.println("=> " + intent);
        if (info != null) {
            String name = info.serviceInfo.name;
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create());
            }
            services.get(name).withIntent(intent).startCommand(0, ++serviceStarts);
        }
    }

    private void step(String step) throws Exception {
        Activity top = screens.peek().get();
        View root = top.getWindow().getDecorView();
        View dialogRoot = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialogRoot = dialog.getWindow().getDecorView(); // an open dialog is on top
            }
        }
        if (step.startsWith("click:")) {
            View view = find(dialogRoot, root, step.substring(6));
            System.out.println(view == null ? "No view " + step : "click " + view);
            click(view);
        } else if (step.startsWith("type:")) {
            String[] parts = step.substring(5).split("=", 2);
            View view = find(dialogRoot, root, parts[0]);
            if (view instanceof EditText) {
                ((EditText) view).setText(parts.length > 1 ? parts[1] : "");
            }
        } else if (step.startsWith("link:")) {
            open(new Intent(Intent.ACTION_VIEW, Uri.parse(step.substring(5))).addCategory(Intent.CATEGORY_BROWSABLE));
        } else if (step.startsWith("scroll:")) {
            // a swipe up: the view (or the first view in it, else around it, that scrolls) moves on by its height
            View target = find(dialogRoot, root, step.substring(7));
            System.out.println(target == null ? "No view " + step : "scroll " + target);
            List<View> all = new ArrayList<>();
            if (target != null) {
                collect(target, all);
                for (Object parent = target.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
                    all.add((View) parent);
                }
            }
            for (View view : all) {
                if (view.canScrollVertically(1)) {
                    if (view instanceof AbsListView) {
                        ((AbsListView) view).scrollListBy(view.getHeight());
                    } else {
                        view.scrollBy(0, view.getHeight());
                    }
                    break;
                }
            }
        } else if (step.equals("back")) {
            top.onBackPressed();
        } else if (step.startsWith("wait:")) {
            settle(Long.parseLong(step.substring(5)) * 1000);
            return;
        }
        settle(3000);
    }

    /** Clicks what a tap on the view reaches: the nearest view that handles clicks, a list's row or a tab's label. */
    private void click(View view) {
        for (View child = null; view != null; child = view, view = (View) view.getParent()) {
            if (view instanceof AdapterView && child != null) {
                AdapterView<?> list = (AdapterView<?>) view;
                int position = list.getPositionForView(child);
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
                return;
            } else if (view.isClickable()) {
                view.performClick();
                return;
            } else if (view.getParent() instanceof TabHost) {
                List<TabHost.TabSpec> tabs = ReflectionHelpers.getField(Shadow.extract(view.getParent()), "tabSpecs");
                for (int i = 0; i < tabs.size(); i++) {
                    if (shadowOf(tabs.get(i)).getIndicatorAsView() == view) {
                        ((TabHost) view.getParent()).setCurrentTab(i);
                        return;
                    }
                }
            }
        }
    }

    /** Finds a view by id name or by its shown text in the open dialog, else in the activity. */
    private View find(View dialogRoot, View root, String key) {
        View view = dialogRoot == null ? null : find(dialogRoot, key);
        return view != null ? view : find(root, key);
    }

    /** Finds a view by id name or by its shown text. */
    private View find(View root, String key) {
        int id = root.getResources().getIdentifier(key, "id", root.getContext().getPackageName());
        if (id != 0 && root.findViewById(id) != null) {
            return root.findViewById(id);
        }
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View view : all) {
            if (view instanceof TextView && key.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        return null;
    }

    private void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private void report(String step) throws Exception {
        if (screens.isEmpty()) {
            System.out.println("[" + step + "] no screen");
            return;
        }
        Activity top = screens.peek().get();
        View root = top.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        shownTexts(root, texts);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                texts.append(" | dialog:");
                shownTexts(dialog.getWindow().getDecorView(), texts);
            }
        }
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            Toast toast = shown.get(toasts);
            texts.append(" | toast:");
            if (toast.getView() == null) {
                texts.append(" ").append((Object) ReflectionHelpers.getField(Shadow.extract(toast), "text"));
            } else {
                shownTexts(toast.getView(), texts);
            }
        }
        outDir.mkdirs();
        File png = new File(outDir, String.format("%02d-%s.png", ++shot, top.getClass().getSimpleName()));
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // the screen's open dialogs on top, where their windows' gravity places them
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View window = dialog.getWindow().getDecorView();
            Activity owner = dialog.getOwnerActivity();
            if (dialog.isShowing() && (owner == null || owner == top)
                    && window.getWidth() > 0 && window.getHeight() > 0) {
                int gravity = dialog.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK;
                int y = gravity == Gravity.BOTTOM ? height - window.getHeight()
                        : gravity == Gravity.TOP ? 0 : (height - window.getHeight()) / 2;
                canvas.save();
                canvas.translate((width - window.getWidth()) / 2f, y);
                window.draw(canvas);
                canvas.restore();
            }
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[" + step + "] " + top.getClass().getName() + texts + " -> " + png);
    }

    /** Appends the texts of the visible text views under the view (a toast's view is in no window). */
    private void shownTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shownTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
