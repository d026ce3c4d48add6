package com.dralalio.app.android.ui.page.image.show;

/**
 * 操作列表
 */
public interface ImageDialogListener {

    /**
     * 保存到相册
     */
    void dialogSaveImage();

    /**
     * 识别二维码
     */
    void dialogReconitionCode();

    /**
     * 找相同商品
     */
    void dialogReconitionSameGoods();
}
