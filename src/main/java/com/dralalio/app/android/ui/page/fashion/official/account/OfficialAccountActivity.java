/*
 * Plugs the official-account list into BaseListRecyclerActivity. The activity supplies an adapter
 * that starts with an empty list, an OfficialAccountLoader as the data source, a title bar for the
 * top layout and the page path "officialAccount". start() opens the page from a given Context.
 */
package com.dralalio.app.android.ui.page.fashion.official.account;

import com.dralalio.app.android.R;
import android.widget.TextView;
import android.widget.RelativeLayout;
import android.view.View;
import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseListRecyclerActivity;
import com.dralalio.app.android.ui.page.fashion.official.account.bean.OfficialAccountAdapterModel;

import java.util.ArrayList;

/**
 * 官方号 (cyzs://officialAccount): the official accounts and their latest posts; a row opens its link.
 */
public class OfficialAccountActivity extends BaseListRecyclerActivity {

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        // The list starts empty, and rows come from the data model created below.
        return new OfficialAccountAdapter(this, new ArrayList<OfficialAccountAdapterModel>());
    }

    @Override
    protected ResultHandler createDataModel() {
        return new OfficialAccountLoader();
    }

    @Override
    protected void setupTopLayout(RelativeLayout layout) {
        // Inflated with attachToRoot false and then added explicitly, so the layout params from
        // layout_title are applied inside the RelativeLayout.
        View view = layoutInflater.inflate(R.layout.layout_title, layout, false);
        ((TextView) view.findViewById(R.id.title_message)).setText(R.string.official_account_title);
        layout.addView(view);
    }

    @Override
    protected String getPageUrlPath() {
        return "officialAccount";
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, OfficialAccountActivity.class));
    }
}
