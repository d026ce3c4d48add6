// Small replacement for the PermissionUtil library class com.yxp.permission.util.lib.PermissionUtil: asks for runtime
// permissions through the Activity (a headless fragment receives the answer) and reports it to the callback.
package com.yxp.permission.util.lib;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

import java.util.ArrayList;
import java.util.List;

/** Runtime permission requests. */
public final class PermissionUtil {
    private static final String TAG = "com.yxp.permission.request";
    private static final PermissionUtil INSTANCE = new PermissionUtil();

    private PermissionUtil() {
    }

    public static PermissionUtil getInstance() {
        return INSTANCE;
    }

    /** Reports at once when all are granted, else asks the user and reports the answer. */
    public void request(Activity activity, String[] permissions, PermissionResultCallBack callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Headless fragment that asks for the permissions and removes itself when answered. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5A;
        String[] permissions;
        PermissionResultCallBack callback;

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null && callback != null && Build.VERSION.SDK_INT >= 23) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            List<String> rational = new ArrayList<>();
            for (int i = 0; i < asked.length; i++) {
                if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(asked[i]);
                } else if (shouldShowRequestPermissionRationale(asked[i])) {
                    rational.add(asked[i]);
                } else {
                    denied.add(asked[i]);
                }
            }
            PermissionResultCallBack result = callback;
            callback = null;
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (denied.isEmpty() && rational.isEmpty()) {
                result.onPermissionGranted();
                return;
            }
            if (!granted.isEmpty()) {
                result.onPermissionGranted(granted.toArray(new String[0]));
            }
            if (!denied.isEmpty()) {
                result.onPermissionDenied(denied.toArray(new String[0]));
            }
            if (!rational.isEmpty()) {
                result.onRationalShow(rational.toArray(new String[0]));
            }
        }
    }
}
