/*
 * Serializable record of one app's package, version, download, patch and signature details. The
 * six-argument constructor fills only the identity and MD5 fields; the rest arrive one by one
 * through setters and are read back through getters. Both size setters store "0" for null or empty
 * input, and getChangeLog turns the stored HTML into plain text.
 */
package com.dralalio.app.android.update.model;

import android.text.Html;
import android.text.TextUtils;

import java.io.Serializable;

public class AppInfo implements Serializable
{

	private String packageName;
	private String title;
	private String downloadUrl;
	private String iconPath;
	private String detailUrl;
	private String downloadCnt;
	private String versionName;
	private String versionCode;
	private String developer;
	private String lastModifiedTime;
	private String size;
	private String fileMd5;
	/**
	 * False until setCerStrMatch is called; that setter is the only writer.
	 */
	private boolean certMatch = false;
	private String changeLog;
	/**
	 * False until setHasPatch(true); the patch URL, MD5 and size are set through their own
	 * setters.
	 */
	private boolean hasPatch = false;
	private String patchMd5;
	private String patchUrl;
	/**
	 * Stays null until setPatchSize runs; after that it is never empty.
	 */
	private String patchSize;
	private String recommendedType;
	private NotRecommendReason notRecommendReason;
	/**
	 * Written only by the six-argument constructor and read through getCerStrMd5.
	 */
	private String cerStrMd5;

	/**
	 * Leaves every String field null and both flags false until setters run.
	 */
	public AppInfo() {
	}

	/**
	 * An installed app as sent in an upgrade request: package, version, title and the MD5s of its
	 * signature and apk file.
	 */
	public AppInfo(String packageName, String versionCode, String title, String cerStrMd5, String fileMd5, String versionName) {
		this.packageName = packageName;
		this.versionCode = versionCode;
		this.title = title;
		this.cerStrMd5 = cerStrMd5;
		this.fileMd5 = fileMd5;
		this.versionName = versionName;
	}

	public String getCerStrMd5() {
		return cerStrMd5;
	}

	public String getFileMd5() {
		return fileMd5;
	}

	public String getPatchUrl() {
		return patchUrl;
	}

	public String getPatchSize() {
		return patchSize;
	}



	/**
	 * Null or empty text is returned as is. Otherwise the plain-text result is written back into
	 * changeLog, so the stored value changes on the first call: "<b>Fixes</b>" becomes "Fixes".
	 */
	public String getChangeLog() {
		if (!TextUtils.isEmpty(changeLog)) {
			changeLog = Html.fromHtml(changeLog).toString();
		}
		return changeLog;
	}



	public String getPackageName() {
		return packageName;
	}

	public String getTitle() {
		return title;
	}

	public String getIconPath() {
		return iconPath;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getSize() {
		return size;
	}

	public void setRecommendedType(String recommendedType) {
		this.recommendedType = recommendedType;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public void setDownloadCnt(String downloadCnt) {
		this.downloadCnt = downloadCnt;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public void setDeveloper(String developer) {
		this.developer = developer;
	}

	public void setLastModifiedTime(String lastModifiedTime) {
		this.lastModifiedTime = lastModifiedTime;
	}

	public void setSize(String size) {
		// TextUtils.isEmpty is true for null and "", so both become "0"; "12.5M" is kept as given.
		this.size = TextUtils.isEmpty(size) ? "0" : size;
	}

	public void setFileMd5(String fileMd5) {
		this.fileMd5 = fileMd5;
	}

	public void setCerStrMatch(boolean certMatch) {
		this.certMatch = certMatch;
	}

	public void setChangeLog(String changeLog) {
		this.changeLog = changeLog;
	}

	public void setHasPatch(boolean hasPatch) {
		this.hasPatch = hasPatch;
	}

	public void setPatchMd5(String patchMd5) {
		this.patchMd5 = patchMd5;
	}

	public void setPatchUrl(String patchUrl) {
		this.patchUrl = patchUrl;
	}

	public void setPatchSize(String patchSize) {
		// Same rule as setSize: null or "" becomes "0".
		this.patchSize = TextUtils.isEmpty(patchSize) ? "0" : patchSize;
	}

	public void setNotRecommendReason(NotRecommendReason notRecommendReason) {
		this.notRecommendReason = notRecommendReason;
	}
}
