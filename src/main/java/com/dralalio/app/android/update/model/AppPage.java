package com.dralalio.app.android.update.model;

import java.io.Serializable;
import java.util.List;

public class AppPage implements Serializable {
	private List<AppInfo2>items;
	private List<AppInfo2>extraItems;
	private int totalCount;
	private String cursor;
	private String message;
	public List<AppInfo2> getItems() {
		return items;
	}
	public void setItems(List<AppInfo2> items) {
		this.items = items;
	}
	public List<AppInfo2> getExtraItems() {
		return extraItems;
	}
	public void setExtraItems(List<AppInfo2> extraItems) {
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
