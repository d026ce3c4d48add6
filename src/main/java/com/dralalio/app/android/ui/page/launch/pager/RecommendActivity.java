/*
 * Hosts the recommendation pages shown at launch: a pager over a shared RecommendIconModel, a dot
 * indicator and a next button. onCreate registers a local receiver for app_start_redirect, and
 * starts loading at once when both session and user id are set; otherwise the load waits for a
 * redirect broadcast with direction 1. A load fetches a RecommendModel, RecommendModelConverter
 * stores it and fills iconModel, and RecommendLoadCallback refreshes the pager and sets the next
 * button's state. updateSelection keeps the chosen ids and enables the button while any are
 * chosen, and showTagFragment swaps in an ArticleTagFragment built from the stored model.
 */
package com.dralalio.app.android.ui.page.launch.pager;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalmenia.CirclePageIndicator;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.launch.pager.adapter.RecommendPagerAdapter;
import com.dralalio.app.android.ui.page.launch.pager.api.RecommendApiHolder;
import com.dralalio.app.android.ui.page.launch.pager.model.RecommendIconModel;
import com.dralalio.app.android.ui.page.launch.pager.model.RecommendModel;
import com.dralalio.app.android.utils.BroadcastSender;

import rx.Observer;

import java.util.ArrayList;
import java.util.HashMap;

public final class RecommendActivity extends BaseActivity {

    public static final RecommendActivityLauncher launcher = new RecommendActivityLauncher(null);

    /**
     * A single final instance shared by the pager adapter and the converter, which fills it in
     * place; because it is never replaced, the adapter only needs notifyDataSetChanged.
     */
    private final RecommendIconModel iconModel = new RecommendIconModel();
    private RecommendModel recommendModel;
    private HashMap viewCache;
    /**
     * Ids in the order they were added; duplicates are kept, since add does not check for them.
     */
    private final ArrayList<Integer> selectedIds = new ArrayList<>();

    /**
     * Registered in onCreate and unregistered in onDestroy, so broadcasts reach it only between
     * those two calls.
     */
    private final RecommendActivity$mRedirectReceiver$1 redirectReceiver = new RecommendActivity$mRedirectReceiver$1(this);

    /**
     * Static bridge that lets the receiver call the private loadRecommendModel.
     */
    public static final void accessLoadRecommendModel(RecommendActivity activity) {
        activity.loadRecommendModel();
    }

    public final RecommendIconModel getIconModel() {
        return this.iconModel;
    }
    public final void setRecommendModel(RecommendModel recommendModel) {
        this.recommendModel = recommendModel;
    }
    public final RecommendModel getRecommendModel() {
        return this.recommendModel;
    }
    /**
     * Returns the live list itself, so changes made by callers show up here.
     */
    public final ArrayList<Integer> getSelectedIds() {
        return this.selectedIds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarEnabled(false);
        setDarkStatusBar(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommend_activity);

        BroadcastSender.getLocalBroadcastManager().registerReceiver(redirectReceiver, new IntentFilter("app_start_redirect"));

        showLoading();
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        RecommendIconModel iconModel = this.iconModel;
        RecommendPagerAdapter adapter = new RecommendPagerAdapter(supportFragmentManager,iconModel);
        ((ViewPager) this.getCachedView(R.id.viewPager)).setAdapter(adapter);
        ((CirclePageIndicator) getCachedView(R.id.pagerIndicator)).setViewPager(((ViewPager) this.getCachedView(R.id.viewPager)));
        ((TextView) this.getCachedView(R.id.nextButton)).setOnClickListener(new RecommendNextClickListener(this));

        if (!TextUtils.isEmpty(AppContext.session) && !TextUtils.isEmpty(AppContext.userId)) {
            loadRecommendModel();
        }

    }

    @Override
    protected void onDestroy() {
        BroadcastSender.getLocalBroadcastManager().unregisterReceiver(redirectReceiver);
        super.onDestroy();
    }

    /**
     * Called both from onCreate and from the receiver, so each load shows the loading view itself.
     */
    private final void loadRecommendModel () {
        showLoading();
        // The conversion fills the pager adapter's list, so it runs on the main thread.
        RecommendApiHolder.api.getRecommend(RecommendModel.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map((rx.functions.Func1)(new RecommendModelConverter(this)))
                .subscribe((Observer)(new RecommendLoadCallback(this)));
    }

    /**
     * When add is true, the id is appended even if it is already present; when false, one
     * occurrence is removed if present. The Integer cast picks remove(Object) rather than
     * remove(int index). Example: with [5, 5], updateSelection(false, 5) leaves [5], and the
     * button stays enabled.
     */
    public final void updateSelection(boolean add, int id) {
        if (add) {
            this.selectedIds.add(id);
        } else if (this.selectedIds.contains(id)) {
            this.selectedIds.remove((Integer) id);
        }

        ((TextView) this.getCachedView(R.id.nextButton)).setEnabled(this.selectedIds.size() > 0);
    }

    /**
     * Uses whatever model is stored at call time, which is null until a load has converted one.
     * commitAllowingStateLoss does not throw if the activity's state was already saved, but then
     * the change is not kept in that saved state.
     */
    public final void showTagFragment() {
        ArticleTagFragment fragment1 = new ArticleTagFragment();
        fragment1.setRecommendModel(this.recommendModel);
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        // Only the enter and pop-enter animations are set; the zeros mean no animation for exit
        // and pop-exit.
        fragmentTransaction.setCustomAnimations(2130968607, 0, android.R.anim.fade_out, 0);
        fragmentTransaction.replace(R.id.fragmentContain, fragment1, "tag").commitAllowingStateLoss();
    }

    /**
     * Same lazy id-to-view cache as in GuideActivity; RecommendLoadCallback also reads views
     * through it.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

}
