/*
 * Click listener that opens SearchActivity in suit-only mode using the adapter's stored context.
 * ManualAdapter attaches it to the header row's title view.
 */
package com.dralalio.app.android.ui.page.manual;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;

class AdapterSearchListener implements View.OnClickListener{
    final ManualAdapter adapter;

    AdapterSearchListener(ManualAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent receives the click before the search screen starts.
        VdsAgent.onClick(this, v);
        SearchActivity.startSuitOnly(adapter.context, true);
    }
}
