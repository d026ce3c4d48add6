/*
 * Flattens pages of media groups into one ordered list of row models for a detail page; each row
 * carries an adapterItemType that picks its view. parseToListByData is called once per page and
 * appends to the same list: a header first, then for each group an optional text block framed by
 * dividers, its banners, and its goods, suits or picture groups by group type, then a footer.
 * lastType, the current tag strings and groupSize persist across calls, so later pages depend on
 * what earlier pages set. The nested classes wrap goods, suits, dividers, titles, header and
 * footer as rows with fixed type codes.
 */
package com.dralalio.app.android.ui.page.fashion.detail.bean;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.ui.page.fashion.bean.FashionBannerModel;
import com.dralalio.app.android.utils.ObjectUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FashionImageTextAdapterModel extends CYZSBaseListModel {
    //图文的List
    public List<CYZSModel> list = new ArrayList<CYZSModel>();

    /**
     * Collects the suits of type 1 groups whose showType is 0 or 1, across all pages.
     */
    public List<CYZSSuit> suitList = new ArrayList<CYZSSuit>();

    //所有的图片组集合
    public ArrayList<FashionPictureGroupModel> pictureGroupList = new ArrayList<FashionPictureGroupModel>();

    //当前页图片组集合
    public ArrayList<FashionPictureGroupModel> currentPictureGroupList = new ArrayList<FashionPictureGroupModel>();

    /**
     * Running count of goods, suits and picture groups added over every call; it is never reset,
     * and the tag row appears only once it reaches relateThreshold.
     */
    public int groupSize;

    private int lastType = -1;
    private String relatedSuitTag = "";
    private String tagName = "";

    public FashionImageTextAdapterModel() {
    }

    /**
     * Returns this same list instance, so rows appended by later parseToListByData calls are
     * visible to whoever already holds it.
     */
    @Override
    public List findList() {
        return list;
    }

    public void parseToListByData(List<CYZSMediaGroup> mediaGrouList,
                                  CYZSMediaDetail currentMediaDetail, boolean lastPage, int page, int relateThreshold) {
        // Only the first call, when the list is still empty, inserts the header row (type 102).
        if (list.size() <= 0) {
            list.add(new HeaderModel());
        }
        // 去掉上一页末尾的footer
        if (ObjectUtils.isNotEmpty(list) && list.get(list.size() - 1).adapterItemType == -1) {
            // Only a trailing row of type -1, the last-page footer, matches here.
            list.remove(list.size() - 1);
        }
        if (ObjectUtils.isNotEmpty(mediaGrouList)) {
            for (CYZSMediaGroup group : mediaGrouList) {
                if (group == null)
                    continue;

                // 非首页时沿用上一组的type
                if (page > 1)
                    group.type = lastType;

                // A blank value keeps the previous tag, so a tag set by one group applies to all
                // later groups, even across pages, until a nonblank value replaces it.
                relatedSuitTag = StringUtils.isBlank(group.relatedSuitTag) ? relatedSuitTag
                        : group.relatedSuitTag;
                tagName = StringUtils.isBlank(group.tagName) ? tagName : group.tagName;

                // Type 2 holds goods, 1 suits and 4 picture groups. On pages after the first,
                // every group is tested with lastType, so all of them follow the type of the last
                // group handled. If no group was handled yet, -1 matches no branch and the group
                // adds no rows.
                if (group.type == 2) {
                    if (!StringUtils.isBlank(group.content)) {
                        // The text row is framed by two white 10dp dividers; when content is
                        // blank, none of the three rows is added.
                        list.add(new DivideModel(ScreenUtils.dpToPx(10.0F), R.color.white));
                        FashionTextModel model = new FashionTextModel();
                        model.setContent(group.content);
                        model.adapterItemType = 106;
                        list.add(model);//添加一个文字内容
                        list.add(new DivideModel(ScreenUtils.dpToPx(10.0F), R.color.white));
                    }
                    if (ObjectUtils.isNotEmpty(group.bannerList)) {
                        // Each banner becomes its own row of type 113, linked back to the detail
                        // and the group it came from.
                        for (final CYZSMediaGroup.Banner i : group.bannerList) {
                            FashionBannerModel model = new FashionBannerModel();
                            model.mediaDetail = currentMediaDetail;
                            model.mediaGroup = group;
                            model.banner = i;
                            model.adapterItemType = 113;
                            list.add(model);
                        }
                    }

                    //循环遍历添加商品
                    for (int i = 0; i < group.goodsList.size(); i++) {
                        CYZSGoods goods = group.goodsList.get(i);
                        // ratioType 1 sets 3:4 and any other value 1:1; the ratio is set on the
                        // goods object itself, not on the wrapper row.
                        if (group.ratioType == 1) {
                            goods.aspectRatio = new CYZSImageRatio(
                                    3, 4);
                        } else {
                            goods.aspectRatio = new CYZSImageRatio(
                                    1, 1);
                        }
                        FashionWrapGoods fashionWrapGoods = new FashionWrapGoods(
                                goods);
                        list.add(fashionWrapGoods);
                        groupSize++;
                    }


                    //图片下方关联图集
                    if ((!StringUtils.isBlank(relatedSuitTag)
                            || !StringUtils.isBlank(tagName)) && groupSize >= relateThreshold) {
                        // Needs at least one nonblank tag and a running total at or past
                        // relateThreshold. For example, with a threshold of 6, a first group of 4
                        // goods adds no tag row, but a next group of 3 suits brings the count to 7
                        // and adds one, as does every later type 1 or 2 group.
                        CYZSTagModel model = new CYZSTagModel(
                                relatedSuitTag, tagName, 114);
                        list.add(model);
                    }
                } else if (group.type == 1) { //搭配
                    if (!StringUtils.isBlank(group.content)) {
                        list.add(new DivideModel(ScreenUtils.dpToPx(10.0F), R.color.white));
                        FashionTextModel model = new FashionTextModel();
                        model.setContent(group.content);
                        model.adapterItemType = 106;
                        list.add(model);
                        list.add(new DivideModel(ScreenUtils.dpToPx(10.0F), R.color.white));
                    }
                    if (ObjectUtils.isNotEmpty(group.bannerList)) {
                        for (final CYZSMediaGroup.Banner i : group.bannerList) {
                            FashionBannerModel model = new FashionBannerModel();
                            model.mediaDetail = currentMediaDetail;
                            model.mediaGroup = group;
                            model.banner = i;
                            model.adapterItemType = 113;
                            list.add(model);
                        }
                    }
                    // showType 0 wraps suits as rows of type 105 and showType 1 as type 104; any
                    // other value adds no rows, no suitList entries and no count.
                    switch (group.showType) {
                        case 0:
                            for (int i = 0; i < group.suitList.size(); i++) {
                                FashionWrapSuit fashionWrapSuit = new FashionWrapSuit(
                                        group.suitList.get(i), 105);
                                list.add(fashionWrapSuit);
                                suitList.add(group.suitList.get(i));
                                groupSize++;
                            }
                            break;
                        case 1:
                            for (int i = 0; i < group.suitList.size(); i++) {
                                FashionWrapSuit fashionWrapSuit = new FashionWrapSuit(
                                        group.suitList.get(i), 104);
                                list.add(fashionWrapSuit);
                                suitList.add(group.suitList.get(i));
                                groupSize++;
                            }
                            break;
                    }

                    //下方关联搭配或者图集
                    if ((!StringUtils.isBlank(relatedSuitTag)
                            || !StringUtils.isBlank(tagName)) && groupSize >= relateThreshold) {
                        CYZSTagModel model = new CYZSTagModel(
                                relatedSuitTag, tagName, 114);
                        list.add(model);
                    }
                } else if (group.type == 4) {
                    if (!StringUtils.isBlank(group.content)) {
                        list.add(new DivideModel(ScreenUtils.dpToPx(10.0F), R.color.white));
                        FashionTextModel model = new FashionTextModel();
                        model.setContent(group.content);
                        model.adapterItemType = 106;
                        list.add(model);
                        list.add(new DivideModel(ScreenUtils.dpToPx(10.0F), R.color.white));
                    }
                    if (ObjectUtils.isNotEmpty(group.bannerList)) {
                        for (final CYZSMediaGroup.Banner i : group.bannerList) {
                            FashionBannerModel model = new FashionBannerModel();
                            model.adapterItemType = 113;
                            model.banner = i;
                            model.mediaGroup = group;
                            model.mediaDetail = currentMediaDetail;
                            list.add(model);
                        }
                    }
                    // Picture groups enter the list as they are, keeping their own row type (107
                    // when built by FashionPictureGroupModel.parseFromJson). Type 4 groups raise
                    // groupSize but never add a tag row themselves.
                    list.addAll(group.pictureGroupList);
                    pictureGroupList.addAll(group.pictureGroupList);
                    //统计个数
                    groupSize += group.pictureGroupList.size();
                    // pictureGroupList keeps every picture group seen, while this list is replaced
                    // with only the latest type 4 group's pictures.
                    currentPictureGroupList.clear();
                    currentPictureGroupList.addAll(group.pictureGroupList);
                }

                // Set even when the group matched no branch, so an unmatched type is carried to
                // the following groups and pages too.
                lastType = group.type;
            }

        }

        // The last page ends with a type -1 footer, the only kind removed at the start of the next
        // call; other pages end with type 101.
        if (lastPage) {
            list.add(new FooterModel(-1));
        } else {
            list.add(new FooterModel(101));
        }
    }

    /**
     * Maps a block type to a row type: text 106, image and image link 107, video 108, and goods
     * 111 or 112 by modeType; TYPE_LINK, unknown types and goods with any other modeType give 0.
     */
    private int getFashionImageTextType(FashionImageTextModel model) {
        int type = 0;
        switch (model.type) {
            case FashionImageTextModel.TYPE_TXT:
                type = 106;
                break;
            case FashionImageTextModel.TYPE_IMAGE:
            case FashionImageTextModel.TYPE_IMAGE_LINK:
                type = 107;
                break;
            case FashionImageTextModel.TYPE_VIDEO:
                type = 108;
                break;
            case FashionImageTextModel.TYPE_GOODS:
                if (model.modeType == 1) {
                    type = 111;
                } else if (model.modeType == 2) {
                    type = 112;
                }
                break;
        }
        return type;
    }

    /**
     * The row wrappers are inner classes, so each instance needs an enclosing
     * FashionImageTextAdapterModel; the suit row type comes from the caller, 105 or 104 in
     * parseToListByData.
     */
    public class FashionWrapSuit extends CYZSModel { //搭配
        public CYZSSuit suit;

        public FashionWrapSuit(CYZSSuit suit, int type) {
            this.suit = suit;
            this.adapterItemType = type;
        }
    }

    public class FashionWrapGoods extends CYZSModel {
        public CYZSGoods goods;

        public FashionWrapGoods(CYZSGoods goods) {
            this.goods = goods;
            this.adapterItemType = 103;
        }
    }

    /**
     * Type -1 marks the last-page footer, and 101 marks the footer of any other page.
     */
    public class FooterModel extends CYZSModel {
        public FooterModel(int type) {
            this.adapterItemType = type;
        }
    }

    /**
     * divide is a height in pixels (callers pass dpToPx(10)) and backColorId is a color resource;
     * the row type is always 109.
     */
    public class DivideModel extends CYZSModel {
        public int divide;
        public int backColorId;

        public DivideModel(int divide, int backColorId) {
            this.divide = divide;
            this.backColorId = backColorId;
            this.adapterItemType = 109;
        }
    }

    public class ListTitleModel extends CYZSModel {
        public String title;

        public ListTitleModel(String title) {
            this.title = title;
            this.adapterItemType = 110;
        }
    }

    public class HeaderModel extends CYZSModel {
        public HeaderModel() {
            this.adapterItemType = 102;
        }
    }

    /**
     * Returns 0 for type -1. Otherwise type and pos must each be 0 to 5 or the lookup throws;
     * every entry is 5, so the result is 5dp in pixels.
     */
    private int getMargin(int type, int pos) {
        if (type == -1) {
            return 0;
        } else {
            int[][] size = {
                    {5, 5, 5, 5, 5, 5},
                    {5, 5, 5, 5, 5, 5},
                    {5, 5, 5, 5, 5, 5},
                    {5, 5, 5, 5, 5, 5},
                    {5, 5, 5, 5, 5, 5},
                    {5, 5, 5, 5, 5, 5}
            };
            return ScreenUtils.dpToPx(size[type][pos]);
        }
    }
}
