package com.dralalio.app.android.ui.page.user.mypage;

import com.dralalio.app.android.AppContext;

class ServerUserUiUpdater implements Runnable {
    final ServerUserCallback serverCallback;

    ServerUserUiUpdater(ServerUserCallback serverCallback) {
        this.serverCallback = serverCallback;
    }

    @Override
    public void run() {
        // Binds the freshly loaded AppContext.user with true, where the database path
        // passes false.
        serverCallback.userDbCallback.page.bindUser(AppContext.user, true);
        serverCallback.userDbCallback.page.loadShopkeeperInfo();
        serverCallback.userDbCallback.page.scrollView.p();
    }
}
