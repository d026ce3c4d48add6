/*
 * Shows the forum selection list by placing a new ForumSelectFragment in a container layout, and
 * start launches this screen from any Context.
 */
package com.dralalio.app.android.ui.page.forum.select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

public class ForumSelectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before showFragment, because the transaction targets
        // R.id.fragment_container inside this layout.
        setContentView(R.layout.fragment_lay);
        showFragment();
    }

    private void showFragment() {

        FragmentManager fm = getSupportFragmentManager();
        ForumSelectFragment fragment = new ForumSelectFragment();
        FragmentTransaction transaction = fm.beginTransaction();
        // It uses replace rather than add, so a fragment already in the container, such as one
        // restored from saved state, is removed instead of being stacked under the new one.
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ForumSelectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getPageUrlPath() {
        return "forumRefined";
    }
}
