/*
 * Shows a paged grid of one user's suits filtered by a tag, with the tag as the header title. The
 * intent extras feed parseIntent, which fills userId and tag for the loader. The base grid
 * activity drives loading through the loader returned by createDataModel and fills the
 * SuitTagListAdapter. After the first page arrives, the model's show-content flag is copied into
 * the adapter.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suitTagList;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseGridRecyclerActivity;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.bean.ShopKeeperSuitModel;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suitTagList.bean.SuitTagListModel;

import java.util.ArrayList;

//款式标签页列表
public class SuitTagListActivity extends BaseGridRecyclerActivity {

    private String userId;

    private String tag;

    @Override
    protected void parseIntent(Intent intent) {
        userId = intent.getStringExtra("extra_view_user_id");
        tag = intent.getStringExtra("extra_tag");
    }

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createListAdapter();
    }

    /**
     * Returns the concrete adapter type, starting from an empty list that the loading cycle fills.
     */
    protected SuitTagListAdapter createListAdapter() {
        return new SuitTagListAdapter(this, new ArrayList<ShopKeeperSuitModel>());
    }

    @Override
    protected void setupTopLayout(RelativeLayout headerContainer) {
        // Inflated without a parent, so the explicit params below set the size: full width
        // and wrap-content height.
        View header = layoutInflater.inflate(R.layout.page_shopkeeper_front_suit_header, null);
        ((TextView) header.findViewById(R.id.title)).setText(tag);
        headerContainer.addView(header, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Reads the fields set by parseIntent; if called before it, both userId and tag are null in
     * the request.
     */
    protected SuitTagListLoader createLoader() {
        return new SuitTagListLoader(userId, tag);
    }

    @Override
    protected ResultHandler createDataModel() {
        return createLoader();
    }

    @Override
    protected void onLoadResult(boolean loadMore, DataMessage dataMessage) {
        super.onLoadResult(loadMore, dataMessage);
        // The flag is copied only when the loader reports page 2, so results for other pages leave
        // it alone. The casts require createDataModel to keep returning a SuitTagListLoader whose
        // model is a SuitTagListModel.
        if (((SuitTagListLoader) dataModel).getCurrentPage() == 2) {
            ((SuitTagListAdapter) adapter).setShowSuitContent(((SuitTagListModel) (((SuitTagListLoader) dataModel).dataModel)).isShowSuitContent == 1);
        }
    }

    /**
     * Puts the extras under the same keys that parseIntent reads back, so the two must change
     * together.
     */
    public static void start(final Context context, String userId, String tag) {
        Intent intent = new Intent(context, SuitTagListActivity.class);
        intent.putExtra("extra_view_user_id", userId);
        intent.putExtra("extra_tag", tag);
        context.startActivity(intent);
    }
}
