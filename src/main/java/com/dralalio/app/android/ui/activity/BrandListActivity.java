/*
 * Lists brands beside a letter side bar: onCreate creates a TstageController and a
 * BrandListHandler, then asks the controller for the brand list with a callback bound to this
 * activity. setBrandList is the static entry for showing a list, building a fresh BrandListAdapter
 * each time and attaching it to the ListView.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.BrandListAdapter;
import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.controller.TstageController;
import com.dralalio.app.android.widget.contacts.SideBar;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.brandlist_layout)
public class BrandListActivity extends BaseActivity {

    @InjectView(R.id.list_view)
    ListView listView;

    @InjectView(R.id.letter_listview)
    SideBar letterListView;

    @InjectView(R.id.letter_tips)
    TextView letterTips;

    BrandListAdapter adapter;


    Handler handler;
    private TstageController controller;

    ArrayList<CYZSMedia> brandList = new ArrayList<CYZSMedia>();

    /**
     * Replaces any previous adapter rather than updating it; the list is passed through unchanged.
     */
    static void setBrandList(BrandListActivity activity, ArrayList list) {
        activity.adapter = new BrandListAdapter(activity, list);
        activity.listView.setAdapter(activity.adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        controller = new TstageController(this);

        // Handler and controller are both assigned before the fetch starts.
        handler = new BrandListHandler(this);


        controller.fetchBrandList(new BrandListCallback(this));

    }

    public static void launch(Context context){

        Intent it = new Intent();
        it.setClass(context, BrandListActivity.class);
        context.startActivity(it);
    }

    @Override
    protected final String getPageTitle() {
        return "T台品牌列表页面";
    }
}
