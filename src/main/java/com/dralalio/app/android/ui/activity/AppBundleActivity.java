/*
 * Shows a two-page auto-scrolling pager that introduces a bundled app: a fixed first page and a
 * second page with the app's name, logo and an open button. The app's details come from intent
 * extras. When any extras are present, the screen records in AppSettings that it was shown for
 * this version before it builds the pages. Analytics pause and resume are recorded, and onDestroy
 * removes the activity from ActivityStack.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalmenia.AutoScrollViewPager;
import com.dalmenia.CirclePageIndicator;
import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.UmengAnalytics;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * app捆绑apk引导activity
 * 
 */
public class AppBundleActivity extends Activity {

	private AutoScrollViewPager viewPager;
	private CirclePageIndicator pageIndicator;
	
	/**
	 * The key contains the app's version code, so the shown flag starts unset for each new
	 * version; version code 57 gives "has_show_57".
	 */
	public static final String SHOW_FLAG_KEY = "has_show_" + AppContext.versionCode;
	
	CheckBox checkBox;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_bundle_layout);
		initViews();
		Bundle bundle = getIntent().getExtras();
		// Without extras no flag is stored and no pages are built, so the pager keeps no adapter.
		if (bundle != null) {
			AppSettings.getInstance().putBoolean(SHOW_FLAG_KEY, true);
			showBundleInfo(bundle.getString("image"), bundle.getString("downloadURL"), bundle.getString("name"),
					bundle.getString("packageName"));
		}
	}

	private void initViews() {
		viewPager = (AutoScrollViewPager) findViewById(R.id.appbundle_viewpager);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.appbundle_indicator);
	}
	
	private void showBundleInfo(String image, String downloadURL, String appName, String packageName) {
		List<View> views = new ArrayList<View>();
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View view1 = layoutInflater.inflate(R.layout.app_bundle_item_layout1, null);
		views.add(view1);
		View view2 = layoutInflater.inflate(R.layout.app_bundle_item_layout2, null);
		TextView textView1 = (TextView) view2.findViewById(R.id.appbundle_info_title);
		// The page title is a string resource formatted with the app name.
		textView1.setText(getResources().getString(2131230872, appName));
		CYZSDraweeView logoImage = (CYZSDraweeView) view2.findViewById(R.id.appbundle_logo_img);
		ImageLoadUtils.loadImageHolder(image, logoImage, 0, null);
		checkBox = (CheckBox) view2.findViewById(R.id.appbundle_weixin_status);
		
		TextView textView2 = (TextView) view2.findViewById(R.id.appbundle_open);
		// The open button's listener gets the package name, app name and download URL, so it works
		// with those values.
		textView2.setOnClickListener(new ExternalAppClickListener(this, packageName, appName, downloadURL));
		views.add(view2);
		ViewPagerAdapter adapter = new ViewPagerAdapter(this, views);
		viewPager.setAdapter(adapter);
		viewPager.setStopScrollWhenTouch(false);
		// The indicator is attached after the adapter is set, so it reads the two pages.
		pageIndicator.setViewPager(viewPager);
	}

	/**
	 * Looks for <external storage>/cyzs/<packageName>.apk; for example "com.example.app" checks
	 * .../cyzs/com.example.app.apk. It returns the absolute path only if the file exists and is
	 * not empty, and "" otherwise.
	 */
	public String getApkPath(String packageName) {
		String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/cyzs/" + packageName + ".apk";
		File file = new File(filePath);
		if (file.exists() && file.length() > 0) {
			return file.getAbsolutePath();
		}
		return "";
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		UmengAnalytics.recordResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		UmengAnalytics.recordPause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes this activity from the app's ActivityStack as it is destroyed.
		ActivityStack.getInstance().finishActivity(this);
	}

	/**
	 * Every entry of the bundle is copied into the intent's extras, which onCreate reads back by
	 * key.
	 */
	public static void start(Context context, Bundle bundle) {
		Intent intent = new Intent(context, AppBundleActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
}
