/*
 * Response type handed to GoodsApi.getHistory, whose list field carries the page's goods.
 */
package com.dralalio.app.android.ui.page.user.track.goods.model;

import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

public class GoodsHistoryListModel extends CYZSModel {

    public List<CYZSGGoodsModel> list;

}
