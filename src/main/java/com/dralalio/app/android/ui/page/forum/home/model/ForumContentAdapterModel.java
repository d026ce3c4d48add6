/*
 * Flattens pages of forum content into one list of adapter rows and adds an empty divider model
 * after each content item. convertAppendRecommend puts a banner row at the front, adds recommended
 * items, and records each one as a type_relatedId key. convert then appends later pages and skips
 * any item whose key is already recorded. For that skipping to work, convertAppendRecommend or
 * addRecommend must run before convert. Both paths rewrite links, choose the row type and set the
 * recorded flag in the same way.
 */
package com.dralalio.app.android.ui.page.forum.home.model;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.utils.ForumRecordCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForumContentAdapterModel extends CYZSBaseListModel {

    /**
     * 99 and 100 sit well above the small content types, because setAdapterType copies unlisted
     * getType() values straight into the row type.
     */
    public static final int FORUM_DIVIDER = 99;

    public static final int FORUM_BANNER_TYPE = 100;

    public static final int FORUM_RECOMMEND_TYPE   = 1;
    public static final int FORUM_COMMON_TYPE      = 2;
    public static final int FORUM_DP_TYPE          = 3;
    public static final int FORUM_UNION_TYPE       = 5;
    public static final int FORUM_TEST_TYPE        = 6;
    public static final int FORUM_VOTE_TYPE        = 7;
    public static final int FORUM_VIDEO_TYPE       = 8;

    /**
     * Used as a set, since every value is "". A key is type + "_" + relatedId, so type 2 with id
     * 37 gives "2_37".
     */
    private Map<String,String> recommend = new HashMap<>();

    private List<CYZSModel> list = new ArrayList<>();

    /**
     * Appends one page of items. It returns with nothing changed when the page or its list is null
     * or empty.
     */
    public void convert(ForumContentModel data){
        if(data == null || data.getList() == null || data.getList().size() == 0){
            return;
        }
        for (int i = 0 ; i < data.getList().size(); i++){
            ForumContentListModel item = data.getList().get(i);
            appendLinkId(item);
            setAdapterType(item);

            // Vote items are not checked against ForumRecordCache and keep whatever recorded flag
            // they already had.
            if(item.getType() != FORUM_VOTE_TYPE){
                item.setRecorded(ForumRecordCache.containsRecord(item.getRelatedId(),item.getType()));
            }

            // The divider is added only together with a kept item, so a skipped duplicate leaves
            // no divider behind.
            if(!recommend.containsKey(item.getType() + "_" + item.getRelatedId())){
                list.add(item);
                CYZSModel divider = new CYZSModel();
                divider.adapterItemType = FORUM_DIVIDER;
                list.add(divider);
            }
        }
    }

    private void appendLinkId(ForumContentListModel item) {
        if(item.getType() == 4 && item.getLink() != null && (item.getLink().startsWith("http") || item.getLink().startsWith("https"))
            && !item.getLink().contains("linkId=") && item.getRelatedId() != 0){
            if(item.getLink().contains("?")) {
                item.setLink(item.getLink() + "&linkId=" + item.getRelatedId());
            }else{
                item.setLink(item.getLink() + "?linkId=" + item.getRelatedId());
            }
        }
    }

    private void setAdapterType(ForumContentListModel item) {
        // A recommended item with more than one image becomes a union row whatever its type. For
        // example, type 7 with two images gives type 5.
        if(item.getIsRecommend() == 1 && item.getImages() != null && item.getImages().size() > 1){
            item.adapterItemType = FORUM_UNION_TYPE;
        }else if(item.getType() == 1 || item.getType() == 2 || item.getType() == 4){
            // Within types 1, 2 and 4, a recommended item is a video row if it has a non-empty
            // videoLink, otherwise a recommend row. An item that is not recommended is a common
            // row.
            if(item.getIsRecommend() == 1 && item.getVideo() != null && !TextUtils.isEmpty(item.getVideo().getVideoLink())){
                item.adapterItemType = FORUM_VIDEO_TYPE;
            }else if(item.getIsRecommend() == 1){
                item.adapterItemType = FORUM_RECOMMEND_TYPE;
            } else {
                item.adapterItemType = FORUM_COMMON_TYPE;
            }
        }else{
            // Any other type is used as the row type unchanged, so type 7 becomes FORUM_VOTE_TYPE.
            item.adapterItemType = item.getType();
        }
    }

    /**
     * All recommended items are added, with no dedup check among themselves. Banners are added
     * even if the item list is empty.
     */
    public void convertAppendRecommend(ForumContentModel data){
        if(data == null || list == null){
            return;
        }
        if(data.getBanners() != null && data.getBanners().size() > 0) {
            ForumBannerListModel bannerList = new ForumBannerListModel();
            bannerList.setList(data.getBanners());
            bannerList.adapterItemType = FORUM_BANNER_TYPE;
            // Inserting at index 0 puts the banner row ahead of any rows already in the list.
            list.add(0,bannerList);
        }
        if(data.getList() == null || data.getList().size() == 0){
            return;
        }
        // The keys are cleared only after the empty check, so a response that has banners but no
        // items keeps the keys from before.
        recommend.clear();
        for (int i = 0 ; i < data.getList().size(); i++){
            ForumContentListModel item = data.getList().get(i);
            appendLinkId(item);
            setAdapterType(item);

            if(item.getType() != FORUM_VOTE_TYPE){
                item.setRecorded(ForumRecordCache.containsRecord(item.getRelatedId(),item.getType()));
            }

            // An item whose relatedId is zero or negative gets no key, so convert never skips a
            // later item for matching it.
            if(item.getRelatedId() > 0){
                recommend.put(item.getType() + "_" + item.getRelatedId(),"");
            }
            list.add(item);
            CYZSModel divider = new CYZSModel();
            divider.adapterItemType = FORUM_DIVIDER;
            list.add(divider);
        }
    }

    /**
     * Returns the field itself, so a caller's changes to it show up in later conversions.
     */
    @Override
    public List findList() {
        return list;
    }

    public Map<String, String> getRecommend() {
        return recommend;
    }

    /**
     * Adds keys collected elsewhere, so later convert calls also skip those items.
     */
    public void addRecommend(Map<String, String> recommendOther) {
        recommend.putAll(recommendOther);
    }

}
