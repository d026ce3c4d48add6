/*
 * Carries one personal content entry as public fields with no logic: texts, ids, counters, flag
 * values, share info and marks. The inner Thread and Board classes group the nested thread and
 * board values. Both are non-static, so each of their instances belongs to an enclosing model
 * object.
 */
package com.dralalio.app.android.bean.personal;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.ShareInfo;
import com.dralalio.app.android.bean.stylist.MarkList;

import java.util.ArrayList;

public class PersonalContentDetailModel extends CYZSModel {

    public CYZSImage coverImage;
    public int hasVideo;
    public String username;
    public String updateTime;
    public String subTitle;
    public String userId;
    public String threadId;
    public String replyId;
    public String title;
    public long createTime;
    public int type;
    public String content;
    public int isGood;
    public String workId;
    public int replyCount;
    public int clickCount;
    public int isPraised;
    public int praiseCount;
    public String issueId;
    public String issueNumber;
    public ShareInfo shareInfo;
    public String image;
    public int isRefined;
    public int isHot;
    /**
     * Inside this class the name Thread means the inner class below, not java.lang.Thread.
     */
    public Thread thread;
    public Board board;
    public int isLocked;
    public int isOnTop;
    /**
     * Starts as an empty list, so it can be iterated without a null check unless it is reassigned.
     */
    public ArrayList<MarkList> markList = new ArrayList<MarkList>();

    public class Thread {
        public String status;
        public String threadId;
        public int isLocked;
        public String title;
        public int isOnTop;
        public int isRefined;
        public int isHot;
    }

    public class Board {
        public String boardId;
        public int praiseCount;
    }
}
