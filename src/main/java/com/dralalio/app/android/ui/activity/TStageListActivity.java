/*
 * Shows a pull-to-refresh list of runway media on a gray background with no dividers. A title bar
 * sits above the list, a header block for a featured item sits at the top, and a fixed footer
 * closes it. The base list activity drives the hooks below. onCreate starts loading, and
 * loadFirstPage asks a controller for hot items and passes the result to a callback built with
 * this activity. bindMedia fills one set of avatar, cover and text views from a media item.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.TStageMediaAdapter;
import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.controller.TstageController;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;

/**
 * T台 列表页
 */
public class TStageListActivity extends BaseListActivity {

    LinearLayout todayLayout;
    ImageView logoView, photoView;
    TextView titleView, subtitleView;

    private TstageController controller;
    CYZSMedia media;
    /**
     * The adapter is built on this exact list instance in initAdapter, so assigning a new list to
     * this field would leave the adapter showing the old one.
     */
    ArrayList<CYZSMedia> mediaList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentLayout.setBackgroundColor(resources.getColor(R.color.gray4));
        ((ListView) listView.getRefreshableView()).setDivider(null);

        startLoad();
    }

    @Override
    protected final AbsListView.OnScrollListener getScrollListener() {
        return defaultScrollListener;
    }

    @Override
    protected final void initAdapter() {
        // The null check keeps the first adapter, and the list it wraps, across repeated calls.
        if (adapter == null) {
            adapter = new TStageMediaAdapter(this, mediaList);
        }
    }

    @Override
    protected final void addTitleView(RelativeLayout listviewContainer) {
        listviewContainer.addView(inflater.inflate(R.layout.tstage_hot_title_lay, null));
    }

    @Override
    protected final void initHeaderView(ListView listView) {
        // The logo, photo and two text views are found inside the header's today block and kept in
        // fields for later binding.
        View headView = inflater.inflate(R.layout.tstage_hot_head_lay, null);
        if (headView != null) {
            todayLayout = (LinearLayout) headView.findViewById(R.id.today_lay);
        }

        logoView = (ImageView) todayLayout.findViewById(R.id.logo);
        photoView = (ImageView) todayLayout.findViewById(R.id.img);
        titleView = (TextView) todayLayout.findViewById(R.id.txt0);
        subtitleView = (TextView) todayLayout.findViewById(R.id.txt1);

        listView.addHeaderView(headView);
    }

    @Override
    protected final void initFooterView(ListView listView) {
        listView.addFooterView(inflater.inflate(R.layout.tstage_hot_bottom_lay, null));
    }

    @Override
    protected final void onItemSelected(int position) {
    }

    @Override
    protected final void loadFirstPage() {
        // A new controller is created on each first-page load.
        controller = new TstageController(this);

        controller.fetchHotTstages(new TStageLoadCallback(this));
    }

    @Override
    protected final void loadNextPage() {
    }

    @Override
    public final void refreshData() {

    }

    @Override
    protected final String getPageTitle() {

        return "T台列表页面";
    }

    /**
     * Starts this screen with an explicit intent and no extras.
     */
    public static void launch(Context context) {

        Intent intent = new Intent();
        intent.setClass(context, TStageListActivity.class);
        context.startActivity(intent);
    }

    public void gotoBrand(View v) {

        BrandListActivity.launch(this);

    }

    /**
     * Shows a media item's avatar, cover, title and subtitle in the given views.
     */
    protected final void bindMedia(CYZSMedia media, ImageView logo, ImageView img, TextView txt0, TextView txt1) {
        // A null item leaves the views unchanged.
        if (media == null)
            return;

        ImageLoadUtils.loadImageWithHolder(media.avatar, logo, R.color.white);

        // The loading drawable stays in place until the cover image arrives, and the listener
        // receives the result.
        ImageLoadUtils.loadImageWithListener(media.smallCoverImage, img, Integer.valueOf(R.drawable.loading_img),
                new TStageCoverListener(this));

        // The first line is brand and year separated by a space. The second line joins season and
        // show-type name with no separator.
        String txt0Text = media.brand + " " + media.year;
        String txt1Text = media.season + media.showTypeName;

        txt0.setText(txt0Text);
        txt1.setText(txt1Text);
    }

}
