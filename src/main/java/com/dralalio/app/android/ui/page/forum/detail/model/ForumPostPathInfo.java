/*
 * Carries a forum post's adapter model with a string list and an integer count map, and hands back
 * the same list and map it was given.
 */
package com.dralalio.app.android.ui.page.forum.detail.model;

import java.util.ArrayList;
import java.util.Map;

public class ForumPostPathInfo {
    final ForumPostDetailAdapterModel adapterModel;
    private ArrayList<String> stringList;
    private Map<Integer, Integer> countMap;

    /**
     * The raw types are stored unchecked, so elements must be String and keys and values Integer.
     */
    public ForumPostPathInfo(ForumPostDetailAdapterModel adapterModel, ArrayList stringList, Map countMap) {
        this.adapterModel = adapterModel;
        this.stringList = stringList;
        this.countMap = countMap;
    }

    public ArrayList<String> getStringList() {
        return stringList;
    }

    public Map<Integer, Integer> getCountMap() {
        return countMap;
    }
}
