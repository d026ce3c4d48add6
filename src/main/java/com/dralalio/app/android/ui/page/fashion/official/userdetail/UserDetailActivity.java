/*
 * Shows an official account's post list with a header image and a title bar. initAdapter creates
 * an OfficialUserPostsLoader for channelId and builds a ForumPostAdapter over the loader's
 * dataList. The requestData, loadMoreData and refresh methods each pass a new callback from
 * createCallback to that loader. onDataLoaded reads the loader's officialAccount to set the header
 * image and title, and open starts the screen from a string id.
 */
package com.dralalio.app.android.ui.page.fashion.official.userdetail;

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
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;
import com.dralalio.app.android.ui.page.fashion.official.userdetail.posts.OfficialUserPostsLoader;
import com.dralalio.app.android.ui.page.forum.ForumPostAdapter;
import com.dralalio.app.android.ui.page.forum.channel.ChannelInfo;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

public class UserDetailActivity extends BaseListActivity {
    FitImageView headerImage;
    private int channelId;
    private OfficialUserPostsLoader loader;
    private View headerDivider;
    private TextView headerTitleTxt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra gives 0. It is read before super.onCreate, so any adapter setup reached
        // from there builds the loader with this id.
        channelId = intent.getIntExtra("extra_channel_id", 0);
        super.onCreate(savedInstanceState);
        ListView view = pullRefreshList.getRefreshableView();
        view.setDivider(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // queryParams is rebuilt from channelId on every pause; for example, id 42 gives
        // "userId=42".
        queryParams = "userId=" + channelId;
    }

    @Override
    protected String getPageUrlPath() {
        return "officialAccountUserDetail";
    }

    @Override
    protected void initAdapter() {
        if (adapter == null) {
            // The loader must exist before the adapter, because the adapter is built from
            // loader.dataList. The adapter null check also keeps this to one loader and one
            // adapter per activity.
            createLoader();
            adapter = new ForumPostAdapter(this, loader.dataList);
        }
    }

    private void createLoader() {
        if (loader == null) {
            loader = new OfficialUserPostsLoader(this, channelId, 0);
        }
    }

    @Override
    protected void onTitleLayoutReady(RelativeLayout headerContainer) {
        // Inflating into headerContainer attaches the title layout there, so headerTitleTxt is
        // found inside it.
        View rootView = layoutInflater.inflate(R.layout.view_official_account_user_detail_header, headerContainer);
        headerTitleTxt = (TextView) rootView.findViewById(R.id.view_common_title_text);
    }

    @Override
    protected void onListReady(ListView listView) {
        View headerView = layoutInflater.inflate(R.layout.view_official_user_header, null);
        headerImage = (FitImageView) headerView.findViewById(R.id.view_official_user_header_image);
        // Both the image and the divider start hidden. Only HeaderImageListener shows the image,
        // once a final image with info is set.
        headerImage.setVisibility(View.GONE);
        headerDivider = headerView.findViewById(R.id.official_user_header_divider);
        headerDivider.setVisibility(View.GONE);
        listView.addHeaderView(headerView);
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    protected void requestData() {
        // requestData, loadMoreData and refresh all assume initAdapter has already created the
        // loader, since none of them checks it for null.
        loader.load(createCallback(loader));
    }

    @Override
    protected void loadMoreData() {
        loader.loadMore(createCallback(loader));
    }

    @Override
    public void refresh() {
        loader.refresh(createCallback(loader));
    }

    @Override
    protected void onDataLoaded(DataMessage msg, BaseDataLoader loader, ListLoadCallback callback, boolean isLoadInit) {
        super.onDataLoaded(msg, loader, callback, isLoadInit);
        // Header data is applied only right after page 1 was stored (current page 2) and when it
        // carries an official account. Otherwise the header image stays hidden.
        if (this.loader.getCurrentPage() == 2) {
            if (this.loader.officialAccount != null) {
                showHeaderImage(this.loader.officialAccount);
                // headerTitleTxt is null until onTitleLayoutReady has run, so this check avoids a
                // crash if data arrives first.
                if (headerTitleTxt != null) {
                    headerTitleTxt.setText(this.loader.officialAccount.name);
                }
            }
        }
    }

    private void showHeaderImage(ChannelInfo channelInfo) {
        if (channelInfo != null) {
            // The drawable id is passed as the fallback image. HeaderImageListener then shows or
            // hides the header depending on whether final image info arrives.
            ImageLoadUtils.loadImageWithListener(channelInfo.imageUrl, headerImage, Integer.valueOf(R.drawable.official_user_header_bg), new HeaderImageListener(this));
        } else {
            headerImage.setVisibility(View.GONE);
        }
    }

    public static void open(Context context, String channelId) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        // A numeric string such as "42" becomes the int extra 42. A null or non-numeric id throws
        // NumberFormatException, which prints the trace, shows a toast and returns without
        // starting the screen.
        try {
            intent.putExtra("extra_channel_id", Integer.parseInt(channelId));
        } catch (NumberFormatException ne) {
            ne.printStackTrace();
            ImageLoadUtils.showToast("参数异常");
            return;
        }
        context.startActivity(intent);
    }
}
