package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.SimilarSuitsAdapter;
import com.dralalio.app.android.data.SimilarSuitsLoader;
import com.dralalio.app.android.util.HiddenPositions;

/**
 * 查看更过相关达人秀
 */
public class MoreSimilarSuitsActivity extends BaseListActivity{

    private String suitId;

    private String extraViewUserId;

    private SimilarSuitsLoader suitLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        readExtras();
        super.onCreate(savedInstanceState);
        ((ListView)listView.getRefreshableView()).setDivider(null);
    }

    private void readExtras(){
        Intent intent = getIntent();
        suitId = intent.getStringExtra("extra_suit_id");
        extraViewUserId = intent.getStringExtra("extra_view_user_id");
    }

    @Override
    protected void initAdapter() {
        if(suitLoader == null){
            suitLoader = new SimilarSuitsLoader(this, suitId,extraViewUserId);
        }
        if(adapter == null){
            adapter = new SimilarSuitsAdapter(this, suitLoader.items);
            ((SimilarSuitsAdapter)adapter).setServerChannel(14, "");
            ((SimilarSuitsAdapter)adapter).setChannel(8);
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int headCount = ((ListView) listView.getRefreshableView()).getHeaderViewsCount();
        if (position >= headCount) {
            DPYXNewDetailActivity.startSuitList((Context) this, HiddenPositions.buildDetailList(suitLoader.items, 14, ""), position - headCount);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void loadFirstPage() {
        suitLoader.loadFirstPage(createLoaderCallback(suitLoader));
    }

    @Override
    protected void loadNextPage() {
        suitLoader.loadNextPage(createLoaderCallback(suitLoader));
    }

    @Override
    public void reloadData() {
        suitLoader.reload(createLoaderCallback(suitLoader));
    }

    @Override
    protected PullToRefreshBase.Mode ensureDelegate() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void addTitleBar(RelativeLayout titleLayout) {
        View contentView = inflater.inflate(R.layout.title_has_back_cart_btn, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) resources.getDimension(R.dimen.header_height));
        params.setMargins(0, 0, 0,(int)resources.getDimension(R.dimen.title_bg_margin_bottom));
        if (null != contentView) {
            ((TextView) contentView.findViewById(R.id.title_txt)).setText(R.string.more_similar_dp_title);
            titleContainer.addView(contentView, params);
        }
    }


    public static void start(Context context, String suitId, String userId){
        if(TextUtils.isEmpty(suitId) || TextUtils.isEmpty(userId)){
            return;
        }
        Intent intent = new Intent(context, MoreSimilarSuitsActivity.class);
        intent.putExtra("extra_suit_id", suitId);
        intent.putExtra("extra_view_user_id", userId);
        context.startActivity(intent);
    }
}
