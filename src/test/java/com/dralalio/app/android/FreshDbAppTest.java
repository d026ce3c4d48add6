package com.dralalio.app.android;

import android.Manifest;

import com.j256.ormlite.dao.Dao;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of job tests with several methods in one class: the app's db classes keep their ORMLite DAOs
 * in static fields, bound to the database of the first test; Robolectric closes that database after
 * each test (and the app's onTerminate releases its helper), so before each test the DAOs already
 * made are bound again to the helper of the new application. Screens a failed test left in the app's
 * activity stack are finished, so the next start is not taken for a return to a running app; the
 * phone and storage permissions the app asks for on start are granted.
 */
public abstract class FreshDbAppTest extends AppTest {

    @Before
    public void rebindDaos() throws Exception {
        ActivityStack.getInstance().finishAllActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File("target/classes/com/dralalio/app/android/db");
        String[] names = dir.list();
        if (names == null) {
            return;
        }
        for (String name : names) {
            if (!name.endsWith(".class")) {
                continue;
            }
            Class<?> type = Class.forName("com.dralalio.app.android.db." + name.substring(0, name.length() - 6),
                    false, getClass().getClassLoader());
            for (Field f : type.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || !Dao.class.isAssignableFrom(f.getType())
                        || Modifier.isFinal(f.getModifiers())) {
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
}
