/*
 * Shows a refresh-count hint on the fragment's hintText, then posts a TipHideRunnable to hide it
 * 800 ms later; nothing happens if hintText is null.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;

class TipShowRunnable implements Runnable{
    final int count;
    final BaseListWithViewPagerFragment fragment;
    TipShowRunnable(BaseListWithViewPagerFragment fragment, int count){
        this.fragment = fragment;
        this.count = count;
    }
    @Override
    public void run() {
        if(this.fragment.hintText != null){
            // Zero picks the up-to-date text; other counts fill the format, capped at "20+", so 5
            // shows 5 and 37 shows 20+.
            String text = (count == 0?"已经更新到最新":String.format("为您更新%s条",(count >= 20? "20+" :String.valueOf(count))));
            this.fragment.hintText.setText(text);
            this.fragment.hintText.setVisibility(View.VISIBLE);
            this.fragment.hintText.postDelayed(new TipHideRunnable(this),800L);
        }
    }
}
