package com.dralalio.app.android.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Listens for installed or replaced packages; once the Wandoujia client (com.wandoujia.phoenix2)
 * that UpgradeManager downloaded is installed, it goes on upgrading this app through it.
 */
class PhoenixInstalledReceiver extends BroadcastReceiver {

    final UpgradeManager manager;

    PhoenixInstalledReceiver(UpgradeManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        String packageName = data == null ? null : data.getSchemeSpecificPart();
        manager.log("PackageReceiver", intent.getAction() + " " + packageName);
        if ("com.wandoujia.phoenix2".equals(packageName)) {
            manager.upgradeCurrentApp();
        }
    }
}
