/*
 * Hosts a DefaultPageFragment in main_content, placed there by a replace transaction committed in
 * onCreate.
 */
package com.dralalio.app.android.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.fragment.DefaultPageFragment;

public class DefaultPageActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_lay);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Runs on every creation, so after a configuration change the restored fragment is
		// replaced by a new one.
		transaction.replace(R.id.main_content, new DefaultPageFragment());
		transaction.commit();
	}
}
