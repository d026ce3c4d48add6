/*
 * Holds the content items for one channel tab and exposes the same list both through its getter
 * and through findList, the method the base list model uses. convert adds a page of items to that
 * list after tagging each item with an adapter item type, so repeated calls build up pages in
 * order.
 */
package com.dralalio.app.android.ui.page.main.tab.home.model;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerTabAdapterModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerTabInfoModel;

import java.util.List;

public final class HomePageChannelAdapterModel extends CYZSBaseListModel {
    private final List<BloggerContentModel> resultList;
    private final int tabType;

    public HomePageChannelAdapterModel(int tabType, List<BloggerContentModel> resultList) {
        this.tabType = tabType;
        this.resultList = resultList;
    }

    public final int getTabType() {
        return this.tabType;
    }

    public final List<BloggerContentModel> getResultList() {
        return this.resultList;
    }

    @Override
    public List<BloggerContentModel> findList() {
        return this.resultList;
    }

    public final void convert(BloggerTabInfoModel model) {
        // A null model, a null item list or an empty item list leaves resultList unchanged.
        // Because addAll writes into the list given to the constructor, that list must be non-null
        // and mutable.
        if (model != null && model.getList() != null && model.getList().size() > 0) {
            // pick the adapter item type: vote items first, then show type 1, else the default type
            for (BloggerContentModel item : model.getList()) {
                // Example: an item with isVote 1 and showType 1 gets the vote type, because the
                // vote check comes first. An item with isVote 0 and showType 2 gets the default
                // dynamic type.
                item.adapterItemType = item.getIsVote() == 1 ? BloggerTabAdapterModel.Companion.getDynamicVoteType() : item.getShowType() == 1 ? BloggerTabAdapterModel.Companion.getDynamicNewType() : BloggerTabAdapterModel.Companion.getDynamicType();
            }
            this.resultList.addAll(model.getList());
        }
    }
}
