/*
 * Parses pager tabs from a JSON object whose values are tab objects, and defines tab identity by
 * tabId alone.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class CYZSPagerTab {

	public String tabId;
	public String name;

    public String tabName;

	/**
	 * Both a null and an empty object give null, which parseListFromJSON uses to skip the entry.
	 */
	public static CYZSPagerTab parseObjectFromJSON(JSONObject objectJson){
		if(objectJson == null || objectJson.length() == 0){
			return null;

		}
		CYZSPagerTab tab = new CYZSPagerTab();
		tab.tabId = objectJson.optString("tabId");
		tab.name = objectJson.optString("name");
        tab.tabName = objectJson.optString("tabName");
		return tab;
	}

	/**
	 * Returns null for null input but an empty list for an empty object. Values that are not
	 * objects are skipped because optJSONObject yields null for them.
	 */
	public static List<CYZSPagerTab> parseListFromJSON(JSONObject jsonObj){
		if(jsonObj == null){
			return null;
		}
		List<CYZSPagerTab> tabs = new ArrayList<CYZSPagerTab>();
		Iterator<String> keySet = jsonObj.keys();
		List<String> keys = CollectionUtils.toList(keySet);
		for(String key : keys){
			JSONObject tabObj = jsonObj.optJSONObject(key);
			CYZSPagerTab tab = parseObjectFromJSON(tabObj);
			if(tab != null){
				tabs.add(tab);
			}
		}
		return tabs;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		CYZSPagerTab that = (CYZSPagerTab) o;

		// True when both tabIds are null or both are equal. name and tabName do not take part,
		// which matches hashCode.
		return !(tabId != null ? !tabId.equals(that.tabId) : that.tabId != null);

	}

	@Override
	public int hashCode() {
		return tabId != null ? tabId.hashCode() : 0;
	}
}
