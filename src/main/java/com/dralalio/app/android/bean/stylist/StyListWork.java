/*
 * Describes one work with its author, size, rank, fans, marks and share info; the lists and share
 * info start non-null. Equality and hashing use only workId and userId.
 */
package com.dralalio.app.android.bean.stylist;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.ShareInfo;

import java.util.ArrayList;

public class StyListWork extends CYZSModel {

    public String image;
    public String avatar;
    public String avatarLink;
    public int userType;
    public String userId;
    public String issueId;
    public String title;
    public String username;
    public String workId;
    public int fansCount;
    public int hasFollowed;
    public String issueNumber;
    public int time;
    public int width;
    public int height;
    public String subTitle;
    public int rank;
    public ArrayList<Fans> fans = new ArrayList<Fans>();
    public ArrayList<MarkList> markList = new ArrayList<MarkList>();
    public ShareInfo shareInfo = new ShareInfo();
    public int isGood;

    /**
     * Two works are equal when their workId values match and their userId values match, with null
     * counting as equal to null, whatever the other fields hold. A work with workId "1" and userId
     * "2" equals any other with those two values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StyListWork that = (StyListWork) o;

        if (workId != null ? !workId.equals(that.workId) : that.workId != null) return false;
        return !(userId != null ? !userId.equals(that.userId) : that.userId != null);

    }

    /**
     * Combines the same two fields as equals, counting null as 0, so equal works share a hash code
     * in hash-based collections.
     */
    @Override
    public int hashCode() {
        int result = workId != null ? workId.hashCode() : 0;
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        return result;
    }

    public static class Fans {
        public String avatar;
        public String avatarLink;
        /**
         * A long here, while StyListWork.userId is a String.
         */
        public long userId;
        public int userType;
    }

}
