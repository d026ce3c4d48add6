/*
 * Response shape for one page of collected threads, holding the items and an optional link that
 * the converter copies to the loader.
 */
package com.dralalio.app.android.ui.page.user.collect.thread.model;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

public class CollectThreadListModel extends CYZSModel {
    public String emptyLink;
    public List<CollectThreadModel> list;
}
