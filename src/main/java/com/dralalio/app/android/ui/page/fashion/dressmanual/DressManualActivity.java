/*
 * Shows the dress manual as a single list screen built on the shared list-activity base. The base
 * gets a DressManualLoader as its data model and a DressManualAdapter as its adapter. After a
 * load, the raw DressManualModel that the mapper left on the loader is read back here for the page
 * title and, on a share click, for the share fields.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseListRecyclerActivity;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.fashion.dressmanual.adapter.DressManualAdapter;
import com.dralalio.app.android.ui.page.fashion.dressmanual.loader.DressManualLoader;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualAdapterModel;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualModel;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

public class DressManualActivity extends BaseListRecyclerActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, DressManualActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getPageUrlPath() {
        return "dressManual";
    }

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    protected ResultHandler createDataModel() {
        return newLoader();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mark the dress manual guide as already shown
        AppSettings.getInstance().putBoolean("is_show_dress_manual_guide_10.0", true);
    }

    protected DressManualAdapter newAdapter() {
        // The adapter starts with an empty row list; createAdapter and createDataModel only
        // delegate to these factories, so a subclass can override them to supply its own types.
        return new DressManualAdapter(this, new ArrayList<DressManualAdapterModel.DressManualItemModel>());
    }

    protected DressManualLoader newLoader() {
        return new DressManualLoader();
    }

    @Override
    protected void onLoadResult(boolean success, DataMessage m) {
        super.onLoadResult(success, m);
        // Reads the model that DressManualMapper stored on the loader; a null or empty title falls
        // back to a fixed default string.
        if (!TextUtils.isEmpty(((DressManualLoader)dataModel).model.title)) {
            titleView.setText(((DressManualLoader)dataModel).model.title);
        } else {
            titleView.setText("穿搭手册");
        }
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // The whole manual comes back in one request, so no further pages are asked for.
        return false;
    }

    /**
     * Set in setupTopLayout and written in onLoadResult, so the top layout must be set up before a
     * load result arrives.
     */
    private TextView titleView;
    @Override
    protected void setupTopLayout(RelativeLayout topLayout) {
        View v = LayoutInflater.from(this).inflate(R.layout.dress_manual_top_layout, null);
        // The view must be added to topLayout before the share-button lookup below, because that
        // lookup searches topLayout and not the inflated view. The bar height is fixed at 50dp.
        topLayout.addView(v, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils
                .dpToPx(50.0F)));
        titleView = (TextView) v.findViewById(R.id.dress_manual_title);
        View shareBtn = topLayout.findViewById(R.id.dress_manual_share);
        shareBtn.setOnClickListener(new ShareClickListener(this));
    }

    final void share() {
        DressManualModel model = ((DressManualLoader)dataModel).model;
        // Sharing is skipped without notice unless the model has loaded and all four share fields
        // are non-empty, so a click before the load finishes does nothing.
        if (model == null || TextUtils.isEmpty(model.shareTitle) ||
                TextUtils.isEmpty(model.shareContent) ||
                TextUtils.isEmpty(model.shareImage) ||
                TextUtils.isEmpty(model.shareLink)) {
            return;
        }
        CYZSShareViewChooser.startTitledShare(this,
                model.shareTitle,
                model.shareLink,
                model.shareContent,
                model.shareImage);
    }

    @Override
    protected int getItemSpacing() {
        return 0;
    }
}
