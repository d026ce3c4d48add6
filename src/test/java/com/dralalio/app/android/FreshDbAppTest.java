package com.dralalio.app.android;

import com.j256.ormlite.dao.Dao;

import org.junit.Before;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Base of job tests with several methods in one class: the app's db classes keep their ORMLite DAOs
 * in static fields, bound to the database of the first test; Robolectric closes that database after
 * each test (and the app's onTerminate releases its helper), so before each test the DAOs already
 * made are bound again to the helper of the new application.
 */
public abstract class FreshDbAppTest extends AppTest {

    @Before
    public void rebindDaos() throws Exception {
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
