/*
 * Shows one sub-index detail: launch passes the two ids as intent extras, onCreate fetches the
 * detail through SuitController with DetailCallback, and onDetailLoaded then adds either a
 * waterfall fragment of tag ids or a pager fragment of the tags, chosen by tag type.
 */
package com.dralalio.app.android.ui.page.manual;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.ArrayList;

public class SuitManualDetailActivity extends BaseActivity {

    ManualDetail detail;
    TextView titleView;
    /**
     * The default "0" stays only when there is no intent; an intent without the extra gives null
     * from getStringExtra.
     */
    private String firstIndex = "0";
    private String secondIndex = "0";
    View contentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.suit_manual_detail_lay);
        titleView = (TextView) findViewById(R.id.toolbar);
        contentContainer = findViewById(R.id.content_container);
        Intent data = getIntent();
        if (data != null) {
            firstIndex = data.getStringExtra("first_index");
            secondIndex = data.getStringExtra("second_index");
        }
        loadDetail();
        // queryParams is inherited; for ids "3" and "7" it becomes "indexId=3&subIndexId=7".
        queryParams = "indexId=" + firstIndex + "&subIndexId=" + secondIndex;
    }

    private void loadDetail() {
        SuitController suitController = SuitController.getInstance(this);
        suitController.getSubIndexBasicInfo(firstIndex, secondIndex, new DetailCallback(this));
    }

    final void onDetailLoaded() {
        // The detail can arrive after the user has left, so no fragment is added to a finishing
        // activity.
        if (isFinishing()) {
            return;
        }
        // 类型1使用瀑布流，否则使用ViewPager
        if (detail.tagType == 1) {
            // The waterfall fragment takes only tag ids, while the pager fragment takes the whole
            // tag list.
            ArrayList<String> forumIds = new ArrayList<String>();
            for (TagItem item : detail.tags) {
                forumIds.add(item.tagId);
            }
            // commitAllowingStateLoss lets the add go through even if the response lands after
            // state was saved, at the risk of losing it on restore.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, SuitManualDetailWaterFallFragment.newInstance(forumIds))
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, SuitManualDetailViewPagerFragment.newInstance(detail.tags))
                    .commitAllowingStateLoss();
        }
    }


    @Override
    protected String getPageUrlPath() {
        return "getSubIndexDetail";
    }

    public static void launch(Context source, String firstId, String secondId) {
        Intent intent = new Intent(source, SuitManualDetailActivity.class);
        intent.putExtra("first_index", firstId);
        intent.putExtra("second_index", secondId);
        source.startActivity(intent);
    }
}
