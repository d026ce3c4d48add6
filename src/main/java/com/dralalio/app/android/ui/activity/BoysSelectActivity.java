/*
 * Shows a brand selection screen: onCreate creates a BrandModel and starts its load with a
 * callback bound to this activity, then collects the four brand item views into brandViews. The
 * touch and click listeners are separate classes built with this activity, so they reach its
 * fields from outside. The screen can be started either for a result or as a plain launch.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSBrand;
import com.dralalio.app.android.model.BrandModel;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.boys_brands_layout)
public class BoysSelectActivity extends BaseActivity{

    ArrayList<CYZSBrand> brands;

    BrandModel adapter;
    @InjectView(R.id.boys_brands_next)
    TextView nextButton;

    View[] brandViews;

    static View.OnClickListener createBrandClickListener(BoysSelectActivity activity) {
        return new BoysBrandClickListener(activity);
    }

    public static void launch(Activity activity){

        Intent it = new Intent(activity,BoysSelectActivity.class);
        // Started for a result with request code 20, so the calling activity's onActivityResult
        // sees that code when this screen finishes.
        activity.startActivityForResult(it, 20);
    }

    public static void launch(Context context){

        Intent it = new Intent(context, BoysSelectActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        adapter = new BrandModel(1);
        adapter.load(new BoysBrandsCallback(this), true);


        // Fixed at four slots, one per item view id; another item in the layout needs both a
        // larger array and another lookup.
        brandViews = new View[4];
        brandViews[0] = findViewById(R.id.boys_brands_item1);
        brandViews[1] = findViewById(R.id.boys_brands_item2);
        brandViews[2] = findViewById(R.id.boys_brands_item3);
        brandViews[3] = findViewById(R.id.boys_brands_item4);

    }
    View.OnTouchListener touchListener = new BoysBrandTouchListener(this);

    @Override
    public void goBack(View view) {


        super.goBack(view);
    }

    @Override
    protected final String getPageTitle() {
        return "潮男测试页面";
    }
}
