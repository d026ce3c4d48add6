/*
 * Opens the shopping category screen: it sets the title and places one ShoppingCategoryFragment
 * into the body container. The fragment is looked up by the "dp_shopping_frag" tag first, so an
 * instance that already exists is reattached rather than duplicated.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.fragment.ShoppingCategoryFragment;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 逛街分类界面
 */
@ContentView(R.layout.shopping_category_lay)
public class DPShoppingCategoryActivity extends BaseActivity {

	@InjectView(R.id.title_txt)
	TextView titleText;

	private ShoppingCategoryFragment mFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleText.setText(R.string.tab_shopping_text);

		FragmentManager fragmentManager = getSupportFragmentManager();

		mFragment = (ShoppingCategoryFragment) fragmentManager.findFragmentByTag("dp_shopping_frag");

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		new StringBuilder().append("逛街分类 init mFragment = ").append(mFragment);
		// A fragment found under the tag is reattached. Otherwise a new one is added under that
		// same tag, so the next lookup finds it.
		if (mFragment != null) {
			transaction.attach(mFragment);
		} else {
			transaction.add(R.id.body_fragment, new ShoppingCategoryFragment(), "dp_shopping_frag");
		}

		// Commits even if the activity state has already been saved, accepting that this
		// transaction may be lost.
		transaction.commitAllowingStateLoss();
	}

	public static void start(Context context) {
		context.startActivity(new Intent(context, DPShoppingCategoryActivity.class));

	}

}
