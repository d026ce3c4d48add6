/*
 * Turns one page of a blogger tab response into the flat list the tab's adapter shows. convert
 * filters the page to the requested tab type, tags each entry with an adapter item type, stamps
 * the blogger id and appends the entry to resultList, which findList returns. Photo entries also
 * share static path state across every instance. A photo-tab convert with isAppend false, or
 * releaseSource, must run before a new photo load; otherwise offsets and paths continue from the
 * earlier load.
 */
package com.dralalio.app.android.ui.page.blogger.model;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.blogger.fragment.BloggerTabFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class BloggerTabAdapterModel extends CYZSBaseListModel {
    private final int bloggerId;
    private final List<BloggerContentModel> resultList;
    /**
     * Single accessor through which convert reads the item types and the static counters.
     */
    public static final BloggerTabAdapterModelAccessor Companion = new BloggerTabAdapterModelAccessor(null);
    /**
     * Adapter item view types; these are not final. convert uses the dynamic, vote, new dynamic,
     * photo and goods kinds through Companion getters, and BloggerSpanSizeLookup gives the photo
     * kind one grid cell.
     */
    static int DYNAMIC_TYPE = 1;
    static int PHOTO_TYPE = 2;
    static int GOODS_TYPE = 3;
    static int PHOTO_TIME_TYPE = 4;
    static int DYNAMIC_VOTE_TYPE = 5; //动态投票Type
    static int DYNAMIC_NEW_TYPE = 6; //新版本动态Type
    static int TAG_TOP_TYPE = 7;  //标签顶部标识区域
    /**
     * Static, so the pages of one load share these. preTime is the publishTime of the last photo
     * item, timeCount the images counted so far, and paths every image string in order. A new load
     * or a release starts a new paths list, so items already handed out keep theirs.
     */
    static int preTime;
    static int timeCount;
    static ArrayList<String> paths = new ArrayList<String>();

    public BloggerTabAdapterModel(int bloggerId, List<BloggerContentModel> resultList) {
        super();
        Intrinsics.checkParameterIsNotNull(resultList, "resultList");
        this.bloggerId = bloggerId;
        this.resultList = resultList;
    }

    public static final int access$getPreTime$cp() {
        return preTime;
    }

    public final int getBloggerId() {
        return bloggerId;
    }

    public final List<BloggerContentModel> getResultList() {
        return resultList;
    }

    /**
     * Appends matching entries of model to resultList without clearing it, and a null page list
     * adds nothing. Within convert, only a non-append call for the second tab type resets the
     * counter, preTime and path list.
     */
    public final void convert(BloggerTabInfoModel model, int tabType, boolean isAppend) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        if (!isAppend && tabType == BloggerTabFragment.getTabTypeSecond()) {
            BloggerTabAdapterModelAccessor.writeTimeCount(Companion, 0);
            BloggerTabAdapterModelAccessor.writePreTime(Companion, 0);
            paths = new ArrayList<String>();
        }
        List<BloggerContentModel> list = model.getList();
        if (list != null) {
            Iterable<BloggerContentModel> iterable = (Iterable<BloggerContentModel>) list;
            // The first pass keeps only entries whose tabType equals tabType, in response order.
            Collection collection = (Collection)(new ArrayList<Object>());
            for (Object element$iv : iterable) {
                Object obj$iv = element$iv;
                if ((((BloggerContentModel) obj$iv).getTabType() == tabType)){
                    collection.add(element$iv);
                }
            }
            for (BloggerContentModel it : (List<BloggerContentModel>) collection) {
                int itTabType = it.getTabType();
                if (itTabType == BloggerTabFragment.getTabTypeFirst()) {
                    // isVote is checked before showType, so a vote entry with showType 1 still
                    // gets the vote type.
                    if(it.getIsVote() == 1){
                        it.adapterItemType = Companion.getDynamicVoteType();
                    } else {
                        if(it.getShowType() == 1){
                            it.adapterItemType = Companion.getDynamicNewType();
                        }else {
                            it.adapterItemType = Companion.getDynamicType();
                        }
                    }
                } else if (itTabType == BloggerTabFragment.getTabTypeSecond()) {
                    // Example: a fresh load gets entries of 3 and 2 images. The first gets
                    // pathPosition 0 and the second gets 3, the counter ends at 5, and both hold
                    // the same five-path list.
                    Iterator imageIterator = it.getImages().iterator();
                    while (imageIterator.hasNext()) {
                        CYZSImage image = (CYZSImage) imageIterator.next();
                        BloggerTabAdapterModelAccessor.readPaths(Companion).add(image.image);
                    }
                    it.setPaths(BloggerTabAdapterModelAccessor.readPaths(Companion));
                    // The offset is read before the counter grows by this entry's image count;
                    // reversing the order would point past the entry's own images.
                    it.setPathPosition(BloggerTabAdapterModelAccessor.readTimeCount(Companion));
                    it.adapterItemType = Companion.getPhotoType();
                    BloggerTabAdapterModelAccessor.writePreTime(Companion, it.getPublishTime());
                    BloggerTabAdapterModelAccessor.writeTimeCount(Companion, BloggerTabAdapterModelAccessor.readTimeCount(Companion) + it.getImages().size());
                } else if (itTabType == BloggerTabFragment.getTabTypeThird()) {
                    it.adapterItemType = Companion.getGoodsType();
                }
                // Entries whose tabType matches none of the three constants keep their existing
                // adapterItemType but are still added.
                it.setBloggerId(bloggerId);
                List<BloggerContentModel> resultList = this.resultList;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                resultList.add(it);
            }
        }
    }

    @Override
    public List<BloggerContentModel> findList() {
        return this.resultList;
    }

    /**
     * Resets the shared static state only. resultList is left as it is.
     */
    public final void releaseSource() {
        paths = new ArrayList<String>();
        BloggerTabAdapterModelAccessor.writeTimeCount(Companion, 0);
        BloggerTabAdapterModelAccessor.writePreTime(Companion, 0);
    }
}
