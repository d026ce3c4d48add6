/*
 * Hosts ForumPopularOneFragment in the layout's fragment container and reports forumTopUsers as
 * its page path. start launches this activity from any Context.
 */
package com.dralalio.app.android.ui.page.forum.queen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

public class ForumQueenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queen);

        showPopularFragment();
    }

    private void showPopularFragment(){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // onCreate always runs this, so a new fragment replaces the container's content on every
        // creation, recreation included.
        ft.replace(R.id.fragment, new ForumPopularOneFragment());
        ft.commit();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForumQueenActivity.class));
    }

    @Override
    protected String getPageUrlPath() {
        return "forumTopUsers";
    }
}
