/*
 * Holds the guess suits as a list whose order is kept when rows are built.
 */
package com.dralalio.app.android.ui.page.user.collect.suit.model;

import com.dralalio.app.android.bean.CYZSGSuitWithAvatar;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.ArrayList;

/**
 * 套餐收藏-猜你喜欢 数据模型
 */
public class GuessSuitModel extends CYZSModel {
    public ArrayList<CYZSGSuitWithAvatar> suitList;
}
