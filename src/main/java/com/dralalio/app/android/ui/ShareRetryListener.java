package com.dralalio.app.android.ui;

import com.dralalio.app.android.utils.PageCountListener;

class ShareRetryListener implements PageCountListener {
    final ShareListener listener;

    ShareRetryListener(ShareListener sharelistener) {
        listener = sharelistener;
    }

    @Override
    public void onPageChanged(int prePage, int cancel) {
        listener.activity.getActivity2();
    }

}
