package com.dralalio.app.android.ui.page.main.followSuit.bean;

import com.dralalio.app.android.bean.CYZSModel;

/**
 * 描述:游客模式卡片模型
 */
public class FollowAnonymousModel extends CYZSModel {
}
