/*
 * Builds the flat, typed item list behind the collected-goods screen: the user's collected goods,
 * or a no-data placeholder, followed by a header and recommended goods. Callers append sections in
 * order with addNoData or addDataFromModel, then addGuessHeader and addGuessGoods. Each appended
 * item is an inner class whose getItemType returns one of the ITEM constants. The shared
 * aspectRatio may be replaced by the server's ratio in addDataFromModel and is written onto every
 * goods bean added afterwards. guessSourceSubType is changed by addNoData and stamped onto each
 * recommended goods, so addNoData must run before addGuessGoods for the change to show.
 */
package com.dralalio.app.android.ui.page.user.collect.goods.model;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class CollectGoodsAdapterModel extends CYZSBaseListModel {
    public static final int ITEM_COLLECT_NO_DATA = 0;
    public static final int ITEM_COLLECT_GOODS = 1;
    public static final int ITEM_GUESS_HEADER = 2;
    public static final int ITEM_GUESS_GOODS = 3;
    public static final int ITEM_FOOTER = 4;

    /**
     * Live, ordered item list returned by findList; only clear empties it.
     */
    public ArrayList<CollectBaseModel> list = new ArrayList<>();
    public CYZSImageRatio aspectRatio = new CYZSImageRatio();
    public int guessSourceType;
    public String guessSourceSubType;

    /**
     * Defaults: a 1:1 ratio and the source type and subtype used to tag recommended goods unless
     * addNoData changes the subtype.
     */
    public CollectGoodsAdapterModel() {
        aspectRatio.width = 1;
        aspectRatio.height = 1;
        guessSourceType = 46;
        guessSourceSubType = "3";
    }

    public void addNoData() {
        CollectBaseModel item = new CollectBaseModel();
        list.add(item);
        // Changing the subtype here affects only recommended goods added later through
        // addGuessGoods.
        guessSourceSubType = "1";
    }

    public void addDataFromModel(CollectGoodsModel collectGoodsModel) {
        // The server ratio replaces the current one only when it is non-null and usable, otherwise
        // the existing ratio (1:1 by default) stays.
        if (collectGoodsModel.aspectRatio != null && collectGoodsModel.aspectRatio.isWHCanUse()) {
            aspectRatio = collectGoodsModel.aspectRatio;
        }
        // goodsList is dereferenced directly, so the response must carry a non-null map.
        Set<String> set = collectGoodsModel.goodsList.keySet();
        List<String> keyList = new ArrayList<>(set);
        // HashMap key order is unspecified, so keys are sorted by integer value to give a stable
        // order, e.g. "9" before "10".
        Collections.sort(keyList, new GoodsIdComparator(this));
        for (String key : keyList) {
            GoodsModel item = new GoodsModel();
            TimeLimitGoodsModel goodsModel = collectGoodsModel.goodsList.get(key);
            // The ratio is written onto the bean itself, so the passed model is modified, not
            // copied.
            if (aspectRatio != null) {
                goodsModel.width = aspectRatio.width;
                goodsModel.height = aspectRatio.height;
            }
            if (goodsModel.timeLimitDiscount != null) {
                goodsModel.timeLimitDiscount.convert();
            }
            item.goodsModel = goodsModel;
            list.add(item);
        }
    }

    public void addGuessHeader() {
        list.add(new GuessHeaderModel());
    }

    // Fully qualified: the inner GuessGoodsModel would shadow the top-level class here
    public void addGuessGoods(com.dralalio.app.android.ui.page.user.collect.goods.model.GuessGoodsModel goodsModel) {
        // Each recommended bean is wrapped in the inner GuessGoodsModel so it reports
        // ITEM_GUESS_GOODS.
        for (CYZSGGoodsModel goods : goodsModel.goodsList) {
            GuessGoodsModel item = new GuessGoodsModel();
            if (aspectRatio != null) {
                goods.width = aspectRatio.width;
                goods.height = aspectRatio.height;
            }
            // Tags the bean with the current source type and subtype; the detail-page keys and
            // tracking for this goods use whatever values were set at this moment.
            goods.setCustomShoppingSource(guessSourceType, guessSourceSubType, "");
            item.goodsModel = goods;
            list.add(item);
        }
    }

    public void clear() {
        list.clear();
    }

    @Override
    public List findList() {
        return list;
    }

    /**
     * A plain instance of this base type is the no-data placeholder; subclasses override
     * getItemType to pick their own view type.
     */
    public class CollectBaseModel extends CYZSModel {

        public int getItemType() {
            return ITEM_COLLECT_NO_DATA;
        }
    }

    public class FooterModel extends CollectBaseModel {

        @Override
        public int getItemType() {
            return ITEM_FOOTER;
        }
    }

    public class GoodsModel extends CollectBaseModel {
        public TimeLimitGoodsModel goodsModel;

        @Override
        public int getItemType() {
            return ITEM_COLLECT_GOODS;
        }
    }

    public class GuessGoodsModel extends CollectBaseModel {
        public CYZSGGoodsModel goodsModel;

        @Override
        public int getItemType() {
            return ITEM_GUESS_GOODS;
        }

        @Override
        public boolean equals(Object o) {
            if (goodsModel != null) {
                return o instanceof GuessGoodsModel && goodsModel.equals(((GuessGoodsModel) o).goodsModel);
            }
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            return goodsModel != null ? goodsModel.hashCode() : super.hashCode();
        }
    }

    public class GuessHeaderModel extends CollectBaseModel {

        @Override
        public int getItemType() {
            return ITEM_GUESS_HEADER;
        }
    }
}
