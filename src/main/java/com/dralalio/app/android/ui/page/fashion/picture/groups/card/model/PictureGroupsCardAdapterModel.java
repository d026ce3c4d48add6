/*
 * Turns each page of a card response into one flat list of typed rows for the adapter. On the
 * first page it resets the shared state and adds the banner and text rows. On every page it
 * appends the picture groups. A page with no groups appends the footer and stops paging. The
 * picture group list, footer model and paging flag are static, so every instance shares them
 * across pages. A convert call with isLoadMore false must come first so that they are cleared.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card.model;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSShareModel;
import com.dralalio.app.android.ui.page.fashion.detail.bean.FashionPictureGroupModel;

import java.util.ArrayList;
import java.util.List;

public class PictureGroupsCardAdapterModel extends CYZSBaseListModel {
    /**
     * Rows build up across convert calls on the same instance and are not cleared here; findList
     * returns this same list object.
     */
    private List<CYZSModel> mList = new ArrayList<>();

    public static final int PICTURE_GROUPS_CARD_BANNER_TYPE = 1;
    public static final int PICTURE_GROUPS_CARD_CONTENT_TYPE = 3;
    public static final int PICTURE_GROUPS_CARD_FOOTER_TYPE = 4;
    public static final int PICTURE_GROUPS_CARD_IMAGE_TYPE = 107;

    /**
     * Every picture group appended so far, in row order; the image click listener passes this
     * whole list to the full-screen viewer.
     */
    public static List<FashionPictureGroupModel> pictureGroupIds;

    public static PictureGroupsCardFooterModel groupsCardFooterModel;

    public PictureGroupsCardAdapterModel() {
        // Only the first instance creates these shared objects and later instances reuse them,
        // which is why a first-page convert clears them.
        if (pictureGroupIds == null) {
            pictureGroupIds = new ArrayList<>();
        }

        if (groupsCardFooterModel == null) {
            groupsCardFooterModel = new PictureGroupsCardFooterModel();
        }
    }

    /**
     * A first-page convert sets this to true, and any page that returns no groups sets it to
     * false.
     */
    public static boolean canLoadMore;

    public String title;

    public CYZSShareModel shareInfo;

    public void convert(PictureGroupsCardModel model, boolean isLoadMore, String cardId) {
        if (!isLoadMore) {
            canLoadMore = true;
            pictureGroupIds.clear();
            groupsCardFooterModel.reset();
            groupsCardFooterModel.setPictureGroupTags(model.getPictureGroupTags());
            groupsCardFooterModel.setCardId(cardId);
            groupsCardFooterModel.setSource(model.getSource());
            groupsCardFooterModel.setShareInfo(model.getShareInfo());
            // 第一页把 title 拿下来
            title = model.getTitle();
        }

        // Keeps the first non-null share info this instance sees, whether it arrives on the first
        // page or a later one.
        if (shareInfo == null && model.getShareInfo() != null) {
            shareInfo = model.getShareInfo();
        }

        // The banner is added only on a first page and only when it has a non-empty image.
        if (!isLoadMore && model.getBanner() != null && !TextUtils.isEmpty(model.getBanner().getImage())) {
            model.getBanner().adapterItemType = PICTURE_GROUPS_CARD_BANNER_TYPE;
            mList.add(model.getBanner());
        }

        if (!isLoadMore && !TextUtils.isEmpty(model.getContent())) {
            PictureGroupsCardContentModel contentModel = new PictureGroupsCardContentModel();
            contentModel.setContent(model.getContent());
            mList.add(contentModel);
        }

        if (model.getList() != null) {
            for (FashionPictureGroupModel pictureGroupModel : model.getList()) {
                pictureGroupModel.adapterItemType = PICTURE_GROUPS_CARD_IMAGE_TYPE;
                pictureGroupModel.cardId = cardId;
                mList.add(pictureGroupModel);
                pictureGroupIds.add(pictureGroupModel);
            }
        }

        // A null or empty list marks the end of the data. For example, if page 3 returns zero
        // groups, the footer becomes the last row. A first page with no groups shows the banner,
        // the text and the footer together.
        if (model.getList() == null || model.getList().size() == 0) {
            mList.add(groupsCardFooterModel);
            canLoadMore = false;
        }
    }

    @Override
    public List findList() {
        return mList;
    }
}
