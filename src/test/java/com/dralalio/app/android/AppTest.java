package com.dralalio.app.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.QiNiuUploadImgController;
import com.dralalio.app.android.db.CYZSDataBaseHelper;
import com.dralalio.app.android.ui.page.launch.AppStart;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.stubs.server.ApiServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: starts the API server replacement on the port that config.properties names
 * (before Robolectric creates the Application), runs the app's start (splash, anonymous sign-up, main
 * screen) and opens screens as the program does, following the activities they start. Before each test, the
 * ORMLite DAOs the app's db classes keep in static fields (bound to the database of an earlier test, which
 * Robolectric closed) are bound again to the helper of the new application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The connection source of the first test's database helper, which the app's static DAOs keep. */
    private static ConnectionSource appSource;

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

    @Before
    public void rebindDaos() throws Exception {
        String[] names = new File("target/classes/com/dralalio/app/android/db").list();
        for (String name : names == null ? new String[0] : names) {
            if (!name.endsWith(".class")) {
                continue;
            }
            Class<?> type = Class.forName("com.dralalio.app.android.db." + name.substring(0, name.length() - 6),
                    false, getClass().getClassLoader());
            for (Field f : type.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())
                        || !Dao.class.isAssignableFrom(f.getType())) {
                    continue;
                }
                f.setAccessible(true);
                Dao<?, ?> old;
                try {
                    old = (Dao<?, ?>) f.get(null);
                } catch (ExceptionInInitializerError | NoClassDefFoundError e) {
                    continue;
                }
                if (old != null) {
                    f.set(null, AppContext.getDBHelper().getDao(old.getDataClass()));
                }
            }
        }
    }

    /**
     * Robolectric closes the databases after each test while the app keeps its DAOs for the
     * process: from the second test on, their connection source is pointed at the new database.
     */
    protected static void reopenDatabase() throws Exception {
        if (appSource == null) {
            appSource = AppContext.getDBHelper().getConnectionSource();
            return;
        }
        Field database = AndroidConnectionSource.class.getDeclaredField("sqliteDatabase");
        database.setAccessible(true);
        database.set(appSource, new CYZSDataBaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase());
        Field connection = AndroidConnectionSource.class.getDeclaredField("connection");
        connection.setAccessible(true);
        connection.set(appSource, null);
    }

    /** Closes the screens a test opened, so the app's activity stack starts empty. */
    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = opened.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** Runs the splash until it opens the main screen, and opens that. */
    protected MainActivity startApp() throws Exception {
        launch(new Intent(RuntimeEnvironment.getApplication(), AppStart.class));
        Intent next = nextStarted(null, 10000);
        assertNotNull("the splash opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = (MainActivity) launch(next);
        // The anonymous sign-up answers in the background; screens read its user. A sign-up whose request failed
        // is sent again, as the start's error page does on its retry.
        AppContext app = AppContext.instance;
        for (int i = 0; i < 80 && (AppContext.getUser() == null || app.isShouldRegister.get() && app.isRegisterAnonyCallbacked.get()); i++) {
            if (app.isShouldRegister.get() && app.isRegisterAnonyCallbacked.get()) {
                app.initUser();
            }
            settle(250);
        }
        return main;
    }

    /** Starts the app, opens the link through the app's router from the main screen and returns the screen it opens. */
    protected Activity openLink(String link) throws Exception {
        MainActivity main = startApp();
        assertEquals(true, DeepLinkRouter.openUri(link, main, true));
        return follow(main);
    }

    /** Builds the activity that the intent names, runs it to resumed and lets its requests answer. */
    protected Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        settle(1500);
        return controller.get();
    }

    /** Opens the activity that the given one (or the app) started next; fails when it started none. */
    protected Activity follow(Activity from) throws Exception {
        Intent next = nextStarted(from, 5000);
        // intents without a component (permission requests, views handed to the system) open no screen of the app
        while (next != null && next.getComponent() == null) {
            next = nextStarted(from, 5000);
        }
        assertNotNull("nothing was opened", next);
        return launch(next);
    }

    /** Waits up to the given time for the next activity the given one (or the app) starts; null when none. */
    protected Intent nextStarted(Activity from, long millis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = from == null ? null : shadowOf(from).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Follows the screen to the login screen it opened, logs in with alice's password there and comes back. */
    protected void signIn(Activity from) throws Exception {
        FragmentActivity login = (FragmentActivity) follow(from);
        DialogFragment privacy = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog");
        if (privacy != null) {
            privacy.getDialog().findViewById(R.id.btn_agree).performClick();
        }
        // the account form's ids, which the login screen's code holds as numbers
        ((EditText) login.findViewById(0x7f100124)).setText("alice");
        ((EditText) login.findViewById(0x7f100125)).setText("secret123");
        login.findViewById(0x7f100129).performClick();
        settle(2000);
        assertEquals("3", AppContext.userId);
    }

    /** Runs the main looper for the given time, so network replies come in and are bound. */
    protected static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The texts of the shown text views of a screen, in layout order. */
    protected static List<String> shownTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Calls the server as the app's current user and returns its whole answer. */
    protected static JSONObject api(String method, String... fields) throws Exception {
        StringBuilder body = new StringBuilder("method=" + method + "&session=" + AppContext.session
                + "&userId=" + AppContext.userId);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "api.php").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Calls the server as the app's current user; fails unless it answers result 0; returns its data. */
    protected static JsonObject apiData(String method, String... fields) throws Exception {
        JSONObject answer = api(method, fields);
        assertEquals(answer.toString(), 0, answer.getInt("result"));
        JSONObject data = answer.optJSONObject("data");
        return data == null ? new JsonObject() : new JsonParser().parse(data.toString()).getAsJsonObject();
    }

    /** The first shown text view under the view whose text is exactly the given one, or null. */
    protected static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of the given type under the view, or null. */
    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Uploads the picture through the app's uploader, as the server keeps it under img/ by its file name. */
    protected static void uploadPicture(Activity from, File photo) throws Exception {
        RequestParams picture = new RequestParams();
        picture.put("token", AppSettings.getInstance().getStringWithDefault("config_qiniu_upload_token", ""));
        picture.put("key", photo.getName());
        picture.put("file", photo);
        new QiNiuUploadImgController(from).postAsync(picture, new JsonResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
            }

            @Override
            public void onFailure(Throwable throwable, String errorCode) {
            }
        });
        settle(1500);
    }
}
