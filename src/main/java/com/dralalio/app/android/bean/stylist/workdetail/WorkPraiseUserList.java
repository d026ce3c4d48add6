/*
 * Wraps the list of users who praised a work, and findList returns that list field as it is.
 */
package com.dralalio.app.android.bean.stylist.workdetail;

import com.dralalio.app.android.bean.CYZSBaseListModel;

import java.util.List;

/**
 * 赞过我的作品的用户列表
 *
 */
public class WorkPraiseUserList extends CYZSBaseListModel {

    List<WorkPraiseUser> list;

    @Override
    public List findList() {
        return list;
    }
}
