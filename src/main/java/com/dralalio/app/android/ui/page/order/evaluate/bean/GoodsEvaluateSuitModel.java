/*
 * Extends the base suit model with the suit's goods in evaluation form.
 */
package com.dralalio.app.android.ui.page.order.evaluate.bean;

import com.dralalio.app.android.bean.CYZSGSuitModel;

import java.util.List;

public class GoodsEvaluateSuitModel extends CYZSGSuitModel
{
    public List<GoodsEvaluateGoodsModel> goodsList;
}
