/*
 * Shows the suit category sorting screen. onCreate sets the title and a search field that cannot
 * be typed into, with its container opening search on click, then asks MenuController for suit
 * categories with a DPSortingCallback holding this activity. The sort panel stays hidden behind
 * the loading indicator until showSortState(0) reveals it.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.MenuController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.widget.MyAutoCompleteTextView;

public class DPSortingActivity extends BaseActivity {

	private View sortPanel;
	LinearLayout sortContainer;

	private MenuController menuController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dp_sorting_lay);

		initViews();
		loadCategories();
	}

	private void loadCategories() {
		// The controller is created on first use and reused on later loads.
		if (menuController == null) {
			menuController = new MenuController(this);
		}
		menuController.getSuitCategories(createMenuCallback());
		// The panel is hidden and loading shown right after the request is issued.
		showSortState(2);
	}

	private void initViews() {
		TextView title = (TextView)findViewById(R.id.title);
		title.setText(2131231929);
		sortPanel = findViewById(R.id.sort_panel);
		sortContainer = (LinearLayout) findViewById(R.id.sort_item_container);
		MyAutoCompleteTextView searchView = (MyAutoCompleteTextView) findViewById(R.id.top_default_search_content);
		// Typing is disabled; taps go to the container's listener instead.
		searchView.setEnabled(false);
		View searchContainer = findViewById(R.id.search_container);
		searchContainer.setVisibility(View.VISIBLE);
		searchContainer.setOnClickListener(new DPSortingSearchClickListener(this));
	}

	private JsonResponseHandler createMenuCallback() {
		return new DPSortingCallback(this);
	}

	private boolean hasSortPanel() {
		return sortPanel != null;
	}

	/**
	 * Does nothing when there is no sort panel. State 0 hides loading and shows the panel; state 2
	 * and any other value show loading and hide it.
	 */
	void showSortState(int state) {
		if (hasSortPanel()) {
			switch (state) {
			case 0:
				hideLoading();
				sortPanel.setVisibility(View.VISIBLE);
				break;
			case 2:
				showLoading();
				sortPanel.setVisibility(View.GONE);
				break;
			default:
				showLoading();
				sortPanel.setVisibility(View.GONE);
				break;
			}
		}
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, DPSortingActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected String getPageUrlPath() {
		return "categorysuit";
	}
}
