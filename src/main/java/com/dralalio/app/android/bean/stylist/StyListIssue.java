/*
 * Describes one issue: its texts, links, size, counters and share info, plus lists of rules,
 * materials and tips that all start empty. The nested classes give each rule, each material and
 * the work counts their own shape. MyWork here is a separate type from the StyListWorkList class
 * of the same name, even though the fields match.
 */
package com.dralalio.app.android.bean.stylist;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.ShareInfo;

import java.util.ArrayList;

public class StyListIssue extends CYZSModel {
    public String issueId;
    public String issueNumber;
    public String image;
    public String title;
    public String subTitle;
    public String link;
    public int hasJoin;
    public int topCount;
    public int width;
    public int height;
    public int defaultType;
    public int worksCount;
    public MyWork myWork;
    public int isEnd;
    public ShareInfo shareInfo;
    public ArrayList<Rules> rules = new ArrayList<Rules>();
    public ArrayList<Materials> materials = new ArrayList<Materials>();
    public ArrayList<String> tips = new ArrayList<String>();


    public static class Rules {
        public String title;
        public String link;
    }

    public static class Materials {
        public String image;
        public String title;
        public String subTitle;
        public int width;
        public int height;

    }

    public static class MyWork {
        public int workCount;
        public int goodWorkCount;
        public int collectCount;
    }
}
