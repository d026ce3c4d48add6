/*
 * Receives the goods request result for the rule at position. On data, the model is cast to
 * GoodsAddCartActivityModel, its image replaces the one in the shared image view, and the left
 * button is rebound to move on. On failure, the message is shown as a toast and the button keeps
 * its load action.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.subscriber.ModelSubscriber;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsAddCartActivityModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;

class RuleImageCallback extends ModelSubscriber {
    final RuleDialogManager manager;
    final int position;

    RuleImageCallback(RuleDialogManager manager, int position) {
        this.manager = manager;
        this.position = position;
    }

    @Override
    public void onData(CYZSModel data) {
        this.showRuleImage((GoodsAddCartActivityModel) data);
    }

    @Override
    public void onFailure(String message, String code) {
        ImageLoadUtils.showToast(message);
    }

    public void showRuleImage(GoodsAddCartActivityModel model) {
        // With no image, or when the manager's dialog is null, nothing changes, so another left
        // click repeats the request.
        if (model.getImage() != null && this.manager.dialog != null) {
            this.manager.dialog.setLeftClickListener(new RuleDialogNextCallback(this));
            this.manager.imageView.setWidthFromRatio(ScreenUtils.dpToPx(300.0F), model.getImage().getWidth(), model.getImage().getHeight());
            ImageLoadUtils.loadImageSized(model.getImage().getImage(), this.manager.imageView, 600);
        }

    }
}
