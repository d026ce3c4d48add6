/*
 * Shows three tabs of follow-related lists for the user whose id arrives in the "viewUserId"
 * extra. start() launches the activity only when that id is non-empty. onCreate reads the id
 * before initViews builds the pager adapter, which reads activity.userId when it creates the
 * second and third tabs. After the views are built, onCreate records the id in queryParams.
 */
package com.dralalio.app.android.ui.page.followed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.common.widget.tablayout.SlidingTabLayout;

/**
 * Description of this class : 关注/粉丝
 */
public class UserFollowedActivity extends BaseActivity {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    String userId;  //页面浏览用户ID，可以点击其他人去浏览关注页面，所以viewUserId可能不是当前用户

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_followed);

        Intent intent = getIntent();
        if(intent!=null){
            userId = intent.getStringExtra("viewUserId");
        }

        initViews();

        // An id of "42" gives "userId=42"; a missing extra leaves userId null and gives
        // "userId=null".
        queryParams = "userId=" + userId;
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.userFollowedViewPager);
        ((TextView) findViewById(R.id.titleTextView)).setText(getString(R.string.user_followed_title));

        tabLayout = (SlidingTabLayout) findViewById(R.id.userFollowedSlidingTabLayout);
        UserFollowedPagerAdapter adapter = new UserFollowedPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, new String[]{
                getString(R.string.user_followed_sub_title_1),
                getString(R.string.follow_list),
                getString(R.string.fans_list),
        });
        // Opens on the first tab, which holds the list built by UserFollowedFragment.
        tabLayout.setCurrentTab(0);
    }

    public static void start(Context context,String userId){
        // A null or empty id makes this helper start nothing, so no page is opened without a user
        // to view.
        if(!TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(context, UserFollowedActivity.class);
            intent.putExtra("viewUserId",userId);
            context.startActivity(intent);
        }
    }

    @Override
    protected String getPageUrlPath() {
        return "followedlist";
    }
}
