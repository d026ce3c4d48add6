/*
 * Holds the share title, content, link and image URL together with the fragment, and on run opens
 * the media share chooser. The activity and media id are read from the fragment at run time, not
 * when the runnable is built.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class ShareRunnable implements Runnable{

    final FashionTopicDetailFragment fragment;
    final String shareTitle, shareContent, shareUrl;
    final String shareImageUrl;

    ShareRunnable(FashionTopicDetailFragment fragment, String shareTitle, String shareContent, String shareUrl, String shareImageUrl){
        this.fragment = fragment;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
        this.shareImageUrl = shareImageUrl;
    }

    @Override
    public void run(){
        CYZSShareViewChooser.startMediaShare(fragment.activity, fragment.mediaId, shareTitle, shareContent, shareUrl, shareImageUrl);
    }

}
