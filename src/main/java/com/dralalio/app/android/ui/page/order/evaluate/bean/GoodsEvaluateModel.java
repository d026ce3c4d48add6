/*
 * Response body of the order comments request: the order's suits and plain goods, award and owner
 * details, and the append flag and status.
 */
package com.dralalio.app.android.ui.page.order.evaluate.bean;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.order.award.OrderArardModel;

import java.util.List;

public class GoodsEvaluateModel extends CYZSModel
{
    public OrderArardModel awardInfo;
    public List<GoodsEvaluateGoodsModel> goodsList;
    public boolean isAppendComment;
    public GoodsEvaluateOwnerInfoModel ownerInfo;
    public int status;
    public List<GoodsEvaluateSuitModel> suitList;
}
