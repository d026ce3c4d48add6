/*
 * Shows one outfit-matching campaign as a header plus a pull-to-refresh waterfall list of its
 * suits, backed by an ExerciseSuitDataSource keyed by the "activityId" intent extra. The base
 * waterfall class drives initAdapter, requestData, loadMoreData and refreshData, and each request
 * goes through createCallback. initHeadView builds the header and bindExercise fills it. A
 * broadcast receiver registered in onCreate and removed in onDestroy feeds updateSuitCollect,
 * which changes one suit's collect state in place. onActivityResult scrolls the list after the
 * suit detail pager returns.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.SuitListAdapter;
import com.dralalio.app.android.bean.CYZSExercise;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.ExerciseSuitDataSource;
import com.dralalio.app.android.listener.ItemClickListener;
import com.dralalio.app.android.utils.AppContextHolder;
import com.dralalio.app.android.utils.DateFormatter;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ToastUtil;
import com.dralalio.app.android.widget.CYZSImageView;

/**
 * 搭配活动列表页
 *
 * */
public class DPExerciseDetailActivity extends BaseWaterfallActivity {

    /**
     * Header inflated by initHeadView; bindExercise looks up its title, description and image
     * through this reference each time it runs.
     */
    View headView;

    /**
     * 头部已绑定过活动数据
     * */
    private boolean headBound = false;


    /**
     * Header views are cached once in initHeadView, so updateStatus can refresh counters and
     * status without looking them up again.
     */
    private TextView partText, dpText, timeText;
    private View statusLayout;
    private TextView statusText;
    private ImageView statusImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDelegateEnabled(true);
        waterfallView.setBackgroundColor(resources.getColor(R.color.gray27));

        //注册关注广播
        IntentFilter filter = new IntentFilter("cyzs_collect_suit");
        filter.addAction("cyzs_suit_changed");
        // The receiver is registered on the application context, not the activity, so it has to be
        // unregistered in onDestroy. Both the collect action and the suit-changed action reach the
        // same receiver.
        AppContextHolder.get().registerReceiver(this.collectReceiver, filter);
    }

    /**
     * True only between onResume and the next onPause or onStop.
     */
    boolean isResumed;

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppContextHolder.get().unregisterReceiver(collectReceiver);

    }

    private BroadcastReceiver collectReceiver = new CollectReceiver(this);

    /**
     * Scans the loaded list for the first suit whose id matches, changes only that suit's flag and
     * count, and redraws the adapter; with no match the list is untouched. ensureExerciseData runs
     * first, so a broadcast that arrives before initAdapter still finds a data source.
     */
    public void updateSuitCollect(String suitId, boolean isCollected, int follows) {
        ensureExerciseData();
        for (int i = 0, size = dataSource.dataList.size(); i < size; i++) {
            // Every item is cast to CYZSSuit, so the list must hold only suits.
            CYZSSuit cyzsSuit = (CYZSSuit) dataSource.dataList.get(i);
            if (cyzsSuit.suitId.equals(suitId)) {
                cyzsSuit.isCollected = isCollected;
                cyzsSuit.collectCount = follows;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 33 is the request code that DPYXNewDetailActivity.startForResult uses, so this branch
        // handles returns from the suit detail pager.
        if (requestCode == 33) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                int enterPosition = data.getIntExtra("enter_position", -1);
                int exitPosition = data.getIntExtra("exit_position", -1);
                // Scrolls only when the user paged to a different suit. For example, enter 2 and
                // exit 5 scrolls to 5, while enter 3 and exit 3, or a missing exit (-1), does
                // nothing.
                if (enterPosition == exitPosition || exitPosition == -1) return;
                scrollToPosition(exitPosition);
            }
        }
    }

    @Override
    protected void initAdapter() {
        // The header is added before the adapter exists, and the data source must exist before its
        // list is handed to the adapter.
        initHeadView();
        ensureExerciseData();
        // The adapter is created once and shares the data source's list, so later loads appear
        // through notifyDataSetChanged without a new adapter.
        if (adapter == null) {
            adapter = new SuitListAdapter(this, dataSource.dataList, false, false);
        }
    }

    @Override
    public boolean isAdapterEmpty() {
        // Emptiness depends on whether the campaign itself has loaded, not on the suit count, so a
        // loaded campaign with no suits still counts as content.
        return ((ExerciseSuitDataSource) dataSource).exercise == null;
    }

    @Override
    protected void requestData() {
        dataSource.load(createCallback(false));
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void loadMoreData() {
        // Skips the request while a load is in flight, so repeated scrolling to the bottom doesn't
        // send duplicate load-more requests.
        if (!isLoading()) {
            dataSource.loadMore(createCallback(true));
        }
    }

    @Override
    protected void refreshData() {
        onRefreshStart();
        // Clears any loading flag left by an earlier request before the refresh starts.
        setLoading(false);
        dataSource.refresh(createCallback(false));
    }

    @Override
    protected String getCacheKey() {
        // The key is constant, so every campaign opened on this page uses the same cache entry,
        // whatever its activityId.
        return "dp_exercise_detail_sp";
    }

    private void ensureExerciseData() {
        // Builds the data source once, on first need. "activityId" is the extra written by start;
        // if it is absent, null is passed to the data source.
        if (dataSource == null) {
            String activityId = getIntent().getStringExtra("activityId");
            dataSource = new ExerciseSuitDataSource(activityId);
            dataSource.setCacheKey(getCacheKey());
            dataSource.setAdapter(createAdapter());
        }
    }

    private void initHeadView() {
        headView = inflater.inflate(R.layout.dp_exercise_detail_head, null);
        // The header reuses the campaign list item layout. Its own status badge and text are
        // hidden because this page shows status in a separate bar.
        headView.findViewById(R.id.dp_item_exercise_head).findViewById(R.id.exercise_item_exercise_status).setVisibility(View.GONE);
        headView.findViewById(R.id.dp_item_exercise_head).findViewById(R.id.exercise_item_status_tv).setVisibility(View.GONE);

        partText = (TextView) headView.findViewById(R.id.dp_item_exercise_head).findViewById(R.id.exercise_item_part_tv);
        dpText = (TextView) headView.findViewById(R.id.dp_item_exercise_head).findViewById(R.id.exercise_item_dp_tv);

        statusLayout = headView.findViewById(R.id.exercise_detail_lay_status);
        statusText = (TextView) headView.findViewById(R.id.exercise_detail_tv_status);
        statusImage = (ImageView) headView.findViewById(R.id.exercise_detail_img_status);
        timeText = (TextView) headView.findViewById(R.id.exercise_detail_time);

        addHeaderView(headView);
    }

    private void bindExercise(CYZSExercise exercise) {
        // After the first bind only the counters and the open/closed state change, so refreshes
        // don't reload the image or reset its size.
        if (headBound) {
            updateStatus(exercise);
            return;
        }

        //根据活动内容设置头部数据
        ((TextView) headView.findViewById(R.id.dp_item_exercise_head).findViewById(R.id.exercise_item_title_tv))
                .setText(exercise.name);
        ((TextView) headView.findViewById(R.id.exercise_detail_description)).setText(exercise.description);

        /**
         * 如果有bannerImage和bannerWidth设置bannerImage 否则设置 image和width
         * */
        CYZSImageView imageView = (CYZSImageView) headView.findViewById(R.id.dp_item_exercise_head).findViewById(R.id.exercise_item_img);
        // The banner is preferred when it has a URL and a positive width; the width check also
        // guards the division. The height keeps the aspect ratio across the screen width minus
        // 20dp. For example, a 1080px screen with 20dp = 60px and a 750x300 banner gives 1020 x
        // 408.
        if (!TextUtils.isEmpty(exercise.bannerImage) && exercise.bannerWidth > 0) {
            int wantWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F);
            int wantHeight = wantWidth * exercise.bannerHeight / exercise.bannerWidth;

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.width = wantWidth;
            params.height = wantHeight;
            imageView.setLayoutParams(params);
            ToastUtil.displayImage(exercise.bannerImage, imageView, R.drawable.def_loading_img);
        } else if (!TextUtils.isEmpty(exercise.image) && exercise.width > 0) {
            int wantWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F);
            int wantHeight = wantWidth * exercise.height / exercise.width;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.width = wantWidth;
            params.height = wantHeight;
            imageView.setLayoutParams(params);
            ToastUtil.displayImage(exercise.image, imageView, R.drawable.def_loading_img);

        } else {
            // With no usable image the view stays empty on a white background.
            imageView.setBackgroundColor(resources.getColor(R.color.white));
        }

        timeText.setText(resources.getString(R.string.dp_exercise_detail_time, DateFormatter.formatDate(exercise.startTime), DateFormatter.formatDate(exercise.endTime)));
        updateStatus(exercise);
        // Set only after a full bind, so later calls take the short path above.
        headBound = true;
    }

    private void updateStatus(CYZSExercise exercise) {
        //包含数字的文案
        partText.setText(resources.getString(R.string.dp_exercise_part_count, exercise.joinUserCount));
        dpText.setText(resources.getString(R.string.dp_exercise_dp_count, exercise.suitCount));

        // An open campaign gets a clickable upload button and pink dates. A closed one gets gray
        // styling and loses its click listener, so tapping does nothing.
        if (exercise.isOpen) {
            statusLayout.setBackgroundColor(resources.getColor(R.color.common_bt_bg));
            statusLayout.setOnClickListener(statusClickListener);
            statusImage.setVisibility(View.VISIBLE);
            statusText.setText(R.string.dp_exercise_detail_at_once_upload);
            timeText.setTextColor(resources.getColor(R.color.pink10));
        } else {
            statusLayout.setBackgroundColor(resources.getColor(R.color.gray6));
            statusLayout.setOnClickListener(null);
            statusImage.setVisibility(View.GONE);
            statusText.setText(R.string.dp_exercise_detail_status_end);
            timeText.setTextColor(resources.getColor(R.color.gray6));
        }
    }

    /**
     * 上传搭配按钮
     */
    private ItemClickListener statusClickListener = new StatusClickListener(this);

    @Override
    protected void reportPageDraw() {
        View titleView = inflater.inflate(R.layout.title_has_back_share_cart_btn, null);
        // -1 is MATCH_PARENT for the width; the height comes from the shared header dimension.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, (int) resources.getDimension(R.dimen.header_height));
        TextView title = (TextView) titleView.findViewById(R.id.title_txt);
        title.setText(R.string.dp_exercise_detail_title);
        titleView.findViewById(R.id.share_btn).setOnClickListener(new ShareClickListener(this));
        titleLayout.addView(titleView, params);
    }

    /**
     * Stores the campaign id under "activityId", which ensureExerciseData reads to build the data
     * source.
     */
    public static void start(Context context, String activityId) {
        Intent intent = new Intent();
        intent.putExtra("activityId", activityId);
        intent.setClass(context, DPExerciseDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
        // Drops the status image drawable when the page is torn down.
        statusImage.setImageResource(0);
    }

    /**
     * Each request gets a new callback, and loadMore tells it whether the request was a load-more
     * or a first load or refresh.
     */
    private DataCallback<Object> createCallback(boolean loadMore) {
        return new ExerciseDataCallback(this, loadMore);
    }
}
