package com.dralalio.app.android;

import android.Manifest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of job tests with several methods in one class that also need, before each test (and before the
 * DAOs are bound again, as AppTest does): screens a failed test left in the app's
 * activity stack are finished, so the next start is not taken for a return to a running app; the
 * phone and storage permissions the app asks for on start are granted.
 */
public abstract class FreshDbAppTest extends AppTest {

    @Before
    public void rebindDaos() throws Exception {
        ActivityStack.getInstance().finishAllActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        super.rebindDaos();
    }
}
