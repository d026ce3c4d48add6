/*
 * Shows promotion rules one at a time in a shared CustomDialog and loads each rule's image into
 * cart_rule_image_view. show stores the list and starts at index 0. For the current rule, the left
 * button first requests goods data; once RuleImageCallback swaps in the returned image, the same
 * button moves to the next rule, or dismisses after the last.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import android.app.Dialog;
import android.content.Context;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.goods.detail.comment.AddCartRequest;
import com.dralalio.app.android.utils.CustomDialog;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSImageView;
import com.dralalio.common.util.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Single shared instance: rules, dialog and imageView are shared by every caller. Steps through
 * the rules one image at a time. The dialog and imageView are dropped when the dialog closes.
 */
public class RuleDialogManager {
    private static RuleDialogManager instance;
    /**
     * Reused across requests; only its goods and activity ids are reset each time.
     */
    private AddCartRequest goodsAdapter;
    CustomDialog dialog;
    CYZSImageView imageView;
    List<PromotionRule> rules;
    private WeakReference<Context> contextRef;

    // Lets RuleDialogShowCallback reach the private loadGoods.
    static void requestGoods(RuleDialogManager manager, PromotionRule rule, int position) {
        manager.loadGoods(rule, position);
    }

    private RuleDialogManager() {
    }

    /**
     * Creates the single instance on first use; the second null check runs under the class lock.
     */
    public static RuleDialogManager getInstance() {
        if (instance == null) {
            synchronized (RuleDialogManager.class) {
                if (instance == null) {
                    instance = new RuleDialogManager();
                }
            }
        }

        return instance;
    }

    /**
     * rules must be non-null and non-empty, because showRule(0) reads index 0. The dialog is
     * rebuilt only when none exists or when the stored context differs by identity, so repeat
     * calls from the same screen reuse it.
     */
    public void show(Context context, List<PromotionRule> rules) {
        this.rules = rules;
        if (this.dialog == null || this.contextRef == null || this.contextRef.get() != context) {
            this.dialog = new CustomDialog(context, R.style.inAnimDialog, R.layout.popup_dialog_goods_cart_act_rule, R.id.cart_rule_image_view, -1);
            this.dialog.setOnDismissListener(new RuleDialogDismissListener(this));
        }

        this.contextRef = new WeakReference<>(context);
        this.showRule(0);
    }

    /**
     * Rebinds the left button to load goods for this rule, shows the dialog, then looks up the
     * image view again. A null rule or image still shows the dialog but keeps whatever image was
     * loaded before.
     */
    final void showRule(int position) {
        PromotionRule rule = this.rules.get(position);
        this.dialog.setLeftClickListener(new RuleDialogShowCallback(this, rule, position));
        // GrowingIO's agent shows instances of Dialog so it can track them.
        if (!(this.dialog instanceof Dialog)) {
            this.dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) this.dialog);
        }

        this.imageView = (CYZSImageView) this.dialog.findViewById(R.id.cart_rule_image_view);
        if (rule != null && rule.image != null) {
            this.imageView.setWidthFromRatio(ScreenUtils.dpToPx(300.0F), rule.image.width, rule.image.height);
            ImageLoadUtils.loadImageSized(rule.image.image, this.imageView, 600);
        }
    }

    /**
     * Passes rule.position as the goods id and rule.ruleId as the activity id, and sends the
     * result to RuleImageCallback with the same index; with a null rule, the left click does
     * nothing.
     */
    private void loadGoods(PromotionRule rule, int position) {
        if (rule == null) {
            return;
        }

        if (this.goodsAdapter == null) {
            this.goodsAdapter = new AddCartRequest(rule.position, rule.ruleId);
        } else {
            this.goodsAdapter.setGoodsId(rule.position);
            this.goodsAdapter.setActivityId(rule.ruleId);
        }

        this.goodsAdapter.load(new RuleImageCallback(this, position));
    }
}
