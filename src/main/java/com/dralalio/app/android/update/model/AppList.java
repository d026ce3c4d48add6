/*
 * Serializable holder for two lists of AppInfo, filled by ResultParser.parseAppList from the
 * "userApps" and "sysApps" keys. A list stays null if its key is missing, JSON null, an empty
 * array or unparseable.
 */
package com.dralalio.app.android.update.model;

import java.io.Serializable;
import java.util.List;

public class AppList implements Serializable
{

	public List<AppInfo> userApps = null;
	public List<AppInfo> sysApps = null;

	public List<AppInfo> getUserApps() {
		return userApps;
	}

	public void setUserApps(List<AppInfo> userApps) {
		this.userApps = userApps;
	}

	public List<AppInfo> getSysApps() {
		return sysApps;
	}

	public void setSysApps(List<AppInfo> sysApps) {
		this.sysApps = sysApps;
	}
}
