/*
 * Turns the raw extra-detail response into flat adapter rows. Each usable text-and-image section
 * becomes a title row followed by its content rows. A fixed row carrying the goods id and
 * future-goods flag always comes last. It runs inside GoodsDetailExtraRequest's stream, before
 * results switch to the main thread.
 */
package com.dralalio.app.android.ui.page.goods.detail.comment;

import android.text.TextUtils;

import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailExtraGModel;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailExtraListModel;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailExtraModel;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailTeleModel;

import rx.functions.Func1;

class ExtraGToListMapper implements Func1<GoodsDetailExtraGModel, GoodsDetailExtraListModel> {

    /**
     * Reads goodsId and infoModel from the request when call runs, not when the mapper is created.
     */
    final GoodsDetailExtraRequest owner;

    ExtraGToListMapper(GoodsDetailExtraRequest owner) {
        this.owner = owner;
    }

    @Override
    public GoodsDetailExtraListModel call(GoodsDetailExtraGModel goodsDetailExtraGModel) {
        GoodsDetailExtraListModel model = new GoodsDetailExtraListModel();

        for (int i = 0; i < goodsDetailExtraGModel.teletext.size(); i++) {
            GoodsDetailTeleModel teleModel = goodsDetailExtraGModel.teletext.get(i);
            // Types other than 1, 2 and 3 add no rows.
            switch (teleModel.type){
                case 1://图片
                    // An image section with no images adds nothing, not even its title; otherwise
                    // it adds one title row and one IMG row per image.
                    if(teleModel.images!=null&&teleModel.images.size()>0){
                        GoodsDetailExtraModel titleModel = new GoodsDetailExtraModel(GoodsDetailExtraModel.TYPE_TITLE);
                        titleModel.titleZh = teleModel.titleZH;
                        titleModel.titleEn = teleModel.titleEN;
                        model.list.add(titleModel);

                        for (int j = 0; j < teleModel.images.size(); j++) {
                            GoodsDetailExtraModel imgModel = new GoodsDetailExtraModel(GoodsDetailExtraModel.TYPE_IMG);
                            imgModel.image = teleModel.images.get(j);
                            model.list.add(imgModel);
                        }
                    }

                    break;
                case 2://卖家留言
                    // Only a non-empty seller message adds its title and message rows.
                    if(!TextUtils.isEmpty(teleModel.sellerMessage)){
                        GoodsDetailExtraModel titleModel = new GoodsDetailExtraModel(GoodsDetailExtraModel.TYPE_TITLE);
                        titleModel.titleZh = teleModel.titleZH;
                        titleModel.titleEn = teleModel.titleEN;
                        model.list.add(titleModel);

                        GoodsDetailExtraModel sellerMsgModel = new GoodsDetailExtraModel(GoodsDetailExtraModel.TYPE_SELLER_MESSAGE);
                        sellerMsgModel.sellerMessage = teleModel.sellerMessage;
                        model.list.add(sellerMsgModel);
                    }
                    break;
                case 3://尺码
                    // The size section uses the response's single sizeMaterial, not anything in
                    // this section, so each type 3 section adds the same material. Example: a type
                    // 1 section with 2 images, a type 2 section with an empty message and a usable
                    // type 3 section give TITLE, IMG, IMG, TITLE, METERIAL, then FIXED: 6 rows.
                    if(goodsDetailExtraGModel.sizeMaterial!=null&&goodsDetailExtraGModel.sizeMaterial.dataCanUse()){
                        GoodsDetailExtraModel titleModel = new GoodsDetailExtraModel(GoodsDetailExtraModel.TYPE_TITLE);
                        titleModel.titleZh = teleModel.titleZH;
                        titleModel.titleEn = teleModel.titleEN;
                        model.list.add(titleModel);

                        GoodsDetailExtraModel mateModel = new GoodsDetailExtraModel(GoodsDetailExtraModel.TYPE_METERIAL);
                        mateModel.meterial = goodsDetailExtraGModel.sizeMaterial;
                        model.list.add(mateModel);
                    }
                    break;
            }
        }

        // Added even when no sections produced rows, so the list always holds at least this one
        // row.
        GoodsDetailExtraModel suitModel = new GoodsDetailExtraModel(GoodsDetailExtraModel.TYPE_FIXED);
        suitModel.goodsId = owner.goodsId;
        // If setInfoModel was not called before this runs, isFutureGoods stays false.
        if(owner.infoModel!=null){
            suitModel.isFutureGoods = owner.infoModel.futureGoods;
        }
        model.list.add(suitModel);

        return model;
    }
}
