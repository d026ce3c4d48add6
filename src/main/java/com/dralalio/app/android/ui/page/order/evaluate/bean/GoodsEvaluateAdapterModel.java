/*
 * Flattens a GoodsEvaluateModel into one list of goods that have no appended comment yet, exposed
 * through findList as the list data.
 */
package com.dralalio.app.android.ui.page.order.evaluate.bean;

import com.dralalio.app.android.bean.CYZSBaseListModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsEvaluateAdapterModel extends CYZSBaseListModel
{
    public List<GoodsEvaluateGoodsModel> goodsList;

    // Collects the goods from suits and the plain goods list that have no appended comment yet
    public GoodsEvaluateAdapterModel(GoodsEvaluateModel model)
    {
        goodsList = new ArrayList<>();
        // A null model yields an empty list rather than null.
        if (model == null)
        {
            return;
        }
        if (model.suitList != null && model.suitList.size() != 0)
        {
            for (int i = 0; i < model.suitList.size(); i++)
            {
                GoodsEvaluateSuitModel suitModel = model.suitList.get(i);
                // Null suits and suits without a goods list are skipped, but each goods entry must
                // be non-null, since isCommentComplete is called on it.
                if (suitModel != null && suitModel.goodsList != null)
                {
                    for (int k = 0; k < suitModel.goodsList.size(); k++)
                    {
                        GoodsEvaluateGoodsModel suitGoodsModel = suitModel.goodsList.get(k);
                        if (!suitGoodsModel.isCommentComplete())
                        {
                            goodsList.add(suitGoodsModel);
                        }
                    }

                }
            }

        }
        // Suit goods come first, then plain goods, each in source order; e.g. a suit with goods A
        // and B plus plain goods C, where B has an appended comment, gives A, C.
        if (model.goodsList != null && model.goodsList.size() != 0)
        {
            for (int j = 0; j < model.goodsList.size(); j++)
            {
                GoodsEvaluateGoodsModel goodsModel = model.goodsList.get(j);
                if (!goodsModel.isCommentComplete())
                {
                    goodsList.add(goodsModel);
                }
            }

        }
    }

    @Override
    public List findList()
    {
        // Returns the same list instance, so changes made through it affect this model.
        return goodsList;
    }
}
