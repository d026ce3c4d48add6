/*
 * Holds a page of works with title, banner, link, the defeat string and work counts, and exposes
 * the works through a typed findList.
 */
package com.dralalio.app.android.bean.stylist;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.ShareInfo;

import java.util.ArrayList;
import java.util.List;

public class StyListWorkList extends CYZSBaseListModel {
    public String title;
    public CYZSImage banner;
    public String link;
    public String defeat;
    public MyWork myWork;
    public ArrayList<StyListWork> list = new ArrayList<StyListWork>();
    public ShareInfo shareInfo;

    /**
     * Returns the list field itself as List<StyListWork>; the field starts empty.
     */
    @Override
    public List<StyListWork> findList() {
        return list;
    }

    public static class MyWork {
        public int workCount;
        public int goodWorkCount;
        public int collectCount;
    }
}
