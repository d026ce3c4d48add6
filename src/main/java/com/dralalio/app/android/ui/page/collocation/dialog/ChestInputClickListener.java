/*
 * Bound to the body dialog's confirm button. After reporting the click to VdsAgent, it hides the
 * soft keyboard, using the chest field thirdEdit as the target view.
 */
package com.dralalio.app.android.ui.page.collocation.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ChestInputClickListener implements View.OnClickListener{

    final BodyJudgeDialog dialog;

    ChestInputClickListener(BodyJudgeDialog dialog){this.dialog = dialog;}

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        ImageLoadUtils.hideSoftInput(dialog.getActivity(), dialog.thirdEdit);
    }
}
