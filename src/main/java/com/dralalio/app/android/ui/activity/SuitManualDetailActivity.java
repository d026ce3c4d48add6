/*
 * Opens a detail page for one suit manual chosen by two index strings, asks GoodsDetailController
 * to load it, and then places a body fragment chosen by the manual's tag type. start writes the
 * two indexes into the intent under the same keys onCreate reads, and reportPageDuration needs
 * manualInfo to be set before it runs.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.SuitSecondManualBasicInfo;
import com.dralalio.app.android.controller.GoodsDetailController;
import com.dralalio.app.android.ui.fragment.SuitManualTagIdsFragment;
import com.dralalio.app.android.ui.fragment.SuitManualTagsFragment;

import java.util.ArrayList;

public class SuitManualDetailActivity extends BaseActivity {

    /**
     * Loaded manual; it must be non-null before reportPageDuration runs.
     */
    SuitSecondManualBasicInfo manualInfo;
    private String firstIndex = "0";
    private String secondIndex = "0";
    TextView titleView;
    View shareButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.suit_manual_detail_lay);
        titleView = (TextView) findViewById(R.id.title_txt);
        shareButton = findViewById(R.id.share_btn);

        Intent intent = getIntent();
        if (intent != null) {
            firstIndex = intent.getStringExtra("first_index");
            secondIndex = intent.getStringExtra("second_index");
        }
        ensureDelegate();
    }


    /**
     * The result is not returned here; it arrives through the callback, which is built with this
     * activity.
     */
    private void ensureDelegate() {
        GoodsDetailController.getInstance(this).loadSuitManualDetail(
                firstIndex,
                secondIndex,
                new SuitManualDetailCallback(this)
        );
    }


    /**
     * 根据标签类型添加对应的fragment
     */
    final void reportPageDuration() {
        // A finishing activity gets no fragment, and commitAllowingStateLoss lets the add go
        // through after the state is saved instead of throwing.
        if (!isFinishing()) {
            // Tag type 1 passes only the ids, so tags with ids "a" and "b" become ["a", "b"]; any
            // other type passes the whole tag list.
            if (manualInfo.tagType == 1) {
                ArrayList<String> data = new ArrayList<String>();
                for (SuitSecondManualBasicInfo.Tag item : manualInfo.tagList) {
                    data.add(item.tagId);
                }
                getSupportFragmentManager().beginTransaction().add(
                        R.id.body_fragment,
                        SuitManualTagIdsFragment.newInstance(data)).commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().add(
                        R.id.body_fragment,
                        SuitManualTagsFragment.newInstance(manualInfo.tagList)).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Extra keys match the ones onCreate reads.
     */
    public static void start(Context context, String firstIndex, String secondIndex) {
        Intent intent = new Intent(context, SuitManualDetailActivity.class);
        intent.putExtra("first_index", firstIndex);
        intent.putExtra("second_index", secondIndex);
        context.startActivity(intent);
    }
}
