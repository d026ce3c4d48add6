/*
 * Fields of one collected thread as the server sends them, and the converter copies each one into
 * a display model.
 */
package com.dralalio.app.android.ui.page.user.collect.thread.model;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

public class CollectThreadModel extends CYZSModel {
    public int clickCount;
    public String content;
    public CYZSImage coverImage;
    public int replyCount;
    public int threadId;
    public String title;
    public int type;
}
