/*
 * ORMLite row that pairs a long recordId primary key with a long time value.
 */
package com.dralalio.app.android.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 逛模块首页上拉记录
 */
@DatabaseTable
public class ForumNewHomeRecordModel {

    @DatabaseField(id = true)
    public long recordId;
    @DatabaseField
    public long time;

}
