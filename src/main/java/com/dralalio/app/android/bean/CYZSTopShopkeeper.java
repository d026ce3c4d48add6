package com.dralalio.app.android.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A row of the local "top shopkeeper" table that CYZSDataBaseHelper creates and drops, keyed by
 * the shopkeeper's user id. Nothing in this version reads or writes the table.
 */
@DatabaseTable
public class CYZSTopShopkeeper {

    @DatabaseField(id = true)
    public String userId;
}
