/*
 * Holds the rows for the dress manual list, built once in the constructor from a parsed
 * DressManualModel. Each row is an inner subclass of DressManualItemModel. It reports one of the
 * type constants, which the adapter uses to choose a view holder, and it carries only the data its
 * view needs. The base list model reaches the rows through findList.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.model;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.ArrayList;
import java.util.List;

public class DressManualAdapterModel extends CYZSBaseListModel {
    private DressManualModel dressManualModel;
    /**
     * Holds the rows in display order. findList returns this same list object, so it is what the
     * screen shows.
     */
    public ArrayList<CYZSModel> itemModelList = new ArrayList<>();

    /**
     * Row type codes that the adapter's switch matches. They must stay distinct, and none of them
     * is 0, which is the code of the plain base row.
     */
    public static final int TOP_BANNERS_ITEM = 1;
    public static final int TAGS_SECTION_HEADER = 2;
    public static final int TAGS_ITEM = 3;
    public static final int TOPICS_SECTION_HEADER = 4;
    public static final int TOPICS_ITEM = 5;
    public static final int GUIDE_TAGS_SECTION_HEADER = 6;
    public static final int GUIDE_TAGS_ITEM = 7;
    public static final int MEDIAS_SECTION_HEADER = 8;
    public static final int MEDIAS_ITEM = 9;
    public static final int OFFICIAL_ACCOUNTS_ITEM = 10;

    /**
     * The base row. All rows are inner, non-static classes, so each one is created through an
     * instance of this model, as the constructor does. Its type 0 matches no constant and gets the
     * adapter's default holder.
     */
    public class DressManualItemModel extends CYZSModel {
        public DressManualItemModel() {
        }
        public int getItemType() {
            return 0;
        }
    }

    public class TopBannersItemModel extends DressManualItemModel {
        public TopBannersItemModel() {
        }
        public ArrayList<CYZSImage> banners = new ArrayList<>();
        @Override
        public int getItemType() {
            return TOP_BANNERS_ITEM;
        }
    }

    public class TagsSectionHeaderModel extends DressManualItemModel {
        public TagsSectionHeaderModel() {
        }
        public String title;
        @Override
        public int getItemType() {
            return TAGS_SECTION_HEADER;
        }
    }

    public class TagsItemModel extends DressManualItemModel {
        public TagsItemModel() {
        }
        public ArrayList<DressManualModel.TagImage> list = new ArrayList<>();
        @Override
        public int getItemType() {
            return TAGS_ITEM;
        }
    }

    public class TopicsSectionHeaderModel extends DressManualItemModel {
        public TopicsSectionHeaderModel() {
        }
        public String title;
        @Override
        public int getItemType() {
            return TOPICS_SECTION_HEADER;
        }
    }

    public class TopicsItemModel extends DressManualItemModel {
        public TopicsItemModel() {
        }
        public ArrayList<DressManualModel.TopicImage> list = new ArrayList<>();
        @Override
        public int getItemType() {
            return TOPICS_ITEM;
        }
    }

    public class GuideTagsSectionHeaderModel extends DressManualItemModel {
        public GuideTagsSectionHeaderModel() {
        }
        public String title;
        @Override
        public int getItemType() {
            return GUIDE_TAGS_SECTION_HEADER;
        }
    }

    /**
     * Unlike the other sections, guide tags get one row per tag. isEnd marks the last of them, and
     * isExpanded starts false and is not changed anywhere in this file.
     */
    public class GuideTagsItemModel extends DressManualItemModel {
        public GuideTagsItemModel() {
        }
        public DressManualModel.GuideTagImage guideTagImage;
        public boolean isExpanded = false;
        public boolean isEnd = false;
        @Override
        public int getItemType() {
            return GUIDE_TAGS_ITEM;
        }
    }

    public class MediasSectionHeaderModel extends DressManualItemModel {
        public MediasSectionHeaderModel() {
        }
        public String title;
        @Override
        public int getItemType() {
            return MEDIAS_SECTION_HEADER;
        }
    }

    public class MediasItemModel extends DressManualItemModel {
        public MediasItemModel() {
        }
        public ArrayList<DressManualModel.MediaImage> list = new ArrayList<>();
        /**
         * Copied from the medias section as it is, so it may be null.
         */
        public String moreLink;
        @Override
        public int getItemType() {
            return MEDIAS_ITEM;
        }
    }

    public class OfficialAccountsItemModel extends DressManualItemModel {
        public OfficialAccountsItemModel() {
        }
        public DressManualModel.OfficialAccounts officialAccounts;
        @Override
        public int getItemType() {
            return OFFICIAL_ACCOUNTS_ITEM;
        }
    }

    // Flattens the manual's sections into list rows, skipping empty ones
    public DressManualAdapterModel(DressManualModel dressManualModel) {
        // dressManualModel must not be null, because its fields are read directly. Rows are added
        // in this order: banners, tags header and row, topics header and row, official accounts,
        // guide tags header and rows, medias header and row.
        this.dressManualModel = dressManualModel;
        if (dressManualModel.banners != null && dressManualModel.banners.size() > 0) {
            TopBannersItemModel topBannersItemModel = new TopBannersItemModel();
            topBannersItemModel.banners = dressManualModel.banners;
            itemModelList.add(topBannersItemModel);
        }
        // For tags and topics, the header and the row are checked separately, so a section with a
        // title but an empty list still gets its header.
        if (dressManualModel.tags != null) {
            if (!TextUtils.isEmpty(dressManualModel.tags.title)) {
                TagsSectionHeaderModel tagsSectionHeaderModel = new TagsSectionHeaderModel();
                tagsSectionHeaderModel.title = dressManualModel.tags.title;
                itemModelList.add(tagsSectionHeaderModel);
            }
            if (dressManualModel.tags.list != null && dressManualModel.tags.list.size() > 0) {
                TagsItemModel tagsItemModel = new TagsItemModel();
                tagsItemModel.list = dressManualModel.tags.list;
                itemModelList.add(tagsItemModel);
            }
        }
        if (dressManualModel.topics != null) {
            if (!TextUtils.isEmpty(dressManualModel.topics.title)) {
                TopicsSectionHeaderModel topicsSectionHeaderModel = new TopicsSectionHeaderModel();
                topicsSectionHeaderModel.title = dressManualModel.topics.title;
                itemModelList.add(topicsSectionHeaderModel);
            }
            if (dressManualModel.topics.list != null && dressManualModel.topics.list.size() > 0) {
                TopicsItemModel topicsItemModel = new TopicsItemModel();
                topicsItemModel.list = dressManualModel.topics.list;
                itemModelList.add(topicsItemModel);
            }
        }
        // The accounts row is added only when the accounts object reports, through dataCanUse,
        // that its data is usable.
        if (dressManualModel.officialAccounts != null
                && dressManualModel.officialAccounts.dataCanUse()) {
            OfficialAccountsItemModel oaim = new OfficialAccountsItemModel();
            oaim.officialAccounts = dressManualModel.officialAccounts;
            itemModelList.add(oaim);
        }
        if (dressManualModel.guideTags != null) {
            if (!TextUtils.isEmpty(dressManualModel.guideTags.title)) {
                GuideTagsSectionHeaderModel guideTagsSectionHeaderModel = new GuideTagsSectionHeaderModel();
                guideTagsSectionHeaderModel.title = dressManualModel.guideTags.title;
                itemModelList.add(guideTagsSectionHeaderModel);
            }
            if (dressManualModel.guideTags.list != null && dressManualModel.guideTags.list.size() > 0) {
                // With three guide tags, this loop adds three rows with isEnd set to false, false
                // and true. A single tag gets isEnd true.
                for (int i = 0; i < dressManualModel.guideTags.list.size(); i++) {
                    DressManualModel.GuideTagImage guideTagImage = dressManualModel.guideTags.list.get(i);
                    GuideTagsItemModel guideTagsItemModel = new GuideTagsItemModel();
                    guideTagsItemModel.guideTagImage = guideTagImage;
                    if (i == dressManualModel.guideTags.list.size() - 1) {
                        guideTagsItemModel.isEnd = true;
                    } else {
                        guideTagsItemModel.isEnd = false;
                    }
                    itemModelList.add(guideTagsItemModel);
                }
            }
        }
        // Unlike the other sections, medias needs a non-empty list before even its header is
        // added, so a titled medias section with an empty list adds no rows.
        if (dressManualModel.medias != null && dressManualModel.medias.list != null && dressManualModel.medias.list.size() > 0) {
            if (!TextUtils.isEmpty(dressManualModel.medias.title)) {
                MediasSectionHeaderModel mediasSectionHeaderModel = new MediasSectionHeaderModel();
                mediasSectionHeaderModel.title = dressManualModel.medias.title;
                itemModelList.add(mediasSectionHeaderModel);
            }
            MediasItemModel mediasItemModel = new MediasItemModel();
            mediasItemModel.list = dressManualModel.medias.list;
            mediasItemModel.moreLink = dressManualModel.medias.moreLink;
            itemModelList.add(mediasItemModel);
        }
    }

    @Override
    public List findList() {
        return itemModelList;
    }
}
