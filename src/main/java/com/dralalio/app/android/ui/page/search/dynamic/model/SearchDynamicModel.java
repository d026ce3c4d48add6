/*
 * Holds one search page's data and flattens it into dataList, the typed row list that findList
 * returns. Gson fills list from the "list" key of a response. convert builds the idle page from an
 * optional advertisement, up to 15 history keywords and the hot keywords. convertSearchResult
 * builds the result page from the parsed blogger items, and when a non-pull load returns nothing
 * it adds an empty-state row plus the hot keywords. Both methods first clear dataList, so only the
 * rows from the last call remain, and each row's adapterItemType, taken from
 * SearchDynamicAdapter.TYPES, picks the view that shows it.
 */
package com.dralalio.app.android.ui.page.search.dynamic.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.ui.page.search.dynamic.adapter.SearchDynamicAdapter;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;
import com.dralalio.app.android.ui.page.search.topics.model.CategoryListModel;
import com.dralalio.app.android.ui.page.search.topics.model.CategoryModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;

public final class SearchDynamicModel extends CYZSBaseListModel {

    @SerializedName("list")
    private List<? extends BloggerContentModel> list = CollectionsKt.emptyList();
    /**
     * Rows built by the convert methods; findList and getDataList hand out this same instance,
     * which both convert methods clear and refill rather than replace.
     */
    private List<CYZSModel> dataList = new ArrayList<>();

    public final List<BloggerContentModel> getList() {
        // Unchecked cast from the wildcard type; it only changes the static type of the same list
        // and makes no copy.
        return (List<BloggerContentModel>) this.list;
    }

    public final void setList(List<? extends BloggerContentModel> list) {
        this.list = list;
    }

    public final List<CYZSModel> getDataList() {
        return this.dataList;
    }

    public final void setDataList(List<CYZSModel> dataList) {
        this.dataList = dataList;

    }

    @Override
    public List<CYZSModel> findList() {
        // Returns the built rows rather than the raw parsed list, and it stays empty until one of
        // the convert methods has run.
        return dataList;
    }

    /**
     * Builds the idle page in this order: advertisement, history section, hot section.
     * advertiseImage must not be null because its image is read unconditionally, while a null
     * historyList or hotList just adds nothing. Each section is added only if it holds at least
     * one keyword.
     */
    public final void convert(List<String> historyList, List<String> hotList, CYZSImage advertiseImage) {
        dataList.clear();
        // Both the non-empty image and SearchActivity.showAdvertise are required; the image row
        // uses the TYPES.getMaxItems() view type.
        if (!TextUtils.isEmpty(advertiseImage.image)) {
            if (SearchActivity.showAdvertise) {
                advertiseImage.adapterItemType = SearchDynamicAdapter.TYPES.getMaxItems();
                dataList.add(advertiseImage);
            }
        }

        CategoryListModel historyModel = new CategoryListModel();
        // One holder is reused for every keyword, but each pass stores a fresh CategoryModel in it
        // before adding, so the list holds distinct objects.
        Ref.ObjectRef holder = new Ref.ObjectRef();
        if(historyList != null){
            int index = 0;
            for(String historyStr:historyList){
                // only the first 15 history entries are shown
                if(index < 15){
                    holder.element = new CategoryModel();
                    CategoryModel category = (CategoryModel) holder.element;
                    if (category != null) {
                        category.setName(historyStr);
                    }
                    historyModel.getCategories().add((CategoryModel) holder.element);
                }
                // The counter runs past 15, so the loop still visits every entry and only skips
                // adding; 20 entries give 15 categories.
                ++index;
            }
        }

        boolean isEmpty = historyModel.getCategories().isEmpty();
        if (!isEmpty) {
            // History uses the history-topic view type and is deletable, unlike the hot section
            // below.
            historyModel.adapterItemType = SearchDynamicAdapter.TYPES.getTypeHistoryTopic();
            historyModel.setDeleteAble(true);
            // history section title
            String text = AppContext.baseContext.getString(2131231770);
            historyModel.setName(text);
            dataList.add((CYZSModel) historyModel);
        }

        CategoryListModel hotModel = new CategoryListModel();
        if(hotList != null){
           // Hot keywords have no count limit, unlike history.
           for (String hotStr : hotList){
               holder.element = new CategoryModel();
               CategoryModel category = (CategoryModel) holder.element;
               if(category != null){
                   category.setName(hotStr);
               }
               hotModel.getCategories().add((CategoryModel) holder.element);

           }
        }

        boolean isEmptyHot = hotModel.getCategories().isEmpty();
        if (!isEmptyHot) {
            // The hot section uses the getTypeHistory view type and cannot be deleted.
            hotModel.adapterItemType = SearchDynamicAdapter.TYPES.getTypeHistory();
            hotModel.setDeleteAble(false);
            // hot section title
            String text = AppContext.baseContext.getString(2131231756);
            hotModel.setName(text);
            dataList.add((CYZSModel) hotModel);
        }
    }

    /**
     * Builds the result page. When isPull is true, only blogger rows are produced, and the
     * advertisement and the empty-state block are both skipped.
     */
    public final void convertSearchResult(boolean isPull, List<String> hotList, CYZSImage advertiseImage){
        dataList.clear();
        if(!isPull && !TextUtils.isEmpty(advertiseImage.image) && SearchActivity.showAdvertise){
            advertiseImage.adapterItemType = SearchDynamicAdapter.TYPES.getMaxItems();
            dataList.add(advertiseImage);
        }
        // Each parsed item gets its view type from getShowType(): 1 selects getTypeBloggerNew and
        // any other value getTypeBlogger.
        for (BloggerContentModel searchDynamicItem : getList()){
            searchDynamicItem.adapterItemType = searchDynamicItem.getShowType() == 1 ? SearchDynamicAdapter.TYPES.getTypeBloggerNew() : SearchDynamicAdapter.TYPES.getTypeBlogger();
            dataList.add((CYZSModel) searchDynamicItem);
        }

        // With no items on a non-pull load, a bare CYZSModel typed getTypeEmpty is added first,
        // then the hot keyword section built the same way as in convert.
        if(getList().isEmpty() && !isPull){
            CYZSModel model = new CYZSModel();
            model.adapterItemType = SearchDynamicAdapter.TYPES.getTypeEmpty();
            dataList.add(model);

            CategoryListModel hotModel = new CategoryListModel();
            Ref.ObjectRef holder = new Ref.ObjectRef();
            if(hotList != null){
                for (String hotStr : hotList){
                    holder.element = new CategoryModel();
                    CategoryModel category = (CategoryModel) holder.element;
                    if(category != null){
                        category.setName(hotStr);
                    }
                    hotModel.getCategories().add((CategoryModel) holder.element);

                }
            }

            boolean isEmptyHot = hotModel.getCategories().isEmpty();
            if (!isEmptyHot) {
                hotModel.adapterItemType = SearchDynamicAdapter.TYPES.getTypeHistory();
                hotModel.setDeleteAble(false);
                // hot section title
                String text = AppContext.baseContext.getString(2131231756);
                hotModel.setName(text);
                dataList.add((CYZSModel) hotModel);
            }

        }
    }

}
