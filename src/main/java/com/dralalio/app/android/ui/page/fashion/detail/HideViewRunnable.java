/*
 * Hides the fragment's progress bar when run; if the progress bar is null, running it does
 * nothing.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

class HideViewRunnable implements Runnable{

    final FashionTopicDetailFragment fragment;

    HideViewRunnable(FashionTopicDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run(){
        if (fragment.progressBar != null){
            fragment.progressBar.setVisibility(View.GONE);
        }
    }

}
