/*
 * Builds the ordered row list the adapter shows. Each add method appends rows in call order, and
 * findList hands back the same live list. Favorite suits come from a map and are sorted by numeric
 * id, while guess suits keep their list order and are stamped with the guess source fields as they
 * are added.
 */
package com.dralalio.app.android.ui.page.user.collect.suit.model;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSGSuitWithAvatar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * 用于Adapter提供数据的Model
 */
public class CollectSuitAdapterModel extends CYZSBaseListModel {

    public static final int ITEM_NO_DATA = 0;
    public static final int ITEM_SUIT = 1;
    public static final int ITEM_GUESS_HEADER = 2;
    public static final int ITEM_GUESS_SUIT = 3;

    private ArrayList<CollectSuitAdapterModel$BaseModel> list = new ArrayList<>();

    public int guessSourceType = 46;
    public String guessSourceSubType = "4";

    public void addData(CollectSuitModel data) {
        // HashMap keys have no order, so they are sorted numerically. Keys "12", "3" and "7"
        // become 3, 7, 12, where a string sort would give 12, 3, 7.
        Set<String> codeSet = data.suitList.keySet();
        List<String> sortedIdList = new ArrayList<>(codeSet);
        Collections.sort(sortedIdList, new SuitIdComparator(this));
        for (String sortedId : sortedIdList) {
            CollectSuitAdapterModel$SuitModel model = new CollectSuitAdapterModel$SuitModel(this);
            model.suitModel = data.suitList.get(sortedId);
            list.add(model);
        }
    }

    public void addData(GuessSuitModel data) {
        for (CYZSGSuitWithAvatar suit : data.suitList) {
            // The subtype is copied into each suit at this point, so addNoData must run before
            // this call for its value to reach the guess suits.
            suit.setCustomShoppingSource(guessSourceType, guessSourceSubType, "");
            CollectSuitAdapterModel$GuessSuitModel model = new CollectSuitAdapterModel$GuessSuitModel(this);
            model.suitModel = suit;
            list.add(model);
        }
    }

    public void addNoData() {
        list.add(new CollectSuitAdapterModel$BaseModel(this));
        guessSourceSubType = "2";//Empty
    }

    /**
     * Only the rows are removed; guessSourceSubType keeps any value set by an earlier addNoData.
     */
    public void clear() {
        list.clear();
    }

    public void addGuessHeaderData() {
        list.add(new CollectSuitAdapterModel$GuessHeaderModel(this));
    }

    @Override
    public List findList() {
        return list;
    }

}
