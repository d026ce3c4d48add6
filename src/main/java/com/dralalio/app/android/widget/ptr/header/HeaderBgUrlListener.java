/*
 * Reacts to a URL change on the observer by posting a HeaderBgUrlLoader to the background view.
 * The reload then runs later from that view's message queue, not inside the onChange call.
 */
package com.dralalio.app.android.widget.ptr.header;

import com.dralalio.app.android.callback.UrlChangeListener;
import com.dralalio.app.android.utils.LogUtil;

/**
 * 头部背景图片Url变化监听
 */
class HeaderBgUrlListener implements UrlChangeListener {

    final CYZSPtrClassicDefaultHeader header;

    HeaderBgUrlListener(CYZSPtrClassicDefaultHeader header){
        this.header = header;
    }
    @Override
    public void onChange(String oldUrl, String newUrl) {
        LogUtil.debug(" ----123--- setHeaderBgDrawable listener onChange old url = " + oldUrl + ",new url = " + newUrl);
        // If there is no background view, the change is only logged.
        if(header.bgImageView != null) {
            // Only the new URL goes to the loader; the old URL is used only in the log line.
            header.bgImageView.post(new HeaderBgUrlLoader(this,newUrl));
        }
    }
}
