/*
 * Shows the weekly popular talent ranking as a pull-to-refresh list, whose 436dp header features
 * the top three entries. loadData calls TalentController.fetchWeekTopUserList with requestParam
 * and a WeeklyRankLoadCallback bound to this activity. That callback finishes through
 * handleLoadResult. Rows come from the talents list held by a TalentRankAdapter. The header is
 * bound from rankedTalents by bindTopThree, which runs again on every onStart once the adapter
 * exists. setTipText works only after a bind has found the tip view.
 */
package com.dralalio.app.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.huewu.pla.lib.internal.PLA_AbsListView;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.TalentRankAdapter;
import com.dralalio.app.android.bean.Talent;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.NavigationUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.controller.TalentController;

import java.util.LinkedList;
import java.util.List;

public class TalentWeeklyListActivity extends BaseListActivity {

    private TalentController talentController;
    TextView tipView;
    View headerView;
    LinkedList<Talent> talents = new LinkedList();
    LinkedList<Talent> rankedTalents = new LinkedList();

    // Called by the load callback once the weekly ranking request has finished.
    void handleLoadResult(int loadedCount, boolean success) {
        if (!success) {
            onLoadFailed();
        }
        if (!success && talents.isEmpty()) {
            setEmptyViewState(1);
        } else {
            setEmptyViewState(0);
        }
        // The refresh indicator and the loading view are dismissed on success and on failure
        // alike.
        listView.onRefreshComplete();
        hideLoading();
        setNoMoreData(success && loadedCount == 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The controller is set before super.onCreate, so it is ready if the base setup reaches
        // loadData.
        talentController = new TalentController(this);
        super.onCreate(savedInstanceState);
        ((ListView)listView.getRefreshableView()).setDivider(null);
        contentLayout.setBackgroundColor(resources.getColor(R.color.gray4));
        NavigationUtil.onTalentWeeklyOpen(this);
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        // Refresh is offered only by pulling from the top of the list.
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return defaultScrollListener;
    }

    @Override
    public void onStart(){
        super.onStart();
        // The adapter is checked because bindTopThree casts it to TalentRankAdapter. When it is
        // set, headerView is set too, since both are made in createAdapter.
        if(adapter != null){
            bindTopThree(rankedTalents);
        }
    }

    @Override
    protected void createAdapter(){
        // Inflating and adding the header only when the adapter is null keeps a second call from
        // adding a duplicate header.
        if(adapter == null) {
            headerView = inflater.inflate(R.layout.head_rank_talent, null);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(436.0F));
            headerView.setLayoutParams(params);
            ((ListView) listView.getRefreshableView()).addHeaderView(headerView);
            // The adapter holds the talents list itself rather than a snapshot of it.
            adapter= new TalentRankAdapter(this,talents);
        }
    }


    /**
     * Binds nothing unless headerView exists and listData has three or more entries. The first
     * entry fills two feed images, and the second and third fill one each. Every image view gets
     * the entry's userId as its tag plus a click listener, and all four are passed to the adapter.
     * Views whose feed list has too few images are not cleared.
     */
    public void bindTopThree(List<Talent> listData){
        if(headerView != null && listData != null && listData.size() >= 3){
            tipView = (TextView) headerView.findViewById(R.id.randTipTxt);
            // The tip starts hidden on each bind; setTipText can reveal it.
            tipView.setVisibility(View.GONE);
            ImageView avatar = (ImageView) headerView.findViewById(R.id.user_avatar1);
            TextView nickName = (TextView) headerView.findViewById(R.id.user_name1);
            TextView goodCount = (TextView) headerView.findViewById(R.id.good_count1);
            TextView fansCount = (TextView) headerView.findViewById(R.id.fans_count1);
            ImageView imgItem1 = (ImageView) headerView.findViewById(R.id.rank1_img0);
            ImageView imgItem2 = (ImageView) headerView.findViewById(R.id.rank1_img1);
            Talent firstRank = listData.get(0);
            ImageLoadUtils.loadImage(firstRank.avatar, avatar);
            nickName.setText((firstRank.userName == null) ? "" : firstRank.userName);
            goodCount.setText("" + firstRank.goodCount);
            fansCount.setText("" + firstRank.fansCount);
            // With two or more hot feeds, both top images load. With exactly one, only imgItem1
            // loads. With none, neither loads.
            int hotCount = firstRank.hotPfeedList.size();
            if(hotCount > 0)
            {
                ImageLoadUtils.loadImageWithHolder(firstRank.hotPfeedList.get(0).image,imgItem1,null);
                if(hotCount > 1)
                {
                    ImageLoadUtils.loadImageWithHolder(firstRank.hotPfeedList.get(1).image,imgItem2,null);
                }
            }
            imgItem1.setTag(firstRank.userId);
            imgItem2.setTag(firstRank.userId);
            setItemClickListener(imgItem1);
            setItemClickListener(imgItem2);

            ImageView avatar2 = (ImageView) headerView.findViewById(R.id.user_avatar2);
            TextView nickName2 = (TextView) headerView.findViewById(R.id.user_name2);
            TextView goodCount2 = (TextView) headerView.findViewById(R.id.good_count2);
            TextView fansCount2 = (TextView) headerView.findViewById(R.id.fans_count2);
            ImageView imgItem3 = (ImageView) headerView.findViewById(R.id.rank2_img);
            Talent secondRank = listData.get(1);
            // Null names become empty text.
            nickName2.setText((secondRank.userName == null) ? "" : secondRank.userName);
            goodCount2.setText("" + secondRank.goodCount);
            fansCount2.setText("" + secondRank.fansCount);
            if(secondRank.hotPfeedList.size() > 0)
            {
                ImageLoadUtils.loadImageWithHolder(secondRank.hotPfeedList.get(0).image,imgItem3,null);
            }

            ImageLoadUtils.loadImage(secondRank.avatar, avatar2);
            imgItem3.setTag(secondRank.userId);
            setItemClickListener(imgItem3);

            ImageView avatar3 = (ImageView) headerView.findViewById(R.id.user_avatar3);
            TextView nickName3 = (TextView) headerView.findViewById(R.id.user_name3);
            TextView goodCount3 = (TextView) headerView.findViewById(R.id.good_count3);
            TextView fansCount3 = (TextView) headerView.findViewById(R.id.fans_count3);
            ImageView imgItem4 = (ImageView) headerView.findViewById(R.id.rank3_img);
            Talent thirdRank = listData.get(2);
            nickName3.setText((thirdRank.userName == null) ? "" : thirdRank.userName);
            goodCount3.setText("" + thirdRank.goodCount);
            fansCount3.setText("" + thirdRank.fansCount);
            if(thirdRank.hotPfeedList.size() > 0)
            {
                ImageLoadUtils.loadImageWithHolder(thirdRank.hotPfeedList.get(0).image,imgItem4,null);
            }

            ImageLoadUtils.loadImage(thirdRank.avatar, avatar3);
            imgItem4.setTag(thirdRank.userId);
            setItemClickListener(imgItem4);
            ((TalentRankAdapter) adapter).setHeaderImageViews(imgItem1, imgItem2, imgItem3,imgItem4);
        }
    }

    public void setTipText(CharSequence text){
        // Has no effect before bindTopThree has run, or when the text is null or empty.
        if(tipView != null && !TextUtils.isEmpty(text))
        {
            tipView.setText(text);
            tipView.setVisibility(View.VISIBLE);
        }
    }

    private void setItemClickListener(View childView) {
        // A fresh WeeklyRankImageClickListener bound to this activity is attached to each view.
        childView.setOnClickListener(new WeeklyRankImageClickListener(this));
    }

    @Override
    protected void initTitleBar(RelativeLayout contain_header){
        View titlebar = inflater.inflate(R.layout.title_has_backbtn, null);
        // The title bar fills the width, takes its height from header_height, and has a
        // title_bg_margin_bottom gap below it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, (int) resources.getDimension(R.dimen.header_height));
        params.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.title_bg_margin_bottom));
        contain_header.addView(titlebar, params);
        TextView text = ((TextView) titlebar.findViewById(R.id.title_txt));
        text.setText("一周人气达人");
    }

    @Override
    protected void loadData() {
        // Unlike the overall ranking, this calls fetchWeekTopUserList. The outcome reaches the
        // activity through the callback.
        talentController.fetchWeekTopUserList(requestParam, new WeeklyRankLoadCallback(this));
    }

    @Override
    protected void onLoadResult(int loadResult) {

    }

    @Override
    protected String getPageName(){
        // Fixed page name for the weekly ranking page.
        return "达人一周人气页面";
    }
}
