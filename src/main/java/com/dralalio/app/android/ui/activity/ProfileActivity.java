/*
 * Base profile screen that shows a user passed in as a parcelable, or fetches one by id, switching
 * between loading, error and content views. Subclasses supply the content view through
 * ensureDelegate, the title text and the page report; showUser calls the last two after the
 * content is shown. The static access methods let listener classes in the package change the
 * private view state and trigger a reload.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.controller.DataController;
import com.dralalio.app.android.utils.LogUtil;

public abstract class ProfileActivity extends BaseActivity
{
  private String userId;
  protected CYZSUser user;
  private DataController profileController;
  private View scrollView;
  private View errorView;

  // Accessors for the listener classes of this package.
  static void access$4800(ProfileActivity activity, int state) {
    activity.setViewState(state);
  }

  static void access$5600(ProfileActivity activity) {
    activity.fetchUser();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    this.profileController = DataController.getInstance(AppContext.instance);

    setContentView(R.layout.profile_lay);
    initViews();
    // State 0 hides both content and error until a user is known.
    setViewState(0);

    // A passed user takes precedence; the userId extra is read only when it is absent, and an
    // empty id closes the screen.
    this.user = ((CYZSUser)getIntent().getParcelableExtra("user"));

    if (this.user == null)
    {
      this.userId = getIntent().getStringExtra("userId");

      if (TextUtils.isEmpty(this.userId)) {
        LogUtil.debug("ProfileActivity onCreate userId is " + this.userId);
        finish();
      } else {
        fetchUser();
      }
    } else {
      showUser();
    }
  }

  private void fetchUser() {
    // Shows loading and hides content and error before the request is sent.
    setViewState(2);
    if (!TextUtils.isEmpty(this.userId))
      this.profileController.getUserInfo(this.userId, 0, 0, new FetchUserCallback(this));
  }

  private void initViews()
  {
    this.scrollView = findViewById(R.id.scroll_main);
    this.errorView = findViewById(R.id.request_bad);

    this.errorView.findViewById(R.id.reload).setOnClickListener(new ReloadClickListener(this));

    LinearLayout layout = (LinearLayout)findViewById(R.id.container_lay);

    View delegate;
    // This runs during initViews, before the user extra is read, so a subclass still sees a null
    // user here; a null return adds nothing to the container.
    if ((delegate = ensureDelegate()) != null)
      layout.addView(delegate);
  }

  protected abstract View ensureDelegate();

  final void showUser()
  {
    setViewState(1);
    updateTitle();
    reportPageDuration();
  }

  /**
   * 1 shows content, 2 shows loading, 3 shows the error view and any other value, such as 0, hides
   * both. Each case sets loading and both views, so the states can follow one another in any
   * order.
   */
  private void setViewState(int state) {
    switch (state) {
    case 1:
      hideLoading();
      this.errorView.setVisibility(8);
      this.scrollView.setVisibility(0);
      break;
    case 2:
      showLoading();
      this.errorView.setVisibility(8);
      this.scrollView.setVisibility(8);
      break;
    case 3:
      hideLoading();
      this.errorView.setVisibility(0);
      // A new listener is set each time the error state is entered; the reload button inside has
      // its own listener, set in initViews.
      this.errorView.setOnClickListener(new ErrorViewClickListener(this));

      this.scrollView.setVisibility(8);
      break;
    default:
      hideLoading();
      this.errorView.setVisibility(8);
      this.scrollView.setVisibility(8);
    }
  }

  private void updateTitle()
  {
    TextView titleView = (TextView)findViewById(R.id.title_txt);

    String title = getTitleText();
    // An empty title from the subclass leaves the layout's own title text in place.
    if (!TextUtils.isEmpty(title))
      titleView.setText(title);
  }

  protected abstract String getTitleText();

  protected abstract void reportPageDuration();

  protected static void startProfile(Context context, String userId, Class profileClass)
  {
    // An empty userId starts nothing; profileClass is the subclass to open.
    if (!TextUtils.isEmpty(userId)) {
      Intent intent = new Intent(context, profileClass);
      intent.putExtra("userId", userId);

      context.startActivity(intent);
    }
  }
}
