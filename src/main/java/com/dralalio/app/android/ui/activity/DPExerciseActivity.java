/*
 * Shows a pull-to-refresh list of exercise entries held in an ExerciseDataSource, with pulling
 * allowed only from the start. exerciseData is assigned only in initData, yet onCreate uses it
 * right after super.onCreate, so the base onCreate must call initData. Tapping a row opens the
 * detail screen for that entry's activityId, after subtracting the list's header rows.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.ExerciseListAdapter;
import com.dralalio.app.android.data.ExerciseDataSource;

public class DPExerciseActivity extends BaseListActivity {

    private ExerciseDataSource exerciseData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ListView) listView.getRefreshableView()).setDivider(null);
        // The prefs name is set before the first load so the data source uses it from the start.
        exerciseData.setPrefsName(getPrefsName());
        exerciseData.load(createInitialCallback());
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return defaultScrollListener;
    }

    @Override
    protected void initData() {
        if (exerciseData == null) {
            exerciseData = new ExerciseDataSource(this);
        }
        if (adapter == null) {
            adapter = new ExerciseListAdapter(DPExerciseActivity.this, exerciseData.items);
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions include header views: with one header, position 3 is items index 2, and taps
        // on headers are ignored.
        int headerCount = ((ListView) listView.getRefreshableView()).getHeaderViewsCount();
        if (position >= headerCount) {
            try {
                DPExerciseDetailActivity.start(this, exerciseData.items.get(position - headerCount).activityId);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onLoadMore() {
        // Load-more calls load with a reload callback, while pull refresh calls refresh and
        // onRefreshTop calls loadNext, each through the base class's callback factories.
        exerciseData.load(createReloadCallback(exerciseData, true));
    }

    @Override
    protected void onRefresh() {
        exerciseData.refresh(createDataCallback(exerciseData));
    }

    @Override
    public void onRefreshTop() {
        exerciseData.loadNext(createDataCallback(exerciseData));

    }

    @Override
    protected String getPrefsName() {
        return "dp_exercise_sp";
    }

    public static void start(final Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DPExerciseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initHeader(RelativeLayout headerLay) {
        final View titleView = inflater.inflate(R.layout.title_has_back_cart_btn,
                null);
        // The title bar is inflated without a parent, then given full width and the header_height
        // dimension when added to headerLay.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) resources
                        .getDimension(R.dimen.header_height));
        TextView titleText = (TextView) titleView.findViewById(R.id.title_txt);
        titleText.setText(R.string.dp_exercise_title);
        headerLay.addView(titleView, params);
    }

    @Override
    public void goBack(View v) {
        super.goBack(v);
    }

}
