/*
 * Screen that lists the goods of one group in a grid. The intent supplies the viewed user id, the
 * group id and a title; these build a GoodsGroupDataLoader, and an empty GoodsGroupAdapter is
 * created alongside it. A title bar sits above the list. After a load, the title shows the
 * server's group title, or the intent title if the server sends none. Callers open the screen
 * through startActivity or startFromStringGroupId, which write the same extras that parseIntent
 * reads.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.goodsGroup;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseGridRecyclerActivity;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.goodsGroup.bean.GoodsGroupListModel;

import java.util.ArrayList;

/**
 * 商品组列表
 */
public class GoodsGroupListActivity extends BaseGridRecyclerActivity {
    private static final String EXTRA_GROUP_ID = "extra_group_id";
    private static final String EXTRA_TITLE = "extra_title";

    private int groupId;
    private String title;
    private String viewUserId;
    private TextView titleView;

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createGoodsGroupAdapter();
    }

    @Override
    protected ResultHandler createDataModel() {
        return createGoodsGroupLoader();
    }

    @Override
    protected void parseIntent(Intent intent) {
        // This key is also written as a literal in startActivity, so both places must change
        // together.
        viewUserId = intent.getStringExtra("extra_view_user_id");
        // A missing group id becomes 0.
        groupId = intent.getIntExtra(EXTRA_GROUP_ID, 0);
        title = intent.getStringExtra(EXTRA_TITLE);
    }

    protected GoodsGroupAdapter createGoodsGroupAdapter() {
        return new GoodsGroupAdapter(this, new ArrayList<>());
    }

    /**
     * Reads the fields set in parseIntent, so the intent must be parsed before the data model is
     * created; otherwise the loader gets null and 0.
     */
    protected GoodsGroupDataLoader createGoodsGroupLoader() {
        return new GoodsGroupDataLoader(viewUserId, groupId);
    }

    @Override
    protected void setupTopLayout(RelativeLayout topLayout) {
        // titleView is only assigned here and onLoadResult writes to it, so the top layout must
        // exist before the first load result arrives.
        View titleLayout = layoutInflater.inflate(R.layout.setting_title_layout, null);
        titleView = (TextView) titleLayout.findViewById(R.id.setting_title);
        topLayout.addView(titleLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLoadResult(boolean loadMore, DataMessage dataMessage) {
        super.onLoadResult(loadMore, dataMessage);
        if (((GoodsGroupDataLoader) dataModel).getCurrentPage() == 2) {
            // A non-empty server title wins; otherwise the intent title is used, and if that is
            // null or empty too, an empty string. Example: an empty server title with intent title
            // "Shoes" shows "Shoes". The cast holds only while the loader's model comes from
            // GoodsGroupDataLoader.createModel.
            titleView.setText(TextUtils.isEmpty(((GoodsGroupListModel) ((GoodsGroupDataLoader) dataModel).dataModel).title) ? (TextUtils.isEmpty(title) ? "" : title) : ((GoodsGroupListModel) ((GoodsGroupDataLoader) dataModel).dataModel).title);
        }
    }

    public static void startFromStringGroupId(Context context, String viewUserId, String groupId, String title) {
        int groupIdInt = 0;
        try {
            // Integer.parseInt throws NumberFormatException for null or non-numeric text. So "12"
            // opens group 12, while "abc" or null opens group 0.
            groupIdInt = Integer.parseInt(groupId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        startActivity(context, viewUserId, groupIdInt, title);
    }

    public static void startActivity(Context context, String viewUserId, int groupId, String title) {
        Intent intent = new Intent(context, GoodsGroupListActivity.class);
        intent.putExtra("extra_view_user_id", viewUserId);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }
}
