/*
 * Front page of the boys' section: a banner pager of media images with page dots that advance on
 * their own, plus buttons for recommendations, search and reselection. onCreate sizes the banner
 * area, wires the buttons to their listeners and asks a MediaDataController for media with a
 * MediaLoadCallback. setMediaList rebuilds one page and one dot per item, installs the adapter and
 * page-change listener, and posts a delayed message to autoScrollHandler. pages and pageDots are
 * kept the same length and aligned by index, which scrollToNextPage, selectDot and
 * updateDotSelection rely on. The pending message is removed in onPause and posted again in
 * onRestart.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jazzyviewpager.JazzyViewPager;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.MediaDataController;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.bean.CYZSMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.boys_main_layout)
public class BoysMainActivity extends BaseActivity {

	@InjectView(R.id.meida)
	JazzyViewPager mediaPager;
	@InjectView(R.id.media_lay)
	RelativeLayout mediaLayout;
	@InjectView(R.id.meida_page)
	LinearLayout pageDots;
	@InjectView(R.id.boys_main_recommend)
	View recommendButton;
	@InjectView(R.id.boys_main_dp)
	View dpButton;
	@InjectView(R.id.boys_main_reselect)
	View reselectButton;
	@InjectView(R.id.boys_main_search)
	View searchButton;
	@InjectView(R.id.title_search_icon)
	View titleSearchIcon;
	@InjectView(R.id.boys_main_recommend_date)
	TextView recommendDateText;

    /**
     * Extras of the launching intent, kept so onActivityResult can write a collected flag into the
     * same bundle.
     */
    Bundle extras;
    
	private MediaDataController dataController;

	// 绑定banner数据的viewpager 的页面
    ArrayList<View> pages = new ArrayList<View>();

    /**
     * Handler that receives the scroll messages. This class only posts message 0 with a 5000 ms
     * delay, and onPause clears it.
     */
    Handler autoScrollHandler = new AutoScrollHandler(this);

    /** 滚动到下一页, 最后一页时回到第一页 */
    static void scrollToNextPage(BoysMainActivity activity) {
        // Advances one page, wrapping from the last page back to the first. With three pages the
        // order is 0, 1, 2, 0. With a single page, item 0 is both first and last, so nothing
        // moves.
        int currentItem = activity.mediaPager.getCurrentItem();
        if (currentItem < activity.pages.size() - 1) {
            activity.mediaPager.setCurrentItem(currentItem + 1);
            activity.updateDotSelection(currentItem, currentItem + 1);
        } else if (currentItem != 0) {
            activity.mediaPager.setCurrentItem(0);
            activity.updateDotSelection(currentItem, 0);
        }
    }

    /** 选中指定页的圆点, 并重置相邻的圆点 */
    static void selectDot(BoysMainActivity activity, int position) {
        // Highlights the dot at position and resets its two neighbours, wrapping at the ends. With
        // three dots, position 0 resets 1 and 2, and position 2 resets 0 and 1. It reads child 1
        // and both neighbour indexes, so it expects at least two dots.
        activity.pageDots.getChildAt(position).setBackgroundResource(R.drawable.current_page_dot);
        if (position == 0) {
            activity.pageDots.getChildAt(1).setBackgroundResource(R.drawable.page_dot);
            activity.pageDots.getChildAt(activity.pageDots.getChildCount() - 1).setBackgroundResource(R.drawable.page_dot);
        } else if (activity.pageDots.getChildCount() - 1 == position) {
            activity.pageDots.getChildAt(0).setBackgroundResource(R.drawable.page_dot);
            activity.pageDots.getChildAt(activity.pageDots.getChildCount() - 2).setBackgroundResource(R.drawable.page_dot);
        } else {
            activity.pageDots.getChildAt(position - 1).setBackgroundResource(R.drawable.page_dot);
            activity.pageDots.getChildAt(position + 1).setBackgroundResource(R.drawable.page_dot);
        }
    }
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The banner area keeps a 640:325 ratio to the screen width, plus 20dp more than the image
		// height used in setMediaList. On a 720-pixel-wide screen that is 720 / 640 * 325 = 365
		// plus 20dp.
		int mediaLayoutHeight = (int) (ScreenUtils.getScreenWidth(AppContext.appContext)
				/ 640D * 325D) + ScreenUtils.dpToPx(20.0F);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, mediaLayoutHeight);
		mediaLayout.setLayoutParams(params);

		extras = getIntent().getExtras();
		// Any extras at all trigger the recommendation toast; the bundle's contents are not
		// checked here.
		if(extras != null) {
			ImageLoadUtils.showToast("将根据你的喜好为你推荐搭配");
		}
		dpButton.setOnClickListener(new DpClickListener(this));
		recommendButton.setOnClickListener(new RecommendClickListener(this));

		reselectButton.setOnClickListener(new ReselectClickListener(this));
		reselectButton.setOnTouchListener(new ReselectTouchListener(this));

		titleSearchIcon.setOnClickListener(new TitleSearchClickListener(this));
		searchButton.setOnClickListener(new SearchClickListener(this));
		searchButton.setOnTouchListener(new SearchTouchListener(this));

		dataController = new MediaDataController(2);
		dataController.request(new MediaLoadCallback(this), false);

		// Two-line label: the weekday name above the two-digit month and day, formatted in the
		// default locale.
		recommendDateText.setText(new SimpleDateFormat("EEEE\nMM-dd").format(new Date()));
	}

    /**
     * Moves the highlight from one dot to another. Both indexes must be below the current dot
     * count.
     */
    private void updateDotSelection(int oldSelectPosition, int currentPosition) {
        pageDots.getChildAt(oldSelectPosition).setBackgroundResource(R.drawable.page_dot);
        pageDots.getChildAt(currentPosition).setBackgroundResource(R.drawable.current_page_dot);
    }

    /**
     * 向页容器添加 图片
     */
    public final void setMediaList(List<CYZSMedia> mediaList) {
        // A null or empty list leaves everything as it was, so no adapter is set and no scroll
        // message is posted.
        if (null == mediaList || mediaList.size() <= 0) {
            return;
        }
		if (mediaList != null) {
			int position = mediaList.size();
			if (position > 0) {
				// Old dots and pages are dropped first, so both collections are rebuilt at the
				// same length and in the same order as mediaList.
				this.pageDots.removeAllViews();
				this.pages.clear();
				for (int i = 0; i < position; i++) {
					CYZSMedia cyzsMedia = mediaList.get(i);

			        RelativeLayout itemLayout = new RelativeLayout(this);
			        ImageView imageView = new ImageView(this);
			        int height = (int) (ScreenUtils.getScreenWidth(AppContext.appContext) / 640D * 325D);
			        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
			                height));
			        imageView.setAdjustViewBounds(true);
			        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			        itemLayout.addView(imageView);
			        // Items without an image still get a page and a dot; only the picture load is
			        // skipped.
			        if (!TextUtils.isEmpty(cyzsMedia.image)) {
			            ImageLoadUtils.loadImageWithHolder(cyzsMedia.image, imageView, null);
			        }

			        // Each page's listener receives its media item and its index in the list.
			        itemLayout.setOnClickListener(new MediaClickListener(this, cyzsMedia, i));
			        pages.add(itemLayout);


			        LinearLayout dotLayout = this.pageDots;
			        ImageView localImageView = new ImageView(this);
			        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(
			                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			        localLayoutParams.setMargins(5, 0, 5, 0);
			        localImageView.setLayoutParams(localLayoutParams);
			        localImageView.setAdjustViewBounds(true);
			        // The first dot starts highlighted, matching the pager's opening on item 0.
			        if (i == 0) {
			            localImageView.setBackgroundResource(R.drawable.current_page_dot);
			        } else {
			            localImageView.setBackgroundResource(R.drawable.page_dot);
			        }
			        dotLayout.addView(localImageView);
				}

			    // A single item hides the whole dot row.
			    if (1 == position) {
			        this.pageDots.setVisibility(View.GONE);
			    }
			}
		}

        mediaPager.setTransitionEffect(JazzyViewPager.TransitionEffect.CubeOut);
        mediaPager.setAdapter(new MediaPagerAdapter(this));
        mediaPager.setOnPageChangeListener(new MediaPageChangeListener(this));
        // Starts the auto-scroll timer. Each call of setMediaList posts another delayed message.
        autoScrollHandler.sendEmptyMessageDelayed(0, 5000);
	}

	@Override
	protected void onPause() {
		super.onPause();
        // Stops pending scrolling while paused. Scrolling is posted again only in onRestart, which
        // follows a stop, so a pause that resumes without a stop does not post again from this
        // class.
        autoScrollHandler.removeMessages(0);
	}

    @Override
	protected void onRestart() {
		super.onRestart();
        autoScrollHandler.sendEmptyMessageDelayed(0, 5000);
	}

    /**
     * Copies the given bundle into the intent, so the new screen sees extras and shows the
     * recommendation toast. start sends none.
     */
    public static void startWithExtras(Context context, Bundle extras) {
        Intent intent = new Intent(context, BoysMainActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    public static void start(Context context) {
		Intent intent = new Intent(context, BoysMainActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 19 copies the isCollected flag from the result into the held extras, storing
		// false when the result lacks it. Nothing is stored when this screen was started without
		// extras.
		if(resultCode == 19) {
			if(extras != null) {
				boolean isCollected = data.getBooleanExtra("isCollected", false);
				extras.putBoolean("isCollected", isCollected);
			}
		}
        // Request 20 answered with result 1 closes this screen as well.
        if(requestCode == 20 && resultCode == 1) {
            finish();
        }
	}

    @Override
    public void goBack(View view) {
        super.goBack(view);
    }

	@Override
	protected final String getPageTitle() {
		return "男生模块主页面";
	}

}
