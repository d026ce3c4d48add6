/*
 * Result callback whose onResult does nothing, so a subclass only has to implement onBannerClick
 * for a CYZSBannerHotLink.
 */
package com.dralalio.app.android.listener;

import com.dralalio.app.android.bean.hotzone.CYZSBannerHotLink;

public abstract class BannerLinkCallback<T> implements ResultCallback<T>{

	public abstract void onBannerClick(CYZSBannerHotLink link);
	
	@Override
	public void onResult(T obj) {
	}
}
