package com.dralalio.app.android.utils.tinker;

import android.content.Context;

import com.dralalio.app.android.utils.LogUtil;
import com.google.gson.Gson;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.app.ApplicationLike;

/**
 * Hot-patch state and entry points: installs Tinker with the app's reporters and takes the
 * {@code hotfix} block of user.init. No code of the app downloads a patch (and
 * {@link TinkerConfig#patchEnabled} is off): a patch that fits this build is only logged.
 */
public final class TinkerFlags {

    /** Set once a patch is installed; the process then has to restart. */
    public static boolean patchInstalled;
    /** Read by ActivityStack.exitApp: kill all processes on exit so a patch loads. */
    public static boolean needKillProcess;

    private static boolean installed;

    private TinkerFlags() {
    }

    /**
     * Installs Tinker once per process.
     */
    public static void install(ApplicationLike appLike) {
        if (installed) {
            return;
        }
        Context context = appLike.getApplication();
        TinkerInstaller.install(appLike, new LoadReporter(context), new PatchReporter(context),
                new DefaultPatchListener(context), TinkerPatchService.class, new UpgradePatch());
        installed = true;
    }

    /**
     * Reads the server's hotfix description and checks it against this build.
     */
    public static void applyHotfix(Context context, String hotfixJson) {
        HotFix hotFix;
        try {
            hotFix = new Gson().fromJson(hotfixJson, HotFix.class);
        } catch (Exception e) {
            LogUtil.error("TinkerFlags: bad hotfix " + hotfixJson, e);
            return;
        }
        if (hotFix == null || !TinkerConfig.patchEnabled || !hotFix.needDownloadPatch(TinkerConfig.versionCode)) {
            return;
        }
        LogUtil.debug("TinkerFlags: patch " + hotFix.getVersion() + " fits this build; patch download is not available");
    }
}
