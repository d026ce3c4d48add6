package com.dralalio.app.android.ui.page.fashion.official.account.bean;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSImage;

import java.util.List;

/**
 * One row of the official account page: a section title, an official account or one of their
 * posts. {@link #type} says which of the fields is set.
 */
public class OfficialAccountAdapterModel {

    public static final int TYPE_TITLE = 0;
    public static final int TYPE_USER = 1;
    public static final int TYPE_THREAD = 2;

    public int type;
    public String title;
    public OfficialAccountUserModel officialAccountUser;
    public OfficialAccountThreadModel officialAccountThread;

    public static OfficialAccountAdapterModel ofTitle(String title) {
        OfficialAccountAdapterModel model = new OfficialAccountAdapterModel();
        model.type = TYPE_TITLE;
        model.title = title;
        return model;
    }

    public static OfficialAccountAdapterModel ofUser(OfficialAccountUserModel user) {
        OfficialAccountAdapterModel model = new OfficialAccountAdapterModel();
        model.type = TYPE_USER;
        model.officialAccountUser = user;
        return model;
    }

    public static OfficialAccountAdapterModel ofThread(OfficialAccountThreadModel thread) {
        OfficialAccountAdapterModel model = new OfficialAccountAdapterModel();
        model.type = TYPE_THREAD;
        model.officialAccountThread = thread;
        return model;
    }

    /** An official account (fashion.getOfficialAccounts). */
    public static class OfficialAccountUserModel {
        public int userId;
        public String avatar;
        public String username;
        public String content;
        /** Posts this week; 0 shows the arrow instead of the count. */
        public int updateCount;
        public String link;
        /** Set for the first account so its row has no top line. */
        public boolean isFirstItem;

        public String getUserId() {
            return String.valueOf(userId);
        }
    }

    /** A post of an official account (fashion.getOfficialAccountThreads). */
    public static class OfficialAccountThreadModel {
        public String threadId;
        public String avatar;
        public String username;
        public String title;
        public CYZSImage image;
        public String link;
    }

    /** Response of fashion.getOfficialAccounts. */
    public static class UserListModel extends CYZSBaseListModel {
        public String title;
        public List<OfficialAccountUserModel> list;

        @Override
        public List findList() {
            return list;
        }
    }

    /** Response of fashion.getOfficialAccountThreads. */
    public static class ThreadListModel extends CYZSBaseListModel {
        public String title;
        public List<OfficialAccountThreadModel> list;

        @Override
        public List findList() {
            return list;
        }
    }
}
