/*
 * Flat list model for the market tab, built by appending converted responses to one result list
 * that findList and getResultList return. A MarketModel with modules adds a search-tip header row
 * followed by all of its modules, each tagged with an adapter item type. A
 * DiscoveryCollectionListModel adds its items, preceded by a title row when the page index is one.
 */
package com.dralalio.app.android.ui.page.main.tab.market.model;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryCollectionItemModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryCollectionListModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryCollectionListTitleModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.model.HomeModule;
import com.dralalio.app.android.utils.SearchTipsManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MarketAdapterModel extends CYZSBaseListModel {
    /**
     * Holds the very list passed to the constructor; convert only appends, so repeated calls keep
     * adding rows.
     */
    private final List<CYZSModel> resultList;
    public static final MarketModelCompanion Companion;
    static int TOP_SEARCH_TYPE;
    private static int SUIT_TITLE_TYPE;

    @Override
    public List<CYZSModel> findList() {
        return this.resultList;
    }

    public final void convert(CYZSModel result, int pageIndex) {
        if (result instanceof MarketModel) {
            // An empty module list adds nothing, not even the header; e.g. two modules yield three
            // rows: the header plus both modules.
            if (true ^ ((MarketModel)result).getList().isEmpty()) {
                HomeModule item = new HomeModule();
                item.setTitle(SearchTipsManager.marketTip);
                item.adapterItemType = Companion.getTopSearchType();
                this.resultList.add(item);
                Iterator iterator = ((MarketModel)result).getList().iterator();

                // Module item types are offset from their module type.
                while (iterator.hasNext()) {
                    HomeModule module = (HomeModule)iterator.next();
                    // Item types are offset from module types; e.g. a module with moduleType 3
                    // gets item type 103.
                    module.adapterItemType = module.moduleType + 100;
                }

                this.resultList.addAll(((MarketModel)result).getList());
            }
        }
        if (result instanceof DiscoveryCollectionListModel) {
            DiscoveryCollectionListTitleModel collectionListTitleModel;
            // Only page one gets the title row, and only when the list is non-null and non-empty;
            // the first collection item is then marked to hide its line.
            if (pageIndex == 1 && ((DiscoveryCollectionListModel)result).getList() != null && !((DiscoveryCollectionListModel)result).getList().isEmpty()) {
                collectionListTitleModel = new DiscoveryCollectionListTitleModel();
                collectionListTitleModel.setIsShowTitle(1);
                // Title text comes from a string resource read through the application's base
                // context.
                collectionListTitleModel.setTitle(AppContext.baseContext.getString(2131231788));
                collectionListTitleModel.adapterItemType = 108;
                this.resultList.add(collectionListTitleModel);
                ((DiscoveryCollectionListModel)result).getList().get(0).setHideLine(true);
            }

            // A null list is skipped, and an empty one adds nothing.
            if (((DiscoveryCollectionListModel)result).getList() != null) {
                this.resultList.addAll((Collection)((DiscoveryCollectionListModel)result).getList());
            }
        }

    }

    public MarketAdapterModel(List<CYZSModel> resultList) {
        this.resultList = resultList;
    }

    public static final int access$getSUIT_TITLE_TYPE$cp() {
        return SUIT_TITLE_TYPE;
    }

    public final List<CYZSModel> getResultList() {
        return this.resultList;
    }

    static  {
        // Type codes are fixed when the class loads: top search 201 and suit title 205; Companion
        // reads TOP_SEARCH_TYPE.
        SUIT_TITLE_TYPE = 205;
        TOP_SEARCH_TYPE = 201;
        Companion = new MarketModelCompanion(null);
        TOP_SEARCH_TYPE = 201;
        SUIT_TITLE_TYPE = 205;
    }
}
