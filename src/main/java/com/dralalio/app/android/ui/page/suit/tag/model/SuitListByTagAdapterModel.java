/*
 * Flattens a SuitListByTagModel into the ordered row list that a list adapter shows, each row a
 * BaseModel subclass whose getItemType matches one of the constants here. The constructor builds
 * everything in one pass: the top row, the media block, the recommend groups, an optional suit
 * title and then the suits. The media block, the recommend block and the suit title are each
 * opened by a footer row. findList hands this list to CYZSBaseListModel, and with a null source
 * the list stays empty.
 */
package com.dralalio.app.android.ui.page.suit.tag.model;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSBaseListModel;

import java.util.ArrayList;
import java.util.List;

public class SuitListByTagAdapterModel extends CYZSBaseListModel {

    @Override
    public List findList() {
        // Returns the live list, so changes made through it change this model's rows.
        return this.itemModelList;
    }

    /**
     * 顶部Item
     */
    public static final int TOP_ITEM = 1;
    /**
     * 图文Item的标题 分割线Section
     */
    public final static int MEDIA_SECTION_HEADER = 2;
    /**
     * 图文Item
     */
    public final static int MEDIA_ITEM = 3;
    /**
     * 推荐Item的标题 分割线Section
     */
    public final static int RECOMMAND_SECTION_HEADER = 4;
    /**
     * 推荐Item
     */
    public final static int RECOMMAND_ITEM = 5;
    /**
     * 同标签套装的标题 分割线Section
     */
    public final static int SUIT_SECTION_HEADER = 6;
    /**
     * 同标签套装List
     */
    public final static int SUIT_ITEM = 7;
    /**
     * 底部分割线Footer
     */
    public final static int FOOTER_ITEM = 8;

    /**
     * Adapter数据源
     */
    public ArrayList<SuitListByTagAdapterModel$BaseModel> itemModelList = new ArrayList<>();

    /**
     * The source given to the constructor, or null when that source was null.
     */
    public SuitListByTagModel suitListByTagModel;

    /**
     * 初始化Adapter数据源
     *
     * @param source
     * @param type   为1时添加套装标题
     */
    public SuitListByTagAdapterModel(SuitListByTagModel source, int type) {
        // Leaves itemModelList empty and suitListByTagModel null.
        if (source == null)
            return;
        // Example: a source with an image, a titled media block of two items, one untitled
        // recommend group and three suits, built with type 1 and a suit title, gives row types 1,
        // 8, 2, 3, 3, 8, 5, 8, 6, 7, 7, 7.
        suitListByTagModel = source;
        // 填充TopItem
        if (!(TextUtils.isEmpty(source.icon) && TextUtils.isEmpty(source.image) && TextUtils.isEmpty(source.keypoint))) {
            // Reached only when at least one of icon, image and keypoint is non-empty;
            // TextUtils.isEmpty treats null as empty.
            SuitListByTagAdapterModel$TopItemModel topItemModel = new SuitListByTagAdapterModel$TopItemModel(this);
            topItemModel.tagName = source.tagName;
            topItemModel.tagId = source.tagId;

            topItemModel.icon = source.icon;
            topItemModel.collectCount = source.collectCount;
            topItemModel.isCollected = source.isCollected;

            topItemModel.image = source.image;
            topItemModel.width = source.width;
            topItemModel.height = source.height;

            topItemModel.canFollow = source.canFollow;
            topItemModel.keypoint = source.keypoint;

            itemModelList.add(topItemModel);
        }

        //填充图文部分
        if (source.medias != null) {
            // A footer opens the media block whenever medias exists, even when the block has no
            // title and no items.
            itemModelList.add(new SuitListByTagAdapterModel$FooterItemModel(this));
            //填充图文标题
            if (!TextUtils.isEmpty(source.medias.title)) {
                SuitListByTagAdapterModel$MediaSectionModel mediaTitleItemModel = new SuitListByTagAdapterModel$MediaSectionModel(this);
                mediaTitleItemModel.title = source.medias.title;
                mediaTitleItemModel.tagName = source.tagName;
                itemModelList.add(mediaTitleItemModel);
            }
            //填充图文Item
            if (source.medias.list.size() > 0) {
                // medias.list is never null when built by SuitListByTagModel$Medias, because it
                // starts as a new ArrayList and is only ever replaced by another.
                for (SuitListByTagModel$Media media : source.medias.list) {
                    SuitListByTagAdapterModel$MediaItemModel mediaItemModel = new SuitListByTagAdapterModel$MediaItemModel(this);
                    mediaItemModel.media = media;
                    mediaItemModel.tagName = source.tagName;
                    // Every media row starts as not last; after the loop the final element is the
                    // media row just added, so the cast that follows holds.
                    mediaItemModel.isLast = false;
                    itemModelList.add(mediaItemModel);
                }
                //将ItemModelList中最后一个MediaItemModel的isLast置为true
                ((SuitListByTagAdapterModel$MediaItemModel) itemModelList.get(itemModelList.size() - 1)).isLast = true;
            }
        }

        // 填充推荐部分
        if (source.recommends.size() > 0) {
            // When the source is built from an original model without recommends,
            // source.recommends is an empty list rather than null, so this footer appears only
            // when there is at least one group.
            itemModelList.add(new SuitListByTagAdapterModel$FooterItemModel(this));
            // 填充推荐中的每组标题 Section
            for (SuitListByTagModel$Recommends recommends : source.recommends) {
                // A group adds a section row only if its title is non-empty and one item row only
                // if its list is non-empty; a group with both empty adds nothing.
                if (!TextUtils.isEmpty(recommends.title)) {
                    SuitListByTagAdapterModel$RecommendSectionModel recommendSection = new SuitListByTagAdapterModel$RecommendSectionModel(this);
                    recommendSection.title = recommends.title;
                    recommendSection.tagName = source.tagName;
                    itemModelList.add(recommendSection);
                }
                // 填充推荐中的每组推荐 Item
                if (recommends.list.size() > 0) {
                    SuitListByTagAdapterModel$RecommendItemModel recommendItem = new SuitListByTagAdapterModel$RecommendItemModel(this);
                    recommendItem.recommends = recommends.list;
                    recommendItem.tagName = source.tagName;
                    itemModelList.add(recommendItem);
                }
            }
        }

        // 填充标签下套装List部分
        if (type == 1 && !TextUtils.isEmpty(source.suitTitle)) {
            //填充标签下套装标题
            itemModelList.add(new SuitListByTagAdapterModel$FooterItemModel(this));
            // The suit title block is used only when type is 1 and suitTitle is non-empty; for any
            // other type the suits follow the recommend rows directly.
            SuitListByTagAdapterModel$SuitSectionModel suitSectionItemModel = new SuitListByTagAdapterModel$SuitSectionModel(this);
            suitSectionItemModel.title = source.suitTitle;
            suitSectionItemModel.tagName = source.tagName;
            itemModelList.add(suitSectionItemModel);
        }
        //填充标签下套装item
        if (source.suits.size() > 0) {
            // Suit rows are added whether or not the title block was.
            for (SuitListByTagAdapterModel$SuitModel suit : source.suits) {
                SuitListByTagAdapterModel$SuitItemModel suitItemModel = new SuitListByTagAdapterModel$SuitItemModel(this);
                suitItemModel.suit = suit;
                suitItemModel.tagName = source.tagName;
                // Copies the boolean isCollected into the int isCollect of the same suit object,
                // with true giving 1 and false giving 0.
                suitItemModel.suit.isCollect = suit.isCollected ? 1 : 0;
                itemModelList.add(suitItemModel);
            }
        }

    }
}
