/*
 * The row model for the closing source line, which convertThreadInfo fills from a ThreadInfo's
 * source, column and tags.
 */
package com.dralalio.app.android.ui.page.forum.detail.model;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

public class Source extends CYZSModel {
    public String title;

    public ThreadInfo.Column column;

    public List<ThreadInfo.Tag> tags;

    public String link;
}
