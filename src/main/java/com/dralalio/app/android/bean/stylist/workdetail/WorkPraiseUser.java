/*
 * Models a user who praised a work. The follow widget can read and toggle its follow state through
 * Followable. Equality and hashing both depend on userId alone.
 */
package com.dralalio.app.android.bean.stylist.workdetail;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.widget.follow.Followable;
import com.dralalio.common.util.StringUtils;

public class WorkPraiseUser extends CYZSModel implements Followable {

    public String avatar;

    public String avatarLink;

    public String username;

    public String userId;

    public int    userType;

    public int    followCount;

    public int    isFollowed;

    public int    fansCount;

    public int    isFans;

    public int    brandAuth;

    public int    createTime;

    public String newGoodsTip;

    public int    hasCoupon;

    public String deviceType;

    public int    suitCount;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WorkPraiseUser that = (WorkPraiseUser) o;

        // Null-tolerant comparison: two users with null userId are equal, and hashCode returns 0
        // for null, which keeps the two methods consistent.
        return !(userId != null ? !userId.equals(that.userId) : that.userId != null);
    }

    @Override
    public int hashCode() {
        return userId != null ? userId.hashCode() : 0;
    }

    @Override
    public String getId() {
        // The id given to the follow widget is userId passed through StringUtils.toPlainNumber,
        // not the raw field.
        return StringUtils.toPlainNumber(userId);
    }

    public void setId(String id) {

    }

    @Override
    public boolean isFollow() {
        // Only the value 1 counts as followed; any other number reads as not followed.
        return isFollowed == 1;
    }

    /**
     * The counter moves by one on each call, whatever isFollowed held before. For example,
     * followCount 10 followed by two setFollow(true) calls gives 12.
     */
    @Override
    public void setFollow(boolean follow) {
        if (follow) {
            isFollowed = 1;
            followCount ++;
        } else {
            isFollowed = 0;
            followCount --;
        }
    }
}
