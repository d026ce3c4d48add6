/*
 * Screen listing suits for one tag in a waterfall recycler built by the base activity. start
 * passes the tag name in the intent, and parseIntent reads it with the entry source and builds the
 * query string. createDataSource and createSuitTagAdapter copy those values, so they see them only
 * when called after parseIntent. onLoadResult retitles the top bar from the data source's model,
 * and the share button reads the same model. A local follow receiver lives from onCreate to
 * onDestroy and reads the resumed flag kept by onResume and onPause.
 */
package com.dralalio.app.android.ui.page.suit.tag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseWaterfallRecyclerActivity;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

public class SuitListByTagActivity extends BaseWaterfallRecyclerActivity {
    private String tagName;
    private TextView tagView;
    /**
     * Pixel sizes that SuitItemDecoration reads for the outer padding and the gap between columns.
     */
    final int edgeSpacing;
    final int columnSpacing;
    private BroadcastReceiver followReceiver;
    /**
     * True between onResume and onPause; TagFollowReceiver acts only while it is false.
     */
    boolean resumed;
    /**
     * Entry source of the page, handed to the adapter's suit holders; 0 and null when the
     * starter passes none.
     */
    private int sourceType;
    private String sourceSubType;

    public SuitListByTagActivity() {
        // An activity's own resources are not attached when its constructor runs, so the
        // dimensions come from the application-wide context.
        edgeSpacing = AppContext.baseContext.getResources().getDimensionPixelSize(R.dimen.main_activity_recycler_view_edge_spacing);
        columnSpacing = AppContext.baseContext.getResources().getDimensionPixelSize(R.dimen.main_activity_recycler_view_column_spacing);
        // Created once here so that onDestroy unregisters the same instance onCreate registered.
        followReceiver = new TagFollowReceiver(this);
    }

    public static void start(Context source, String tag) {
        Intent intent = new Intent(source, SuitListByTagActivity.class);
        intent.putExtra("tagName", tag);
        source.startActivity(intent);
    }

    @Override
    protected ResultHandler createDataModel() {
        return createDataSource();
    }

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createSuitTagAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        // Only follow-content broadcasts sent through the same local broadcast manager reach the
        // receiver.
        intentFilter.addAction("cyzs_follow_content");
        BroadcastSender.getLocalBroadcastManager().registerReceiver(followReceiver, intentFilter);
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new SuitItemDecoration(this, recyclerView));
    }

    @Override
    protected int getItemSpacing() {
        return ScreenUtils.dpToPx(18F);
    }

    /**
     * Column spacing (the base's divider width).
     */
    @Override
    protected int onBlogPageShown() {
        return 0;
    }

    @Override
    protected String getPageUrlPath() {
        return "suitlistbytag";
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the manager would keep holding and
        // calling into this destroyed activity.
        BroadcastSender.getLocalBroadcastManager().unregisterReceiver(followReceiver);
    }

    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        if (intent != null) {
            tagName = intent.getStringExtra("tagName");
            sourceType = intent.getIntExtra("extra_source_type", 0);
            sourceSubType = intent.getStringExtra("extra_source_sub_type");
        }
        // A null intent leaves tagName null, and string concatenation then yields "tag=null"; a
        // tag of "denim" gives "tag=denim".
        queryParams = "tag=" + tagName;
    }

    protected SuitTagAdapter createSuitTagAdapter() {
        // Source values are copied onto the adapter before any holder exists, because each SuitVH
        // takes them when it is created.
        SuitTagAdapter suittagadapter = new SuitTagAdapter(this, new ArrayList());
        suittagadapter.sourceType = sourceType;
        suittagadapter.sourceSubType = sourceSubType;
        return suittagadapter;
    }

    protected SuitListByTagDataSource createDataSource() {
        // The tag is captured now; later changes to tagName do not reach an existing data source.
        return new SuitListByTagDataSource(tagName);
    }

    @Override
    protected void onLoadResult(boolean flag, DataMessage datamessage) {
        super.onLoadResult(flag, datamessage);
        // The bar keeps the intent's tag name unless the loaded model supplies a non-empty title.
        if (dataModel != null && ((SuitListByTagDataSource) dataModel).model != null
                && !TextUtils.isEmpty(((SuitListByTagDataSource) dataModel).model.title)) {
            tagView.setText(((SuitListByTagDataSource) dataModel).model.title);
        }
    }

    @Override
    protected void setupTopLayout(RelativeLayout relativelayout) {
        // Inflated without a parent, so the layout params passed to addView below are the ones
        // that apply.
        View view = LayoutInflater.from(this).inflate(R.layout.widget_top_tag, null);
        // The bar is 50dp tall.
        relativelayout.addView(view, new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50F)));
        tagView = (TextView)view.findViewById(R.id.tag_text);
        if (!TextUtils.isEmpty(tagName)) {
            tagView.setText(tagName);
        }

        relativelayout.findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));
    }

    /**
     * Builds the share text from the tag name, a fixed suffix and the model's keypoint when
     * present. It uses the model's image only when the list has items, and opens the share chooser
     * only when the model has a non-empty share link; otherwise the tap does nothing.
     */
    final void showShareDialog() {
        String tag;
        if (((SuitListByTagDataSource) dataModel).model != null
                && !TextUtils.isEmpty(((SuitListByTagDataSource) dataModel).model.keypoint)) {
            tag = tagName + "\u600E\u4E48\u642D\uFF1F" + ((SuitListByTagDataSource) dataModel).model.keypoint;
        } else {
            tag = tagName + "\u600E\u4E48\u642D\uFF1F";
        }
        String s;
        if (!isAdapterEmpty()) {
            s = ((SuitListByTagDataSource) dataModel).model.image;
        } else {
            s = "";
        }
        if (dataModel != null && ((SuitListByTagDataSource) dataModel).model != null
                && !TextUtils.isEmpty(((SuitListByTagDataSource) dataModel).model.shareLink)) {
            CYZSShareViewChooser.startTagShare(this, tagName, ((SuitListByTagDataSource) dataModel).model.shareLink, tag, s);
        }
    }
}
