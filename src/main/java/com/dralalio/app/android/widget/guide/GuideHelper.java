package com.dralalio.app.android.widget.guide;

import android.app.Activity;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.UserController;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Decides which guides a screen shows. Guide types are bits (1 goods detail, 2 suit detail,
 * 8 suit tag list, 16 topic detail, 128 home suit, 256 discovery). {@link #show} asks the server
 * (user.getGuideBehaviours, answer {@code data.types}) which of the asked types the user still has
 * to see and hands the ones not yet marked shown on this device to the listener, on the UI thread.
 */
public final class GuideHelper {

    static final String KEY_SHOWN_TYPES = "guide_shown_types";

    private GuideHelper() {
    }

    /** Types among {@code type}'s bits already shown on this device. */
    static int shownTypes() {
        return AppSettings.getInstance().getIntWithDefault(KEY_SHOWN_TYPES, 0);
    }

    public static void show(final Activity activity, final int type, final GuideListener listener) {
        if (activity == null || listener == null || (shownTypes() & type) == type) {
            return;
        }
        UserController.getInstance(activity).getGuideBehaviours(type, new JsonResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONObject data = response.optJSONObject("data");
                JSONArray types = data == null ? null : data.optJSONArray("types");
                final ArrayList<Integer> pending = new ArrayList<>();
                int shown = shownTypes();
                for (int i = 0; types != null && i < types.length(); i++) {
                    int t = types.optInt(i);
                    if ((t & type) != 0 && (t & shown) == 0) {
                        pending.add(t);
                    }
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing()) {
                            listener.onGuideShow(pending);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Throwable throwable, String errorCode) {
            }
        });
    }

    /** Records that the guide {@code type} was shown, so it is not offered again. */
    public static void markShown(int type) {
        AppSettings.getInstance().putInt(KEY_SHOWN_TYPES, shownTypes() | type);
    }
}
