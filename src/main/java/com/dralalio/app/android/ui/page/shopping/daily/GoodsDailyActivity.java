/*
 * List screen for the daily picks. It builds a GoodsDailyAdapter and a GoodsDailyLoader, and after
 * each first-page load it reads the share data, title and image ratio from the loader's model. The
 * top bar holds the title and a share button whose ShareClickListener uses the shareModel saved
 * here, so sharing does nothing until a load has returned share data.
 */
package com.dralalio.app.android.ui.page.shopping.daily;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSShareModel;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseListRecyclerActivity;
import com.dralalio.app.android.ui.page.shopping.daily.bean.GoodsDailyListModel;
import com.dralalio.app.android.ui.page.shopping.daily.list.GoodsDailyLoader;
import com.dralalio.common.util.AndroidUtils;

import java.util.ArrayList;

public class GoodsDailyActivity extends BaseListRecyclerActivity {
    CYZSShareModel shareModel;
    private TextView titleView;

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createGoodsAdapter();
    }

    @Override
    protected ResultHandler createDataModel() {
        return createDailyModel();
    }

    protected GoodsDailyAdapter createGoodsAdapter() {
        GoodsDailyAdapter goodsDailyAdapter = new GoodsDailyAdapter(this, new ArrayList());
        // The value 36 passes through the adapter and each row into every goods item view's
        // setSource call.
        goodsDailyAdapter.setColumnCount(36);
        goodsDailyAdapter.setClickCallback(new DailyActionCallback(this));
        return goodsDailyAdapter;
    }

    protected GoodsDailyLoader createDailyModel() {
        return new GoodsDailyLoader();
    }

    @Override
    protected void setupTopLayout(RelativeLayout topLayout) {
        View topView = layoutInflater.inflate(R.layout.activity_goods_tags_top_layout, topLayout);
        titleView = (TextView) topView.findViewById(R.id.title);
        topView.findViewById(R.id.share_btn).setOnClickListener(new ShareClickListener(this));
    }

    @Override
    protected void setupEmptyLayout(RelativeLayout emptyLayout) {
        // Inflated without a parent and then added to the inherited emptyView container; the local
        // variable has the same name as that field, hence the this prefix below.
        final View emptyView = layoutInflater.inflate(R.layout.empty_report, null);
        if (emptyView != null) {
            AndroidUtils.setBackgroundResourceCompat(emptyView.findViewById(R.id.empty_container), R.drawable.empty_bg);
            TextView emptyTextView = (TextView) emptyView.findViewById(R.id.retry);
            emptyTextView.setText(R.string.empty_list_no_data);
            this.emptyView.addView(emptyView);
        }
    }

    @Override
    protected void onLoadResult(boolean append, DataMessage message) {
        // Header data is taken only from the first page; appended pages leave the title, share
        // data and ratio unchanged. The title is set only when the model has share data, and falls
        // back to a fixed default text when the model's title is empty.
        if (!append) {
            if (((GoodsDailyListModel) ((GoodsDailyLoader) dataModel).dataModel).share != null) {
                shareModel = ((GoodsDailyListModel) ((GoodsDailyLoader) dataModel).dataModel).share;
                if (!TextUtils.isEmpty(((GoodsDailyListModel) ((GoodsDailyLoader) dataModel).dataModel).title)) {
                    titleView.setText(((GoodsDailyListModel) ((GoodsDailyLoader) dataModel).dataModel).title);
                } else {
                    titleView.setText("每日精选");
                }
            }
            ((GoodsDailyAdapter) adapter).setImageRatio(((GoodsDailyListModel) ((GoodsDailyLoader) dataModel).dataModel).aspectRatio);
        }
        // Requests the next page at once while the list holds four sections or fewer, or when the
        // message reports empty. For example, after a first page of 3 sections, a second request
        // follows without any scrolling.
        if (((GoodsDailyAdapter) adapter).getItemCount() <= 4 || message.isEmpty()) {
            loadMoreData();
        }
    }

    @Override
    protected int getPageSize() {
        return 5;
    }

    @Override
    protected int getItemSpacing() {
        return 0;
    }

    public static void start(Context from) {
        from.startActivity(new Intent(from, GoodsDailyActivity.class));
    }

    @Override
    protected String getPageUrlPath() {
        return "dailyChoiceness";
    }
}
