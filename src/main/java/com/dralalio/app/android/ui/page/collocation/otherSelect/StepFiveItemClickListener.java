/*
 * Keeps CollocationStepFiveLay.selectedItems in step with one item's check state on every click,
 * after first passing the click to VdsAgent.
 */
package com.dralalio.app.android.ui.page.collocation.otherSelect;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Describe: 点击事件监听
 */
class StepFiveItemClickListener implements View.OnClickListener {
    final CollocationStepFiveLay stepFiveLay;
    final CollocationStepFiveItemLay itemLay;

    StepFiveItemClickListener(CollocationStepFiveLay stepFiveLay, CollocationStepFiveItemLay itemLay) {
        this.stepFiveLay = stepFiveLay;
        this.itemLay = itemLay;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StepFiveOption option = itemLay.toggleItem();
        // toggleItem returns null for an item that was never bound, and such clicks change
        // nothing.
        if(option == null) return;

        if(option.selected){  //选中时，移除与之相等的已选项并取消其选中状态
            StepFiveOption removedOption = stepFiveLay.removeItem(stepFiveLay.selectedItems, option);
            if(removedOption != null){
                // The evicted option's view is found by its label tag and unchecked, which also
                // clears that option's selected flag. The new option is then appended, so it sits
                // last in the list.
                View oppositeView = stepFiveLay.root.findViewWithTag("fiveItem_" + removedOption.label);
                if(oppositeView != null && oppositeView instanceof CollocationStepFiveItemLay){
                    ((CollocationStepFiveItemLay)oppositeView).setChecked(false);
                }
            }
            stepFiveLay.selectedItems.add(option);
        } else {
            // remove(Object) matches using equals and drops only the first equal entry.
            stepFiveLay.selectedItems.remove(option);
        }
    }
}
