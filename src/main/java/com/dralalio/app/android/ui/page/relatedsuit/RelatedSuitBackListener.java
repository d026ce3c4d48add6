/*
 * Nav bar callback for RelatedSuitActivity: a back tap finishes the activity and does nothing
 * else.
 */
package com.dralalio.app.android.ui.page.relatedsuit;

import com.dralalio.app.android.widget.navibar.NavibarCallback;

class RelatedSuitBackListener extends NavibarCallback {

    final RelatedSuitActivity activity;
    RelatedSuitBackListener(RelatedSuitActivity searchActivity){
        this.activity=searchActivity;
    }

    @Override
    public void onBackClick() {
        activity.finish();
    }


}
