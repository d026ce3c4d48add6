/*
 * Shows a full-screen promotion: a centred card holding an image whose picture, link and id come
 * from the launching intent, with a small close button overlapping its top-right corner. The whole
 * view tree is built in code rather than from a layout. Clicks on the image go to
 * AdvertiseClickListener, and clicks on the close button go to AdvertiseCloseClickListener.
 * Pressing back stores the advert id in AppConfig under config_advertise_id before the key is
 * handled as usual.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.R;
import com.dralalio.app.android.util.ActivityResultHandler;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.util.DrawableUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;

public class AdvertiseActivity extends BaseActivity {

	String advertId;
	private ImageView advertImage;
	private ImageView cancelButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);
		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		// advert image container
		RelativeLayout advertLayout = new RelativeLayout(this);
		// Giving the card this id lets the close button's ALIGN_RIGHT and ALIGN_TOP rules refer to
		// it.
		int advertLayoutId = 10101;
		advertLayout.setId(advertLayoutId);

		double screenWidth = ScreenUtils.getScreenWidth(this);
		// The card is 78% of the screen width and 1.52 times as tall as it is wide. On a
		// 720-pixel-wide screen the width is 561 and the height is (int) 852.72 = 852.
		int width = (int) (screenWidth * 0.78);
		int height = (int) (1.52 * width);

		new StringBuilder("活动页面 width = ").append(width).append(", height = ").append(height);

		RelativeLayout.LayoutParams advertParams = new RelativeLayout.LayoutParams(width, height);
		advertParams.addRule(RelativeLayout.CENTER_IN_PARENT,
				RelativeLayout.TRUE);
		advertLayout.setLayoutParams(advertParams);
		DrawableUtil.setBackground(advertLayout, R.drawable.media_suit_img_table);
		layout.addView(advertLayout);

		// advert image
		advertImage = new ImageView(this);
		advertImage.setAdjustViewBounds(true);
		advertImage.setScaleType(ImageView.ScaleType.FIT_XY);
		advertLayout.addView(advertImage, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		// cancel button
		cancelButton = new ImageView(this);
		DrawableUtil.setBackground(cancelButton, R.drawable.advertise_cancel_btn);
		RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
				ScreenUtils.dpToPx(26.0F), ScreenUtils.dpToPx(26.0F));
		// Negative top and right margins of 10dp shift the 26dp button up and to the right, so it
		// hangs over the card's corner instead of sitting inside it.
		cancelParams.setMargins(0, ScreenUtils.dpToPx(-10.0F),
				ScreenUtils.dpToPx(-10.0F), 0);
		cancelParams.addRule(RelativeLayout.ALIGN_RIGHT, advertLayoutId);
		cancelParams.addRule(RelativeLayout.ALIGN_TOP, advertLayoutId);
		layout.addView(cancelButton, cancelParams);

		setContentView(layout);
		// 设置广告图
		Intent intent = getIntent();
		String pic = intent.getStringExtra("advert_extra_pic");
		String url = intent.getStringExtra("advert_extra_url");
		advertId = intent.getStringExtra("advert_extra_id");
		new StringBuilder("活动提示 onCreate pic = ").append(pic).append(", url = ")
				.append(url).append(", advertId = ").append(advertId);
		// The picture loads with no placeholder. The link from the intent goes only to the image's
		// click listener.
		ImageLoadUtils.loadImageWithHolder(pic, advertImage, null);

		advertImage.setOnClickListener(new AdvertiseClickListener(this, url));
		cancelButton.setOnClickListener(new AdvertiseCloseClickListener(this));

		cancelButton.setOnTouchListener(ImageLoadUtils.createTouchHighlight(R.color.gray, this));
	}

	@Override
	protected void onActivityResult(int renquestCode, int resultCode, Intent data) {
		super.onActivityResult(renquestCode, resultCode, data);
		// Forwards the result to ActivityResultHandler after the superclass has handled it.
		ActivityResultHandler.handleResult(renquestCode, resultCode,
				data);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Only the back key is intercepted. It records the advert id, which is null if the extra
		// was absent, and then passes the key to the superclass like every other key.
		case KeyEvent.KEYCODE_BACK:
			// 设置advertise id
			AppConfig.getInstance(this).saveString(
					"config_advertise_id", advertId);
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected final String getPageTitle() {
		return "进入应用时的活动提示页面";
	}

}
