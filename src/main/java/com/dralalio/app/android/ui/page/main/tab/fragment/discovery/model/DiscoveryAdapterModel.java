/*
 * Flattens discovery data into one ordered list of CYZSModel rows, each tagged with an
 * adapterItemType, which findList returns for display. convert(boolean, DiscoveryModel) appends
 * rows in a fixed order: an optional title row, the weather recommend block, the custom suit
 * block, each module, and finally a suit title row. convert(BaseDataLoader) then appends suit rows
 * after those. Both methods mutate the list passed to the constructor in place, so the row order
 * depends entirely on the order of the calls.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.model.HomeModule;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DiscoveryAdapterModel extends CYZSBaseListModel {
    public static final DiscoveryAdapterCompanion Companion = new DiscoveryAdapterCompanion((DefaultConstructorMarker) null);
    /**
     * Row type codes read by the adapter; module rows use moduleType + 100, so a module type of
     * 444 would give 544 and share VIEW_TYPE_TITLE's code.
     */
    public static final int SUIT_TITLE_TYPE = 640;
    public static final int VIEW_TYPE_RECOMMEND = 528;
    public static final int VIEW_TYPE_SELECTION = 560;
    public static final int VIEW_TYPE_SELECTION_GOODS = 592;
    public static final int VIEW_TYPE_SELECTION_GOODS_MORE = 608;
    public static final int VIEW_TYPE_SUIT = 624;
    public static final int VIEW_TYPE_TITLE = 544;
    /**
     * This is the reference given to the constructor; every convert call appends to it, so it must
     * accept add (an unmodifiable list throws UnsupportedOperationException).
     */
    private final List<CYZSModel> resultList;

    public DiscoveryAdapterModel(List<CYZSModel> resultList) {
        // Construction fails with an exception on a null list.
        Intrinsics.checkParameterIsNotNull(resultList, "resultList");
        this.resultList = resultList;
    }

    public final List<CYZSModel> getResultList() {
        return this.resultList;
    }

    @Override
    public List<CYZSModel> findList() {
        return this.resultList;
    }

    /**
     * Appends rows in display order; calling it twice appends a second full set and does not
     * replace the first.
     */
    public final void convert(boolean hideTitle, DiscoveryModel discoveryModel) {
        Intrinsics.checkParameterIsNotNull(discoveryModel, "model");
        // The title row is a bare CYZSModel that carries only its type.
        if (!hideTitle) {
            CYZSModel titleModel = new CYZSModel();
            titleModel.adapterItemType = VIEW_TYPE_TITLE;
            this.resultList.add(titleModel);
        }
        // The recommend block is only shown when its first item carries a valid weather code
        boolean hasWeather = false;
        // hasWeather ends true only if recommend, its list, a first item, that item's weather all
        // exist, and the weather code is above zero.
        if ((discoveryModel.getRecommend() != null ? discoveryModel.getRecommend().getList() : null) != null) {
            DiscoveryRecommendModel recommend = discoveryModel.getRecommend();
            if (recommend == null) {
                Intrinsics.throwNpe();
            }
            List<DiscoveryRecommendItemModel> items = recommend.getList();
            if (items == null) {
                Intrinsics.throwNpe();
            }
            if ((!items.isEmpty()) && discoveryModel.getRecommend().getList().get(0).getWeather() != null) {
                DiscoveryRecommendModel weatherRecommend = discoveryModel.getRecommend();
                if (weatherRecommend == null) {
                    Intrinsics.throwNpe();
                }
                List<DiscoveryRecommendItemModel> weatherItems = weatherRecommend.getList();
                if (weatherItems == null) {
                    Intrinsics.throwNpe();
                }
                DiscoveryRecommendWeatherModel weather = weatherItems.get(0).getWeather();
                if (weather == null) {
                    Intrinsics.throwNpe();
                }
                // The check is strictly positive: a code of 0 or below leaves the recommend block
                // out.
                if (weather.getCode() > 0) {
                    hasWeather = true;
                }
            }
        }
        if (hasWeather) {
            List<CYZSModel> results = this.resultList;
            DiscoveryRecommendModel addedRecommend = discoveryModel.getRecommend();
            if (addedRecommend == null) {
                Intrinsics.throwNpe();
            }
            // The recommend model itself becomes the row; its adapterItemType is not set here.
            results.add(addedRecommend);
        }
        List<SuitModel> suitList = null;
        DiscoverSuitsModel customSuit = discoveryModel.getCustomSuit();
        if (customSuit != null) {
            suitList = customSuit.getList();
        }
        // The suit row is added if it has suits or just an image; an empty list with an image
        // still qualifies, and CollocationVH then shows the single image.
        if ((suitList != null && !suitList.isEmpty())
                || (discoveryModel.getCustomSuit() != null && discoveryModel.getCustomSuit().getImage() != null)) {
            DiscoverSuitsModel suit = discoveryModel.getCustomSuit();
            suit.adapterItemType = VIEW_TYPE_SUIT;
            // Tells the suit row whether a recommend row sits above it; CollocationVH uses this
            // for its divider and 48 dp top spacing.
            discoveryModel.getCustomSuit().setShowTopView(hasWeather);
            this.resultList.add(discoveryModel.getCustomSuit());
        }
        List<HomeModule> modules = discoveryModel.getList();
        // Guarded because setList or a JSON null can replace the default empty list with null.
        if (modules != null) {
            for (HomeModule homeModule : modules) {
                // Module view types are offset by 100 from the module type
                homeModule.adapterItemType = homeModule.moduleType + 100;
                this.resultList.add(homeModule);
            }
        }
        HomeModule suitTitleModule = new HomeModule();
        // Added even when no modules or suits exist; 640 is SUIT_TITLE_TYPE.
        suitTitleModule.adapterItemType = 640;
        this.resultList.add(suitTitleModule);
    }

    /**
     * Appends each loaded suit after the earlier rows; a null loader or null dataList changes
     * nothing, and passing the same loader twice duplicates its rows.
     */
    public final void convert(BaseDataLoader<HomeSuitModel> baseDataLoader) {
        List<HomeSuitModel> suits;
        if (!(baseDataLoader == null || (suits = baseDataLoader.dataList) == null)) {
            for (HomeSuitModel homeSuitModel : suits) {
                List<CYZSModel> results = this.resultList;
                // Throws if dataList holds a null element, after the earlier elements have already
                // been added.
                Intrinsics.checkExpressionValueIsNotNull(homeSuitModel, "it");
                results.add(homeSuitModel);
            }
        }
    }
}
