/*
 * Holds a single homeTime integer with a getter and a setter.
 */
package com.dralalio.app.android.ui.page.forum.home.model;

import com.dralalio.app.android.bean.CYZSModel;

public class ForumTimeModel extends CYZSModel {

    private int homeTime;

    public int getHomeTime() {
        return homeTime;
    }

    public void setHomeTime(int homeTime) {
        this.homeTime = homeTime;
    }
}
