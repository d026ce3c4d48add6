/*
 * Handles a click on a step-five option: toggles it, then updates the parent layout's selected
 * list. A checked item replaces any equal selected entry, whose view is found and unchecked; an
 * unchecked item is removed.
 */
package com.dralalio.app.android.ui.page.collocation.otherSelect;

import android.view.View;

class CollocationStepFiveClickListener implements View.OnClickListener {

    final CollocationStepFiveLay parentLay;
    final CollocationStepFiveItemLay itemLay;

    CollocationStepFiveClickListener(CollocationStepFiveLay parentLay, CollocationStepFiveItemLay itemLay) {
        this.parentLay = parentLay;
        this.itemLay = itemLay;
    }

    @Override
    public void onClick(View v) {
        CollocationStepFiveItem item = itemLay.toggleItem();
        if (item != null) {

            if (item.checked) {
                // 取消与之相等的已选项
                CollocationStepFiveItem rItem = parentLay.removeItem(parentLay.selectedItems, item);
                if (rItem != null) {
                    // Views are tagged by title, so this finds the replaced item's view to clear
                    // its check mark.
                    View view = parentLay.root.findViewWithTag("fiveItem_" + rItem.title);
                    if (view != null && view instanceof CollocationStepFiveItemLay) {
                        ((CollocationStepFiveItemLay) view).setChecked(false);
                    }
                }

                parentLay.selectedItems.add(item);
            } else {
                parentLay.selectedItems.remove(item);
            }
        }
    }

}
