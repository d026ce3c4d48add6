/*
 * On a sticker's removal, calls recordSetup(1, view) before the sticker leaves the layout's views
 * and stickers list, then deselects everything.
 */
package com.dralalio.app.android.ui.page.stylist.view;

/**
 * 删除监听
 */
class StickerDeleteListener implements StickerRemoveListener {

    final StyListCreateWorkLay lay;

    StickerDeleteListener(StyListCreateWorkLay lay) {
        this.lay = lay;
    }

    @Override
    public void onRemove(MaterialStickerView view) {
        lay.recordSetup(1, view);
        lay.removeView(view);
        lay.stickers.remove(view);
        lay.deselectAll();
    }

}
