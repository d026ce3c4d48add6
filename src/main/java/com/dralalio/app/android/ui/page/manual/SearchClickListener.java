/*
 * Click listener that opens SearchActivity in suit-only mode. It works like AdapterSearchListener
 * but starts from SuitManualActivity itself rather than from the adapter's context.
 */
package com.dralalio.app.android.ui.page.manual;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;

class SearchClickListener implements View.OnClickListener{
    final SuitManualActivity activity;
    SearchClickListener(SuitManualActivity activity){
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        SearchActivity.startSuitOnly(activity,true);
    }
}
