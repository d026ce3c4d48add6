/*
 * Holds the parsed detail of one stylist work: the main picture and author data, related goods,
 * similar works, one other work and one issue, with a nested type for each.
 * WorkDetailViewModel.mergeFromWokrDetaiList reads these fields and flattens them into a list of
 * display rows. The list-model contract is met through findList, which returns mModelList. Nothing
 * in this class fills that list.
 */
package com.dralalio.app.android.bean.stylist.workdetail;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSTalent;
import com.dralalio.app.android.bean.ShareInfo;
import com.dralalio.app.android.bean.stylist.MarkList;

import java.util.ArrayList;
import java.util.List;

public class StyWorkDetailList extends CYZSBaseListModel {

    /**
     * Starts as an empty list, so findList returns an empty list rather than null until rows are
     * added elsewhere.
     */
    public List<WorkDetailViewModel> mModelList = new ArrayList<>();

    public String image;
    public int width;

    public int height;

    public String username;

    public long time;

    public int hasFollowed;

    public int fansCount;

    public ShareInfo shareInfo;

    public OtherWork otherWork;

    public String userId;

    public int userType;

    public String workId;

    public int isGood;

    public String issueId;

    public List<MarkList>  markList;

    public String avatar;

    public String avatarLink;

    public List<UserFans> fans;

    public List<CYZSTalent>  talents;

    public List<WorkGoods>  goods;

    public OtherIssue      issue;

    public List<SimilarWorks>  similarWorks;

    /**
     * Its fields have package access, which is enough for WorkDetailViewModel.setOtherWorkPart in
     * the same package to read them.
     */
    public static class OtherWork {

        String image;
        String link;
    }

    // 详情商品
    public static class WorkGoods {

        public int categoryId;

        public String categoryName;

        public String goodsId;

        public String name;

        public double price;

        public double originalPrice;

        public String image;

        public int isSoldOut;

        public int futureGoods;

        public int futureDays;

        public int isCollected;

        public String discountTip;

        public String buyLink;

        public String link;
    }

    /**
     * Two fans are equal when their userId values are equal, whatever their avatars or links.
     * hashCode uses the same field, so hash-based sets keep one entry per userId.
     */
    public static class UserFans {

        public String avatar;

        public String userId;

        public int userType;

        public String avatarLink;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            UserFans userFans = (UserFans) o;
            return userId.equals(userFans.userId);
        }

        @Override
        public int hashCode() {
            return userId.hashCode();
        }
    }

    public static class SimilarWorks {

        public String workId;

        public String userId;

        public String image;

        public int    isPraise;

        public int    praiseCount;
    }

    public static class OtherIssue {

        public String issueId;

        public long createTime;

        public long issueNumber;

        public String title;

        public String subTitle;

        public String link;

        public String image;

        public int width;

        public int height;

    }

    /**
     * Returns the flattened view-model rows, not the raw goods or similarWorks lists.
     */
    @Override
    public List findList() {
        return mModelList;
    }
}
