/*
 * Hosts a NewsListFragment under the tag news_list_frag and refreshes it when a broadcast on the
 * action cyzs_news arrives. The receiver is registered in onCreate and unregistered in onDestroy.
 * onNewsCountChanged does nothing while the activity is not in the foreground. The back key also
 * opens MainActivity when there is no current session.
 */
package com.dralalio.app.android.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.fragment.NewsListFragment;
import com.dralalio.app.android.util.ActivityResultHandler;

import net.oschina.app.SessionHelper;

import roboguice.inject.ContentView;

@ContentView(R.layout.fragment_lay)
public class NewsListActivity extends BaseActivity {

    private NewsListFragment mFragment;
    private BroadcastReceiver mReceiver = new NewsListReceiver(this);

    protected final void onNewsCountChanged(int count, boolean reset) {
        new StringBuilder("消息 Receive in NewsListActivity! count = ").append(count).append(", mFragment = ").append(this.mFragment);
        // If the fragment is not yet set, it is created or reattached first, so the calls below
        // always have a fragment.
        if(isForeground()) {

            if(this.mFragment == null) {
                initFragment();
            }

            // A reset turns off load-more and reloads the list. Otherwise only updateNews is
            // called; count does not change which path is taken.
            if(reset) {
                this.mFragment.setLoadMore(false);
                this.mFragment.refresh();
                return;
            }
            this.mFragment.updateNews();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();

        registerReceiver(this.mReceiver, new IntentFilter("cyzs_news"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultHandler.handleResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        unregisterReceiver(this.mReceiver);
    }

    private void initFragment() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // If the tag is already in the FragmentManager, for example after the activity is
        // recreated, the existing fragment is reattached instead of a second one being added.
        this.mFragment = (NewsListFragment)fragmentManager.findFragmentByTag("news_list_frag");

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        new StringBuilder("消息 init mFragment = ").append(this.mFragment);
        if(this.mFragment != null) {
            fragmentTransaction.attach(mFragment);
        } else {
            fragmentTransaction.add(R.id.body_fragment, new NewsListFragment(), "news_list_frag");
        }
        // commitAllowingStateLoss avoids the exception a plain commit throws after the state has
        // been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public final boolean onBackKeyPressed(KeyEvent keyEvent) {

        // When there is no current session, MainActivity is opened with 0 before this screen
        // finishes; returning true consumes the key.
        if(SessionHelper.getInstance().getCurrent() == null) {
            MainActivity.start(this, 0);
        }

        finish();

        return true;
    }

}
