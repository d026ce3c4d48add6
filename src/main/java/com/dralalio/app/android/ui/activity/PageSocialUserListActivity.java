/*
 * Shows a user's follow or fan list by hosting a single PageSocialUserFragment in the fragment_lay
 * container. Callers use one of the two static launchers, which put the extras that onCreate then
 * reads in ensureDelegate. If tags or userId is missing, the activity finishes at once. Otherwise
 * reportPageDuration places the fragment, reusing one already registered under the tags value.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.fragment.PageSocialUserFragment;
import com.dralalio.app.android.utils.LogUtil;

/**
 * 页面以界面形式显示的关注、粉丝列表
 */
public class PageSocialUserListActivity extends BaseActivity {

    /**
     * 防正fragment重新加载
     */
    private String tags;
    /**
     * 获取数据的必要参数
     */
    private String userId;
    /**
     * 获取数据的必要参数
     */
    private String userName;
    private int fromPageId;

    /**
     * Same as start, but also passes the id of the page the user came from, which the fragment
     * receives; start leaves that extra out, so it reads back as 0.
     */
    public static void startWithPageId(Context context, String userId, String userName, String tags, int formPageId) {
        Intent intent = new Intent(context, PageSocialUserListActivity.class);
        intent.putExtra("extra_userId", userId);
        intent.putExtra("extra_userName", userName);
        intent.putExtra("extra_tags", tags);
        intent.putExtra("extra_from_page_id", formPageId);
        context.startActivity(intent);
    }

    public static void start(Context context, String userId, String userName, String tags) {
        Intent intent = new Intent(context, PageSocialUserListActivity.class);
        intent.putExtra("extra_userId", userId);
        intent.putExtra("extra_userName", userName);
        intent.putExtra("extra_tags", tags);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_lay);
        if (ensureDelegate()) {
            reportPageDuration();
        }
    }

    /**
     * Copies the four extras into fields and returns true only when tags and userId are both
     * non-empty; when it returns false it has already called finish, so onCreate skips building
     * the fragment.
     */
    private boolean ensureDelegate() {
        boolean hasEnsure = false;
        Intent intent = getIntent();
        tags = intent.getStringExtra("extra_tags");
        userId = intent.getStringExtra("extra_userId");
        userName = intent.getStringExtra("extra_userName");
        fromPageId = intent.getIntExtra("extra_from_page_id", 0);
        if (TextUtils.isEmpty(tags) || TextUtils.isEmpty(userId)) {
            LogUtil.debug("PageSocialUserListActivity TAGS = " + tags + ", userId = " + userId);
            finish();
        } else {
            hasEnsure = true;
        }
        return hasEnsure;
    }

    private void reportPageDuration() {
        FragmentManager fm = getSupportFragmentManager();
        // Looking the fragment up by the tags value first means a fragment the manager restored
        // after recreation is attached again, instead of a second copy being added on top of it.
        PageSocialUserFragment mFragment = (PageSocialUserFragment) fm.findFragmentByTag(tags);
        FragmentTransaction transaction = fm.beginTransaction();
        LogUtil.debug("PageSocialUserListActivity init mFragment = " + mFragment);
        if (mFragment != null) {
            transaction.attach(mFragment);
        } else {
            // The follow flag is true only when tags equals follow_list_frag; any other non-empty
            // tag gives false.
            transaction.add(R.id.body_fragment, PageSocialUserFragment.newInstance(userId, userName, tags.equals("follow_list_frag"), fromPageId), tags);
        }
        transaction.commitAllowingStateLoss();
    }

}
