/*
 * Turns one page response into the ordered item list for the adapter. As a side effect it fills
 * two static fields that the activity reads: the list of picture group entries and the share info.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.tag.model;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSShareModel;
import com.dralalio.app.android.ui.page.fashion.detail.bean.FashionPictureGroupModel;

import java.util.ArrayList;
import java.util.List;

public class PictureGroupsTagAdapterModel extends CYZSBaseListModel {

    public static final int PICTURE_GROUPS_TAG_BANNER_TYPE = 0;
    public static final int PICTURE_GROUPS_TAG_TITLE_TYPE = 1;
    public static final int PICTURE_GROUPS_TAG_CONTENT_TYPE = 2;

    /**
     * Shared by all instances and the activity; each convert appends to it, and the activity
     * clears it on refresh and destroy.
     */
    public static ArrayList<FashionPictureGroupModel> pictureGroupIds;
    public static CYZSShareModel shareInfo;

    public String title;

    private List<CYZSModel> mList = new ArrayList<>();

    public PictureGroupsTagAdapterModel() {
        if(pictureGroupIds == null)
            pictureGroupIds = new ArrayList<>();
    }

    /**
     * shareInfo is taken only while still null, so later responses never replace it. On a first
     * page with a banner image, a title and three entries, mList becomes banner, title and three
     * content items at positions 0 to 4, and three entries are appended to pictureGroupIds. A
     * later page adds only its entries.
     */
    public void convert(PictureGroupsTagModel model, boolean firstPage) {
        //赋予分享
        if(shareInfo == null && model.getShareInfo() != null)
            shareInfo =model.getShareInfo();

        //加入头部Banner
        if(firstPage && model.getBanner() != null && !TextUtils.isEmpty(model.getBanner().getImage())){
            model.getBanner().adapterItemType = PICTURE_GROUPS_TAG_BANNER_TYPE;
            mList.add(model.getBanner());
        }

        //添加Title
        if(firstPage && !TextUtils.isEmpty(model.getTitle())){
            PictureGroupsTagTitleModel titleModel = new PictureGroupsTagTitleModel();
            titleModel.setTitle(model.getTitle());
            mList.add(titleModel);
        }

        //添加内容
        if(model.getList() != null){
            for (PictureGroupsTagListModel listModel : model.getList()) {
                mList.add(listModel);
                //组织选中图片ID
                FashionPictureGroupModel m = new FashionPictureGroupModel();
                m.pictureGroupId = listModel.getPictureGroupId();
                m.pictureCount = listModel.getPictureCount();
                m.content = listModel.getContent();
                pictureGroupIds.add(m);
            }
        }
    }

    @Override
    public List findList() {
        return mList;
    }
}
