/*
 * Shows the works attached to one work card, five per page, through SimpleWorkListLoader and
 * StylistWorkAdapter. start puts cardId and the source type and subtype into the intent.
 * parseIntent turns these into cardId, statusCode, statusMessage and a cardId query string, and
 * statusCode sets the adapter's sort order. When the first page reports no more data,
 * onFirstPageChanged fills in the banner, title and share action from the loaded StyListWorkList.
 * A failed load hides the top bar and covers the list with an error image.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.ShareInfo;
import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.bean.stylist.StyListWorkList;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseListRecyclerActivity;
import com.dralalio.app.android.ui.page.stylist.loader.SimpleWorkListLoader;
import com.dralalio.app.android.ui.page.stylist.adapter.StylistWorkAdapter;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 作业卡片的作业列表
 */
public class StyListWorkCardListActivity extends BaseListRecyclerActivity {


    private TextView titleView;
    private View shareView;
    /**
     * Set in parseIntent and used for both the adapter's sort order and the loader, so both depend
     * on parseIntent having run first.
     */
    String cardId;

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createWorkAdapter();
    }

    @Override
    protected ResultHandler createDataModel() {
        return createDataSource();
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recycler) {
        recycler.createLinearLayoutManager(getOrientation(), false);
        recycler.addItemDecoration(new WorkCardItemDecoration(this));
    }

    @Override
    protected void parseIntent(Intent intent) {
        if(intent != null) {
            this.cardId = intent.getStringExtra("cardId");
            // sourceType defaults to 0 when absent. That 0 later selects the fallback sort order
            // in createWorkAdapter.
            this.statusCode = intent.getIntExtra("sourceType", 0);
            this.statusMessage = intent.getStringExtra("sourceSubType");

            // For a cardId of abc, the base class receives cardId=abc. If the extra is missing,
            // string concatenation gives cardId=null.
            this.queryParams = "cardId="+this.cardId;
        }

        // This is applied whether or not an intent was present.
        this.toastOnError = false;

    }

    protected StylistWorkAdapter createWorkAdapter() {
        StylistWorkAdapter adapter = new StylistWorkAdapter(this, new ArrayList<StyListWork>(), "", recyclerView);
        adapter.setShowInfo(false);
        adapter.setPositionCallback(new StyListWorkCardTrackListener(this));

        // Example: a sourceType of 3 gives setSortOrder(3, cardId). A sourceType of 0 or any
        // negative value falls back to 40.
        if (statusCode > 0) {
            adapter.setSortOrder(statusCode, cardId);
        } else {
            adapter.setSortOrder(40, cardId);
        }
        return adapter;
    }

    protected SimpleWorkListLoader createDataSource() {

        return new SimpleWorkListLoader(cardId);

    }

    @Override
    public void onFirstPageChanged(boolean hasMoreData) {
        // The banner, title and share action are applied only when hasMoreData is false. A first
        // page that reports more data leaves them unset in this method.
        if(!hasMoreData) {
            ((StylistWorkAdapter) adapter).setBanner(((StyListWorkList) ((SimpleWorkListLoader) dataModel).dataModel).banner);
            titleView.setText(((StyListWorkList) ((SimpleWorkListLoader) dataModel).dataModel).title);
            // Without shareInfo, this method gives the share view no click listener.
            if (((StyListWorkList) ((SimpleWorkListLoader) dataModel).dataModel).shareInfo != null) {
                final ShareInfo shareInfo = ((StyListWorkList) ((SimpleWorkListLoader) dataModel).dataModel).shareInfo;
                shareView.setOnClickListener(new WorkCardShareClickListener(this, shareInfo));
            }
        }
    }

    @Override
    protected void setupTopLayout(RelativeLayout topLayout) {
        View topView = layoutInflater.inflate(R.layout.v_work_card_list_top_ting, null);
        // The bar is akeytip_height tall with a space_5 bottom margin. titleView and shareView are
        // set only if inflation returned a view, and onFirstPageChanged uses both of them.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.akeytip_height));
        layoutParams.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.space_5));
        if(topView != null) {
            titleView = (TextView) topView.findViewById(R.id.title);
            shareView = topView.findViewById(R.id.share);
            topLayout.addView(topView, layoutParams);
        }
    }

    @Override
    protected void setupEmptyLayout(RelativeLayout emptyLayout) {
        // The view is inflated without a parent and added to emptyLayout explicitly once its icon
        // and text are set.
        View emptyView = layoutInflater.inflate(R.layout.v_nothing_message, null);
        if(emptyView != null) {
            View backgroundView = emptyView.findViewById(R.id.nothing_icon);
            AndroidUtils.setBackgroundResourceCompat(backgroundView, R.drawable.default_nomessage);
            TextView messageView = (TextView) emptyView.findViewById(R.id.nothing_message);
            messageView.setText(R.string.str_work_card_list_no_data);
            emptyLayout.addView(emptyView);
        }
    }

    @Override
    protected void onLoadResult(boolean nextPage, DataMessage data) {
        super.onLoadResult(nextPage, data);
        // This check runs after the base class has handled the result, on every load, whether it
        // is the first page or not.
        if (((StyListWorkList) ((SimpleWorkListLoader) dataModel).dataModel).isError()) {
            topLayout.setVisibility(View.GONE);
            showErrorPlaceholder();
        }
    }

    private void showErrorPlaceholder() {
        FrameLayout placeholder = new FrameLayout(this);
        // Opaque white, so the list underneath is fully covered.
        placeholder.setBackgroundColor(0xffffffff);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        // The image sits 100dp below the placeholder's top edge and is centered horizontally.
        layoutParams.setMargins(0, ScreenUtils.dpToPx(100), 0, 0);
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.default_error);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        placeholder.addView(imageView, layoutParams);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.top_layout);
        // The placeholder is placed below top_layout and pulled up by 2 pixels.
        params.setMargins(0, -2, 0, 0);
        // setOnClickListener makes the view clickable even with a null listener, so taps land on
        // the placeholder instead of reaching the list behind it.
        placeholder.setOnClickListener(null);
        rootLayout.addView(placeholder, params);
        // ActivityFinishTask is posted to the UI thread and runs 3000 ms later.
        rootLayout.postDelayed(new ActivityFinishTask(this), 3000);
    }

    @Override
    protected int getPageSize() {
        // The base class requests five works per page.
        return 5;
    }

    public static void start(final Context context, String cardId, final int sourceType, final String sourceSubType) {
        // A null or empty cardId returns at once without starting anything.
        if(TextUtils.isEmpty(cardId))
            return;
        Intent intent = new Intent(context, StyListWorkCardListActivity.class);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("sourceSubType", sourceSubType);
        intent.putExtra("cardId", cardId);
        context.startActivity(intent);
    }

    @Override
    protected String getPageUrlPath() {
        // A fixed path string that identifies this page to the base activity.
        return "stylistWorkCard";
    }
}
