/*
 * Serializable page of AppInfo results with a second list, a total count, a cursor string and a
 * message. It holds only getters and setters with no logic. Fields stay null or 0 until set.
 */
package com.dralalio.app.android.update.model;

import java.io.Serializable;
import java.util.List;

public class AppPage implements Serializable {
	private List<AppInfo>items;
	private List<AppInfo>extraItems;
	private int totalCount;
	private String cursor;
	private String message;
	public List<AppInfo> getItems() {
		return items;
	}
	public void setItems(List<AppInfo> items) {
		this.items = items;
	}
	public List<AppInfo> getExtraItems() {
		return extraItems;
	}
	public void setExtraItems(List<AppInfo> extraItems) {
		this.extraItems = extraItems;
	}
	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	public String getCursor() {
		return cursor;
	}
	public void setCursor(String cursor) {
		this.cursor = cursor;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
}
