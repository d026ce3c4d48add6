/*
 * After-login listener for the progress layout; onLoginFinished only prints an empty string and
 * uses neither its arguments nor the layout.
 */
package com.dralalio.app.android.widget;

import com.dralalio.app.android.utils.AfterLoginListener;

class ProgressListener implements AfterLoginListener {

    final PostProgressLayout layout;

    ProgressListener(PostProgressLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onLoginFinished(int loginType, int sourceType) {
        System.out.print("");
    }
}
