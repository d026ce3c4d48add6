/*
 * Hosts the social user list fragment, choosing the follow or fan list from the tags extra. Both
 * tags and userId must be non-empty, or the activity finishes without adding a fragment. The
 * fragment is stored under the tags string so an existing one is attached again, not added twice.
 */
package com.dralalio.app.android.ui.page.user.social;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.LogUtil;

public class PageSocialUserListActivity extends BaseActivity {

    private int fromPageId;
    private String tags;
    private String userId;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_social_activity);

        if(readExtras()){
            showFragment();
        }

    }

    /**
     * Returns false and finishes when tags or userId is null or empty, so showFragment never sees
     * a null tags.
     */
    private boolean readExtras(){
        Intent intent = getIntent();
        tags = intent.getStringExtra("extra_tags");
        userId = intent.getStringExtra("extra_userId");
        userName = intent.getStringExtra("extra_userName");
        fromPageId = intent.getIntExtra("extra_from_page_id", 0);

        if(!TextUtils.isEmpty(tags)&&!TextUtils.isEmpty(userId)){
            return true;
        }else{
            LogUtil.debug("PageSocialUserListActivity TAGS = "+tags+", userId = "+userId);
            finish();
            return false;
        }
    }

    private void showFragment(){
        FragmentManager fm = getSupportFragmentManager();
        // Looks up a fragment already under this tag, such as one kept by the fragment manager, so
        // the container does not get a second copy.
        PageSocialListFragment fragment = (PageSocialListFragment) fm.findFragmentByTag(tags);
        FragmentTransaction ft = fm.beginTransaction();

        LogUtil.debug("PageSocialUserListActivity init mFragment = "+fragment);

        if(fragment != null){
            ft.attach(fragment);
        }
        else{
            // isFollow is true only when tags equals follow_list_frag; any other non-empty tag
            // gives false.
            ft.add(R.id.container,PageSocialListFragment.newInstance(userId,userName,tags.equals("follow_list_frag"),fromPageId),tags);
        }

        // Allowing state loss lets the commit go through even if state was already saved; the
        // transaction may then be lost on restore.
        ft.commitAllowingStateLoss();
    }
}
