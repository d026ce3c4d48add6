/*
 * Footer row data: card id, source text, tag chips and share info. The adapter model refills it on
 * each first page, and PictureGroupsCardFooterVH and the share listeners read it through mData.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card.model;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSShareModel;

import java.util.List;

public class PictureGroupsCardFooterModel extends CYZSModel {
    private String cardId;
    private String source;
    private List<PictureGroupTag> pictureGroupTags;
    private CYZSShareModel shareInfo;

    public CYZSShareModel getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(CYZSShareModel shareInfo) {
        this.shareInfo = shareInfo;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<PictureGroupTag> getPictureGroupTags() {
        return pictureGroupTags;
    }

    public void setPictureGroupTags(List<PictureGroupTag> pictureGroupTags) {
        this.pictureGroupTags = pictureGroupTags;
    }

    /**
     * The footer type is returned directly rather than taken from adapterItemType, so it does not
     * depend on that field.
     */
    @Override
    public int getAdapterItemType() {
        return PictureGroupsCardAdapterModel.PICTURE_GROUPS_CARD_FOOTER_TYPE;

    }

    /**
     * The strings become empty rather than null, while tags and share info become null, so the
     * footer skips both the tag row and the share wiring until they are set again.
     */
    public void reset() {
        shareInfo = null;
        cardId = "";
        source = "";
        pictureGroupTags = null;
    }
}
