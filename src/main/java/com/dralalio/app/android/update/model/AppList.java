package com.dralalio.app.android.update.model;

import java.io.Serializable;
import java.util.List;

public class AppList implements Serializable
{

	public List<AppInfo2> userApps = null;
	public List<AppInfo2> sysApps = null;

	public List<AppInfo2> getUserApps() {
		return userApps;
	}

	public void setUserApps(List<AppInfo2> userApps) {
		this.userApps = userApps;
	}

	public List<AppInfo2> getSysApps() {
		return sysApps;
	}

	public void setSysApps(List<AppInfo2> sysApps) {
		this.sysApps = sysApps;
	}
}
