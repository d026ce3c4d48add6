/*
 * Opens the suit test screen for one practice, passing the practice id as an int extra under the
 * key that SuitTestActivity supplies.
 */
package com.dralalio.app.android.ui.page.suit.test;

import android.content.Context;
import android.content.Intent;

/**
 * 说明 搭配测试启动器
 */
public final class SuitTestLauncher {
    /**
     * The key comes from SuitTestActivity, so the launcher and the activity always use the same
     * extra name.
     */
    private final String getExtraKey() {
        return SuitTestActivity.getPracticeIdKey();
    }

    public final void start(Context context, int practiceId) {
        Intent intent = new Intent(context, SuitTestActivity.class);
        intent.putExtra(getExtraKey(), practiceId);
        context.startActivity(intent);
    }
}
