/*
 * Confirm handler for a dialog about a movable photo tag: closes the dialog, then removes the
 * tag's mark info from the activity's tag layout.
 */
package com.dralalio.app.android.widget;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;
import com.dralalio.app.android.ui.page.forum.post.filter.EditPhotoActivity;

class EditPhotoDialogListener implements DialogClickListener {

    final MoveMarkTextView view;

    EditPhotoDialogListener(MoveMarkTextView view) {
        this.view = view;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        // Precondition: the view's context must be an EditPhotoActivity, or the cast below throws.
        dialog.dismiss();
        ((EditPhotoActivity) view.context).getTagLayout().removeTag(view.markInfo);
    }
}
