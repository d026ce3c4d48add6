/*
 * Drives the mixed list of a fashion media page. Each CYZSModel item carries its own
 * adapterItemType, which onCreateViewHolder maps to a holder class. onBindViewHolder then uses
 * instanceof checks to cast the item to the model that holder expects. The owning screen sets
 * page-wide state (media detail, suit list, picture groups, footer flags), and holders read it
 * either when they are created or while they bind and handle clicks. The selectedPosition and
 * selectedTime pair is shared state that FashionPictureViewHolder writes to decide which picture
 * badge animates.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.fashion.detail.bean.FashionImageTextAdapterModel;
import com.dralalio.app.android.ui.page.fashion.detail.bean.FashionImageTextModel;
import com.dralalio.app.android.ui.page.fashion.detail.bean.FashionPictureGroupModel;
import com.dralalio.app.android.ui.page.fashion.bean.FashionBannerModel;
import com.dralalio.app.android.ui.page.fashion.detail.bean.CYZSTagModel;
import com.dralalio.app.android.ui.page.fashion.detail.viewholder.FashionBannerVH;
import com.dralalio.app.android.ui.page.fashion.detail.viewholder.FashionFooterVH;
import com.dralalio.app.android.ui.page.fashion.detail.viewholder.FashionGoodsBigVH;
import com.dralalio.app.android.ui.page.fashion.detail.viewholder.FashionGoodsSmallVH;
import com.dralalio.app.android.ui.page.fashion.detail.viewholder.FashionHeaderVH;
import com.dralalio.app.android.ui.page.fashion.detail.viewholder.FashionLoadMoreVH;
import com.dralalio.app.android.ui.page.fashion.detail.viewholder.FashionVideoVH;
import com.dralalio.app.android.ui.page.fashion.detail.viewholder.FasionTagVH;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSDefaultViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FashionImageTextAdapter extends AbstractRecyclerAdapter<CYZSModel> {

    /**
     * Must be set before any holder of type 104 or 105 is created, and before headers, footers or
     * videos are bound, since those paths read it directly.
     */
    CYZSMediaDetail mediaDetail;
    /**
     * This flag and isEndTopic are read only when a footer holder is created, so later changes do
     * not reach a footer already built.
     */
    private boolean showNextTips;
    private boolean isEndTopic;
    /**
     * Handed to suit holders at creation. A later setSuitList assigns a new list to this field but
     * does not change the reference those holders already received.
     */
    public List<CYZSSuit> suitList = new ArrayList();
    /**
     * Searched by FashionPictureViewHolder.findPictureGroup when a picture is clicked; that search
     * reads only the map's values, not its keys.
     */
    Map<Integer, ArrayList<FashionPictureGroupModel>> pictureGroups;
    /**
     * -1 means no picture item has claimed the animated count badge yet. The first multi-picture
     * item bound stores its position here.
     */
    public int selectedPosition = -1;
    /**
     * Millisecond timestamp of when selectedPosition was claimed; it stays -1 until then.
     */
    public long selectedTime = -1;

    public FashionImageTextAdapter(Context context, List<CYZSModel> list) {
        super(context, list);
    }

    public void setMediaDetail(CYZSMediaDetail mediaDetail) {
        this.mediaDetail = mediaDetail;
    }

    public void setShowNextTips(boolean showNextTips) {
        this.showNextTips = showNextTips;
    }

    public void setIsEndTopic(boolean isEndTopic) {
        this.isEndTopic = isEndTopic;
    }

    @Override
    public int getItemViewType(int i) {
        // Each model must carry one of the codes handled in onCreateViewHolder, or its row falls
        // through to the default holder.
        return this.items.get(i).adapterItemType;
    }

    public void setSuitList(List<CYZSSuit> list) {
        this.suitList = list;
    }

    public void setPictureGroups(Map<Integer, ArrayList<FashionPictureGroupModel>> map) {
        this.pictureGroups = map;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any code not listed falls to CYZSDefaultViewHolder. For example, an item whose
        // adapterItemType is 109 gets a FashionDividerViewHolder, and one with 999 gets the
        // default holder.
        switch (i) {
            case -1:
                return new FashionLoadMoreVH(this.context, viewGroup);
            case 101:
                FashionFooterVH footerVH = new FashionFooterVH(this.context, viewGroup);
                // The footer flags are copied here once, at creation.
                footerVH.setIsEndTopic(this.isEndTopic);
                footerVH.setShowNextTips(this.showNextTips);
                return footerVH;
            case 102:
                return new FashionHeaderVH(this.context, viewGroup);
            case 103:
                return new FashionGoodsViewHolder(this, this.context, viewGroup);
            case 104:
                FashionSingleSuitHolder singleSuitHolder = new FashionSingleSuitHolder(this, this.context, viewGroup);
                // Needs mediaDetail set beforehand, because its mediaId is read directly here.
                singleSuitHolder.setMediaId(this.mediaDetail.mediaId);
                singleSuitHolder.setSuitList(this.suitList);
                return singleSuitHolder;
            case 105:
                FashionSuitHolder suitHolder = new FashionSuitHolder(this, this.context, viewGroup);
                suitHolder.setMediaId(this.mediaDetail.mediaId);
                suitHolder.setSuitList(this.suitList);
                return suitHolder;
            case 106:
                return new FashionTextHolder(this, this.context, viewGroup);
            case 107:
                return new FashionPictureViewHolder(this, this.context, viewGroup);
            case 108:
                return new FashionVideoVH(this.context, viewGroup);
            case 109:
                return new FashionDividerViewHolder(this, this.context, viewGroup);
            case 110:
                return new FashionListTitleHolder(this, this.context, viewGroup);
            case 111:
                return new FashionGoodsBigVH(this.context, viewGroup);
            case 112:
                return new FashionGoodsSmallVH(this.context, viewGroup);
            case 113:
                return new FashionBannerVH(this.context, viewGroup);
            case 114:
                return new FasionTagVH(this.context, viewGroup);
            default:
                return new CYZSDefaultViewHolder(this.context, viewGroup);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Each specific branch casts items.get(i) to the model its holder expects. For example, a
        // FashionGoodsViewHolder at position i needs a FashionWrapGoods item there, and any other
        // item type fails with a ClassCastException.
        if (viewHolder instanceof FashionHeaderVH) {
            ((FashionHeaderVH) viewHolder).bindTo(this.mediaDetail, i);
        } else if (viewHolder instanceof FashionFooterVH) {
            ((FashionFooterVH) viewHolder).bindTo(this.mediaDetail, i);
        } else if (viewHolder instanceof FashionVideoVH) {
            ((FashionVideoVH) viewHolder).bindTo(((FashionImageTextModel) this.items.get(i)).video, i, this.mediaDetail.media);
        } else if (viewHolder instanceof FashionGoodsViewHolder) {
            ((FashionGoodsViewHolder) viewHolder).bindTo(((FashionImageTextAdapterModel.FashionWrapGoods) this.items.get(i)).goods, i);
        } else if (viewHolder instanceof FashionSuitHolder) {
            ((FashionSuitHolder) viewHolder).bindTo(((FashionImageTextAdapterModel.FashionWrapSuit) this.items.get(i)).suit, i);
        } else if (viewHolder instanceof FashionSingleSuitHolder) {
            ((FashionSingleSuitHolder) viewHolder).bindTo(((FashionImageTextAdapterModel.FashionWrapSuit) this.items.get(i)).suit, i);
        } else if (viewHolder instanceof FashionBannerVH) {
            ((FashionBannerVH) viewHolder).bindTo((FashionBannerModel) this.items.get(i), i);
        } else if (viewHolder instanceof FasionTagVH) {
            ((FasionTagVH) viewHolder).bindTo((CYZSTagModel) this.items.get(i), i);
        } else {
            ((BaseViewHolder) viewHolder).bindTo(this.items.get(i), i);
            // The media detail is attached after the generic bindTo call, and again on every bind.
            if (viewHolder instanceof FashionGoodsSmallVH) {
                ((FashionGoodsSmallVH) viewHolder).setMediaDetail(this.mediaDetail);
            } else if (viewHolder instanceof FashionGoodsBigVH) {
                ((FashionGoodsBigVH) viewHolder).setMediaDetail(this.mediaDetail);
            }
        }
    }
}
