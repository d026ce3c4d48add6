/*
 * Lets subclasses expose one list, so that a model is usable only when that list is non-empty.
 */
package com.dralalio.app.android.bean;

import java.util.List;

public abstract class CYZSBaseListModel extends CYZSModel {

    public abstract List findList();

    @Override
    public boolean dataCanUse() {
        List list = findList();
        return list != null && list.size() != 0;
    }
}
