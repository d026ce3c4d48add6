/*
 * Hosts a single ViewPagerBigImgFragment that shows a list of outfits as large images, starting at
 * a given position. The extras are read before the fragment is set up, because newInstance needs
 * them. If the fragment manager already holds a fragment under the tag view_pager_frag, that
 * fragment is attached again instead of a second one being added.
 */
package com.dralalio.app.android.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.fragment.ViewPagerBigImgFragment;
import com.dralalio.app.android.utils.LogUtil;

import java.util.ArrayList;

public class ViewPagerBigImgActivity extends BaseActivity {
    private ArrayList<CYZSSuit> suitList;
    private int position;
    private boolean isStage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager_big_img);
        readExtras();
        initFragment();
    }

    private void readExtras() {
        // If an extra is missing, suitList is null, position is 0 and isStage is false.
        suitList = getIntent().getParcelableArrayListExtra("extra_suit_list");
        position = getIntent().getIntExtra("extra_position", 0);
        isStage = getIntent().getBooleanExtra("extra_iststage", false);
    }

    private void initFragment() {

        FragmentManager fm = getSupportFragmentManager();
        ViewPagerBigImgFragment sampleFm = (ViewPagerBigImgFragment) fm.findFragmentByTag("view_pager_frag");
        FragmentTransaction ft = fm.beginTransaction();

        LogUtil.debug("浏览大图 init mFragment = " + sampleFm);
        if (sampleFm != null) {
            ft.attach(sampleFm);
        } else {
            ft.add(R.id.fragment_view_pager_big_img, ViewPagerBigImgFragment.newInstance(suitList, position, isStage),
                    "view_pager_frag");
        }
        // Lets the commit go through even after the activity's state has been saved, but then the
        // change can be lost when that state is restored.
        ft.commitAllowingStateLoss();
    }
}
