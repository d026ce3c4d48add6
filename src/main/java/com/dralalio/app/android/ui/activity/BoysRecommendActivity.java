/*
 * Shows a recommended outfit: a grid of goods, an optional description, a like button and a share
 * button. When started without extras, it asks MaleController for today's recommendation with a
 * RecommendLoadCallback. With extras, it passes the bundle's user id, suit id, content, share
 * link, collected flag, share dependency and goods list straight to populateView, which fills the
 * screen from those values.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.RecommendGoodsAdapter;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.controller.MaleController;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 男生模块今日推荐页面
 */
@ContentView(R.layout.boys_recommend_layout)
public class BoysRecommendActivity extends BaseActivity {

    @InjectView(R.id.boys_recomment_gridView)
    GridView goodsGrid;
    @InjectView(R.id.boys_recomment_description)
    TextView descriptionText;
    @InjectView(R.id.boys_recomment_like_img)
    ImageView likeImage;
    @InjectView(R.id.boys_recomment_like)
    View likeButton;
    @InjectView(R.id.boys_recomment_share)
    TextView shareButton;
    @InjectView(R.id.boys_recommend_collect_close)
    TextView closeButton;
    @InjectView(R.id.boys_recomment_like_txt)
    TextView likeText;
    @InjectView(R.id.boys_recommend_collect_layout)
    RelativeLayout collectLayout;
    @InjectView(R.id.boys_recomment_description_layout)
    LinearLayout descriptionLayout;

    /**
     * Controller built with the application context and used for the no-extras load.
     */
    MaleController maleController = new MaleController(AppContext.appContext);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		// No extras means today's recommendation must be fetched. Otherwise every value comes from
		// the bundle keys read below.
		if (extras == null) {
			maleController.loadTodayRecommend(new RecommendLoadCallback(this));
		} else {
			ArrayList<CYZSGoods> goodses = extras.getParcelableArrayList("goodsList");
			populateView(extras.getInt("viewUserId"),
					extras.getInt("suitId"),
					extras.getString("content"),
					extras.getString("shareLink"),
					extras.getBoolean("isCollected"),
					extras.getString("shareDependency"),
					goodses);
		}
	}

    final void populateView(final int userId, final int suitId,
                            final String content, final String shareLink, final boolean isCollected,
                            final String shareDependency, final List<CYZSGoods> goodses) {

		// Empty content hides the whole description layout, and any other text is shown. content
		// must be non-null here, because equals is called on it.
		if (content.equals("")) {
            descriptionLayout.setVisibility(View.GONE);
		} else {
            descriptionText.setText(content);
		}
		RecommendGoodsAdapter adapter = new RecommendGoodsAdapter(this, goodses);
		goodsGrid.setAdapter(adapter);
		// 设置喜欢按钮
		final Animation myTranAnimation01 = AnimationUtils.loadAnimation(this, R.anim.wear_like);
		// An already collected outfit gets the collected icon, an unclickable like button and the
		// liked text, and no listener is attached. Otherwise a LikeClickListener receives the like
		// animation and both ids.
		if (isCollected) {
            likeImage.setImageResource(R.drawable.has_collected_icon);
            likeButton.setClickable(false);
            likeText.setText(getResources().getString(R.string.man_recommend_liked));
		} else {
            likeButton.setOnClickListener(new LikeClickListener(this, myTranAnimation01, userId, suitId));
		}
        // Share is wired in both cases, with the ids, link and share dependency.
        shareButton.setOnClickListener(new ShareClickListener(this, userId, suitId, shareLink, shareDependency));
	}

    @Override
    public void goBack(View view) {
        super.goBack(view);
    }

	/**
	 * Starts without extras, so the screen takes the loading path.
	 */
	public static void start(Context context) {
        context.startActivity(new Intent(context, BoysRecommendActivity.class));
    }

    /**
     * Starts with request code 19 and the given extras, so the caller gets the outcome in its
     * onActivityResult.
     */
    public static void startForResult(Activity context, Bundle extras) {
        Intent intent = new Intent(context, BoysRecommendActivity.class);
        intent.putExtras(extras);
        context.startActivityForResult(intent, 19);
    }

	@Override
	protected final String getPageTitle() {
		return "潮男今日推荐页面";
	}
}
