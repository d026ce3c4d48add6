/*
 * Carries the store header data: banner, search hint, share payload and pull-to-refresh
 * background. It implements Followable, so the follow control can read and flip isFollowed and
 * read an id. ICYViewPagerFragment fills that id with the store user id.
 */
package com.dralalio.app.android.ui.page.icy.home.bean;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSShareModel;
import com.dralalio.app.android.widget.follow.Followable;

public class ICYHomeTopModel extends CYZSModel implements Followable {

    public CYZSImage banner;
    public String searchHint;
    public CYZSShareModel share;
    public String id;

    public boolean isFollowed;

    public CYZSImage refreshBackgroundImage;

    @Override
    public boolean dataCanUse() {
        // Adds no checks beyond the parent's.
        return super.dataCanUse();
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean isFollow() {
        return isFollowed;
    }

    @Override
    public void setFollow(boolean isFollow) {
        this.isFollowed = isFollow;
    }
}
