/*
 * Turns one StyWorkDetailList into an ordered list of rows for the work detail screen. A single
 * class holds the union of fields for every row kind. itemType tells which fields a row actually
 * uses, and the rest keep their default null or zero values. mergeFromWokrDetaiList fixes the
 * order of the rows, and each set method is a small factory that builds one row of one kind by
 * copying fields.
 */
package com.dralalio.app.android.bean.stylist.workdetail;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSTalent;
import com.dralalio.app.android.bean.stylist.MarkList;

import java.util.ArrayList;
import java.util.List;

/**
 * The data model which will be displayed at Work Details.
 *
 */
public class WorkDetailViewModel extends CYZSModel {
    /**
     * Values for itemType, one per kind of row that mergeFromWokrDetaiList can emit.
     */
    public static final int ITEM_TYPE_TITLE        = 1;
    public static final int ITEM_TYPE_WORK         = 2;
    public static final int ITEM_TYPE_GOODS        = 3;
    public static final int ITEM_TYPE_SIMILAR_WORK = 4;
    public static final int ITEM_TYPE_MORE_WORK    = 5;
    public static final int ITEM_TYPE_MORE_ISSUE   = 6;


    public int    itemType;
    /** work info */
    public String image;
    public String avatar;
    public String avatarLink;
    public int    userType;
    public int    width;
    public int    height;
    public String username;
    public long   time;
    public int    hasFollowed;
    public int    fansCount;
    public List<StyWorkDetailList.UserFans> fans;
    public List<CYZSTalent> talents;
    public String issueId;
    public List<MarkList> markList;
    public String userId;
    public String workId;
    public int    isGood;
    /** goods info */
    public String goodsId;
    public int    categoryId;
    public String categoryName;
    public double price;
    public double originalPrice;
    public String name;
    public int    isSoldOut;
    public int    futureGoods;
    public int    futureDays;
    public int    isCollected;
    public String discountTip;
    public int    isPraise;
    public int    praiseCount;
    public long   createTime;
    public long   issueNumber;
    public String title;
    public String subTitle;
    /** more sth. */
    public String link;
    public String buyLink;
    /** view title */
    public String tagTitle;

    /**
     * workDetailList must not be null, because its fields are read directly. The rows come out in
     * this order: the work row, then the goods heading and goods, then the similar-works heading
     * and similar works, then one more-content heading, the other work and the issue. Example: an
     * image, two goods, no similar works and only an issue give six rows: work, heading, goods,
     * goods, heading, issue.
     */
    public static List<WorkDetailViewModel> mergeFromWokrDetaiList(StyWorkDetailList workDetailList) {

        List<WorkDetailViewModel> vmList = new ArrayList<>();
        // TextUtils.isEmpty is true for both null and an empty string. A work with no image
        // therefore gets no main row, but the sections after it are still built.
        if (!TextUtils.isEmpty(workDetailList.image))
            vmList.add(setWorkPart(workDetailList));
        // A null list and an empty list both skip the section, so a heading is never added without
        // at least one row under it.
        if (workDetailList.goods != null && !workDetailList.goods.isEmpty()) {
            vmList.add(setTitlePart("相关单品"));
            for (StyWorkDetailList.WorkGoods goods : workDetailList.goods)
                vmList.add(setGoodsPart(goods));
        }
        if (workDetailList.similarWorks != null && !workDetailList.similarWorks.isEmpty()) {
            vmList.add(setTitlePart("相似搭配"));
            for (StyWorkDetailList.SimilarWorks similar : workDetailList.similarWorks)
                vmList.add(setSimilarPart(similar));
        }

        // A single heading covers both trailing rows and is added once, even when both otherWork
        // and issue are present.
        if (workDetailList.otherWork != null || workDetailList.issue != null) {
            vmList.add(setTitlePart("查看更多"));
        }
        if (workDetailList.otherWork != null) vmList.add(setOtherWorkPart(workDetailList.otherWork));
        if (workDetailList.issue != null) vmList.add(setOtherIssue(workDetailList.issue));

        return vmList;
    }

    public static WorkDetailViewModel setTitlePart(String title) {
        WorkDetailViewModel viewModel = new WorkDetailViewModel();
        viewModel.itemType = ITEM_TYPE_TITLE;
        viewModel.tagTitle = title;
        return viewModel;
    }

    /**
     * The fans, talents and markList fields are copied as references, so this row shares those
     * lists with the source object.
     */
    public static WorkDetailViewModel setWorkPart(StyWorkDetailList workDetailList) {
        WorkDetailViewModel viewModel = new WorkDetailViewModel();
        viewModel.itemType = ITEM_TYPE_WORK;
        viewModel.image = workDetailList.image;
        viewModel.avatar = workDetailList.avatar;
        viewModel.avatarLink = workDetailList.avatarLink;
        viewModel.userType = workDetailList.userType;
        viewModel.width = workDetailList.width;
        viewModel.height = workDetailList.height;
        viewModel.username = workDetailList.username;
        viewModel.time = workDetailList.time;
        viewModel.hasFollowed = workDetailList.hasFollowed;
        viewModel.fansCount = workDetailList.fansCount;
        viewModel.fans = workDetailList.fans;
        viewModel.talents = workDetailList.talents;
        viewModel.issueId = workDetailList.issueId;
        viewModel.markList = workDetailList.markList;
        viewModel.userId = workDetailList.userId;
        viewModel.workId = workDetailList.workId;
        viewModel.isGood = workDetailList.isGood;
        return viewModel;
    }

    /**
     * Goods rows leave width and height at 0, because WorkGoods carries no size.
     */
    public static WorkDetailViewModel setGoodsPart(StyWorkDetailList.WorkGoods goods) {
        WorkDetailViewModel viewModel = new WorkDetailViewModel();
        viewModel.itemType = ITEM_TYPE_GOODS;
        viewModel.goodsId = goods.goodsId;
        viewModel.categoryId = goods.categoryId;
        viewModel.categoryName = goods.categoryName;
        viewModel.price = goods.price;
        viewModel.originalPrice = goods.originalPrice;
        viewModel.name = goods.name;
        viewModel.isSoldOut = goods.isSoldOut;
        viewModel.buyLink = goods.buyLink;
        viewModel.futureGoods = goods.futureGoods;
        viewModel.futureDays = goods.futureDays;
        viewModel.isCollected = goods.isCollected;
        viewModel.discountTip = goods.discountTip;
        viewModel.link = goods.link;
        viewModel.image = goods.image;
        return viewModel;
    }

    /**
     * Reuses the userId, workId and image fields that the work row also fills. Only itemType tells
     * a similar-work row apart from the main work row.
     */
    public static WorkDetailViewModel setSimilarPart(StyWorkDetailList.SimilarWorks similar) {
        WorkDetailViewModel viewModel = new WorkDetailViewModel();
        viewModel.itemType = ITEM_TYPE_SIMILAR_WORK;
        viewModel.userId = similar.userId;
        viewModel.image = similar.image;
        viewModel.isPraise = similar.isPraise;
        viewModel.praiseCount = similar.praiseCount;
        viewModel.workId = similar.workId;
        return viewModel;
    }

    /**
     * Only image and link are copied. Every other field of this row stays at its default.
     */
    public static WorkDetailViewModel setOtherWorkPart(StyWorkDetailList.OtherWork otherWork) {
        WorkDetailViewModel viewModel = new WorkDetailViewModel();
        viewModel.itemType = ITEM_TYPE_MORE_WORK;
        viewModel.image = otherWork.image;
        viewModel.link = otherWork.link;
        return viewModel;
    }

    /**
     * Unlike the other factories this one is private, so issue rows can only be made through
     * mergeFromWokrDetaiList.
     */
    private static WorkDetailViewModel setOtherIssue(StyWorkDetailList.OtherIssue otherIssue) {
        WorkDetailViewModel viewModel = new WorkDetailViewModel();
        viewModel.itemType = ITEM_TYPE_MORE_ISSUE;
        viewModel.issueId = otherIssue.issueId;
        viewModel.createTime = otherIssue.createTime;
        viewModel.issueNumber = otherIssue.issueNumber;
        viewModel.title = otherIssue.title;
        viewModel.subTitle = otherIssue.subTitle;
        viewModel.link = otherIssue.link;
        viewModel.image = otherIssue.image;
        viewModel.width = otherIssue.width;
        viewModel.height = otherIssue.height;
        return viewModel;
    }
}
