/*
 * Asks for the runtime permissions named in the intent's "permissions" extra, then registers for
 * push and finishes itself. On API 23 and up, the first permission not yet granted triggers one
 * request for the whole array. Otherwise, and on older versions, it registers and finishes
 * straight away.
 */
package com.dralalio.app.android;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dralalio.app.android.service.xiaomiPush.XiaomiPushHelper;

//请求通过 Intent 传入的运行时权限
public class PermissionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = getIntent().getStringArrayExtra("permissions");
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(permissions, 1);
                    return;
                }
            }

        }
        XiaomiPushHelper.registerMiPush();
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Registration runs if at least one permission was granted, and the activity finishes
        // whatever the user chose.
        if (requestCode == 1) {
            boolean hasGranted = false;
            for (int g : grantResults) {
                if (g == PackageManager.PERMISSION_GRANTED) {
                    hasGranted = true;
                }
            }
            if (hasGranted) {
                XiaomiPushHelper.registerMiPush();
            }
            finish();
        }
    }
}
