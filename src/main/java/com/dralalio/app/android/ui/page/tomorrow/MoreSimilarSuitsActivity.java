/*
 * Lists suits related to one suit for one viewed user in a pull-to-refresh list. A
 * SuitCategoryPageLoader, built from the two ids passed as intent extras, holds the data list that
 * SuitAdapter displays. The base list activity's requestData, loadMoreData and refresh hooks all
 * go through that loader, each with a callback from createCallback. Tapping a row opens the detail
 * pager over the loaded list at the tapped position, and launch starts the page only when both ids
 * are non-empty.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.SuitCategoryPageLoader;
import com.dralalio.app.android.ui.adapter.SuitAdapter;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

public class MoreSimilarSuitsActivity extends BaseListActivity {
    private String viewUserId;
    private SuitCategoryPageLoader similarSuitsData;
    private String suitId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so suitId and viewUserId are already set for any
        // overridden hook the base setup runs.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        pullRefreshList.getRefreshableView().setDivider(null);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        suitId = intent.getStringExtra("extra_suit_id");
        viewUserId = intent.getStringExtra("extra_view_user_id");
    }

    @Override
    protected void initAdapter() {
        // The loader and the adapter are each created once and reused. The adapter is handed the
        // loader's dataList, the same list onItemClick later turns into suit keys.
        if (similarSuitsData == null) {
            similarSuitsData = new SuitCategoryPageLoader(this, suitId, viewUserId);
        }
        if (adapter == null) {
            adapter = new SuitAdapter(this, similarSuitsData.dataList);
            ((SuitAdapter) adapter).setRefInfo(14, "");
            ((SuitAdapter) adapter).setSourceType(8);
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header views take the first list positions, so they are skipped and the index shifted:
        // with one header, position 3 opens the suit at index 2 of dataList.
        int offset = pullRefreshList.getRefreshableView().getHeaderViewsCount();
        if (position >= offset) {
            // The key list is built with 14 and "", the same reference values given to the adapter
            // through setRefInfo.
            DPYXNewDetailActivity.startSuitList((Context) this,
                    SuitUtils.toSuitKeyList(similarSuitsData.dataList, 14, ""),
                    position - offset);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void requestData() {
        // All three loading hooks use the same loader and a callback built for it; only the loader
        // method differs.
        similarSuitsData.load(createCallback(similarSuitsData));
    }

    @Override
    protected void loadMoreData() {
        similarSuitsData.loadMore(createCallback(similarSuitsData));
    }

    @Override
    public void refresh() {
        similarSuitsData.refresh(createCallback(similarSuitsData));
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        // Only pulling from the start of the list triggers refresh.
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void onTitleLayoutReady(RelativeLayout relativeLayout) {
        // Inflates the title bar and sizes it from dimension resources; the float dimensions are
        // truncated to whole pixels for the height and bottom margin.
        View builderText = layoutInflater.inflate(R.layout.title_has_back_cart_btn, null);
        float headerHeight = resources.getDimension(2131296413);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) headerHeight);
        float builderMarginBottom = resources.getDimension(2131296445);
        layoutParams.setMargins(0, 0, 0, (int) builderMarginBottom);

        // The bar is added to titleLayout only when inflation returned a view.
        if (builderText != null) {
            TextView text = (TextView) builderText.findViewById(R.id.toolbarTitle);
            text.setText(2131231447);
            titleLayout.addView(builderText, layoutParams);
        }
    }

    public static void launch(Context context, String suitId, String viewUserId) {
        // Does nothing unless both ids are non-empty, so the page never starts without the values
        // its loader is built from.
        if (!TextUtils.isEmpty(suitId) && !TextUtils.isEmpty(viewUserId)) {
            Intent intent = new Intent(context, MoreSimilarSuitsActivity.class);
            intent.putExtra("extra_suit_id", suitId);
            intent.putExtra("extra_view_user_id", viewUserId);
            context.startActivity(intent);
        }
    }
}
