/*
 * Adds a brand authorization status code to the user fields inherited from CYZSGUserModel.
 */
package com.dralalio.app.android.bean;

public class CYZSGShopKeeperModel extends CYZSGUserModel{
	/**
	 * 品牌商授权状态
	 */
	public int brandAuth;
}
