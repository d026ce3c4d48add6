/*
 * A runnable posted by HeaderBgUrlListener that repeats the header's background load for a new
 * URL. A non-empty URL is loaded and then resized through HeaderBgLoadListener. Otherwise the
 * placeholder is shown at screen width with ratio 320:155.
 */
package com.dralalio.app.android.widget.ptr.header;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class HeaderBgUrlLoader implements Runnable {
    final HeaderBgUrlListener listener;
    final String url;

    HeaderBgUrlLoader(HeaderBgUrlListener listener,String url){
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void run() {
        // TextUtils.isEmpty treats null and "" alike, so clearing the URL puts the placeholder
        // back.
        if(!TextUtils.isEmpty(url)) {
            ImageLoadUtils.loadImageIntListener(url, listener.header.bgImageView, 600, null, new HeaderBgLoadListener(this));
        } else {
            listener.header.bgImageView.setWidthFromRatio(AppContext.getScreenWidth(), 320,155);
            ImageLoadUtils.setPlaceholder(listener.header.bgImageView, Integer.valueOf(R.drawable.pull_refresh_vertical_bg));
        }
    }
}
