/*
 * Loads the user's talent-application status, then shows either a congratulation panel or an apply
 * panel. The apply panel lists condition images and a button whose state depends on the status.
 * onCreate binds the views, creates a handler and calls loadStatus, which shows progress and asks
 * the controller for the status through a callback. showApplyStatus then renders the panel that
 * fits the status, dayCount and limit fields. status holds one of four flag values, and isEligible
 * decides whether a failed applicant may apply again. applyTalent submits an application through
 * another callback. Condition bitmaps are recycled before the list is rebuilt and when the
 * activity is destroyed.
 */
package com.dralalio.app.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.TalentStatus;
import com.dralalio.app.android.controller.TalentController;
import com.dralalio.app.android.utils.BitmapUtils;
import com.dralalio.app.android.utils.DateUtil;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.DrawableUtil;
import com.dralalio.app.android.utils.NavigationUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;

/**
 * 申请达人
 */
@ContentView(R.layout.talent_apply)
public class TalentApplyActivity extends BaseActivity {

    TextView titleText;
    TextView tipText;
    View applyLayout, talentLayout;
    ViewGroup conditionsLayout;
    Button applyButton;
    View badRequestLayout;

    // 达人申请已通过
    TextView talentTopTip;
    ImageView userAvatar;
    TextView talentBottomTip;

    Handler handler;
    /**
     * Read together by isEligible. dayCount is also passed to the date helper to build the "apply
     * again after" text.
     */
    int dayCount;
    int limit;

    private TalentController controller = new TalentController(this);

    /**
     * The status codes are distinct powers of two. status starts as statusNotMet until a loaded
     * status replaces it.
     */
    private final int statusFailed = 1;
    private final int statusPending = 2;
    private final int statusPassed = 4;
    private final int statusNotMet = 8;
    int status = statusNotMet;
    int retryCount;


    /**
     * conditionList is shown when there is no application yet or the user may reapply. statusList
     * is shown when an application exists but the user cannot apply now.
     */
    List<TalentStatus> conditionList = new ArrayList<>();
    List<TalentStatus> statusList = new ArrayList<>();

    /**
     * Shows either the passed-talent page or the apply page for the loaded status.
     */
    static void showApplyStatus(TalentApplyActivity activity) {
        // The flag is reset first, so only the passed branch leaves the user marked as a talent.
        AppContext.user.isTalent = false;
        activity.badRequestLayout.setVisibility(View.GONE);
        if (activity.status == activity.statusPassed) {
            AppContext.user.isTalent = true;
            String topTip = "恭喜！亲已经是达人啦!\n从今天开始也是\"有地位\"的人了！";
            SpannableStringBuilder builder = new SpannableStringBuilder(topTip);
            // The color span runs from the first quote mark through the last one inclusive, so the
            // quoted phrase and both quotes are highlighted.
            int start = topTip.indexOf("\"");
            int end = topTip.lastIndexOf("\"") + 1;
            builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.talent_color_text)),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.talentTopTip.setText(builder);
            activity.talentBottomTip.setText("请继续在社区做好模范带头作用！亲需要：\n1.继续爱搭配，多多尝试不同的搭配！\n2.继续爱分享，多多上传搭配和大家分享！\n3.继续爱交流，多多给其他用户的搭配提建议！\n\n好啦，达人，轮到你出招了!");
            if (AppContext.user != null) {
                ImageLoadUtils.loadImage(AppContext.user.userAvatarUrl, activity.userAvatar);
            }
            activity.talentLayout.setVisibility(View.VISIBLE);
            activity.applyLayout.setVisibility(View.GONE);
            // Records in app config that the passed page has been shown.
            AppConfig.getInstance(activity).putString("has_show_talent_page", "true");
        } else {
            // Pending, or failed with dayCount outside 0..limit, picks statusList. Not met, or
            // failed but eligible, picks conditionList.
            if (activity.status != activity.statusNotMet && !activity.isEligible()) {
                activity.showConditions(activity.statusList);
            } else {
                activity.showConditions(activity.conditionList);
            }
            activity.talentLayout.setVisibility(View.GONE);
            activity.applyLayout.setVisibility(View.VISIBLE);
            activity.updateApplyState();
        }
        // This is the default title. The switch below overrides it for failed-and-ineligible,
        // pending and passed, while a failed but eligible user keeps it.
        activity.titleText.setText("申请达人");
        // 1: failed, 2: pending, 4: passed
        switch (activity.status) {
            case 1:
                if (!activity.isEligible()) {
                    activity.titleText.setText("申请失败");
                }
                break;
            case 2:
                activity.titleText.setText("申请中");
                break;
            case 4:
                activity.titleText.setText("申请成功");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavigationUtil.onTalentApplyPage(this);

        titleText = (TextView) findViewById(R.id.titlebarText);
        tipText = (TextView) findViewById(R.id.tip_txt);
        applyLayout = findViewById(R.id.apply_lay);
        talentLayout = findViewById(R.id.talent_lay);
        conditionsLayout = (ViewGroup) findViewById(R.id.conditions_lay);
        applyButton = (Button) findViewById(R.id.apply_btn);
        talentTopTip = (TextView) findViewById(R.id.talent_top_tip);
        userAvatar = (ImageView) findViewById(R.id.user_avatar);
        talentBottomTip = (TextView) findViewById(R.id.talent_bottom_tip);

        badRequestLayout = findViewById(R.id.request_bad_lay);

        handler = new TalentApplyHandler(this);

        loadStatus();

        badRequestLayout.setOnClickListener(new TalentRetryClickListener(this));
    }

    final boolean isEligible() {
        // True only for a failed application where dayCount is 0 or between 1 and limit inclusive.
        // With limit 7, dayCount 3 allows reapplying, dayCount 8 does not, and a negative count
        // never does.
        return status == statusFailed && (dayCount == 0 || dayCount > 0 && dayCount <= limit);
    }

    /**
     * 显示达人标准
     *
     * @param applyConditionList 达人标准
     */
    private void showConditions(List<TalentStatus> applyConditionList) {
        // Old condition bitmaps are released before the views are removed, because after removal
        // they can no longer be reached through the layout.
        recycleConditionImages();
        conditionsLayout.removeAllViews();

        for (TalentStatus apply : applyConditionList) {
            FitImageView condition = new FitImageView(this);

            // Each condition is a 250 by 70 dp image on a gray background, with a 10 dp gap above
            // it.
            condition.setFixedHeight(ScreenUtils.dpToPx(70));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(250), ScreenUtils.dpToPx(70));
            layoutParams.topMargin = ScreenUtils.dpToPx(10);
            condition.setLayoutParams(layoutParams);
            DrawableUtil.setBackground(condition, R.color.gray);

            // In the test environment, an image path not starting with "http" gets the image base
            // URL prefixed. Other environments use the path as given.
            if (AppConfig.currentEnv.equals(AppConfig.testEnv) && !apply.image.startsWith("http")) {
                apply.image = AppConfig.imageBaseUrl + apply.image;
            }
            // An empty path leaves only the gray background.
            if (!TextUtils.isEmpty(apply.image)) {
                ImageLoadUtils.loadImageIntListener(apply.image, condition, 400, R.color.white,
                        new TalentConditionImageListener(this, condition));
            }

            conditionsLayout.addView(condition);
        }
    }

    final void updateApplyState() {
        // The button starts disabled in its default style. Only the failed-and-eligible case
        // enables it again and attaches the apply listener.
        applyButton.setEnabled(false);
        applyButton.setClickable(false);
        DrawableUtil.setBackground(applyButton, R.drawable.btn_style_apply_talent);
        applyButton.setTextColor(getResources().getColor(R.color.white));

        String text = "";

        switch (status) {
            case statusNotMet:
                text = "未达到标准";
                tipText.setText("申请达人需要达到以下标准：");
                break;
            case statusFailed:
                if (isEligible()) {
                    text = "申请达人";
                    applyButton.setEnabled(true);
                    applyButton.setClickable(true);
                    applyButton.setOnClickListener(new TalentApplyClickListener(this));
                } else {
                    DrawableUtil.setBackground(applyButton, R.drawable.apply_talent_waiting_bg);
                    applyButton.setTextColor(getResources().getColor(R.color.gray2));
                    String str = DateUtil.getDateAfterDays(dayCount) + "之后方可申请\n（一个星期只能申请一次）！";
                    // Drops a single leading zero character from the formatted date.
                    if (str.startsWith("0")) {
                        str = str.substring(1);
                    }
                    SpannableStringBuilder initTimeSp = new SpannableStringBuilder(str);
                    int currentTextSize = ScreenUtils.dpToPx(23);
                    // The text up to and including the first 日 is enlarged to 23 dp.
                    initTimeSp.setSpan(new AbsoluteSizeSpan(currentTextSize), 0, str.indexOf("日") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    applyButton.setText(initTimeSp);
                    tipText.setText("经审核，你还未达到达人标准哦，离达人只差一点点，请继续加油～\n审核条件：");
                    // Returns early so the plain setText at the end does not overwrite the spanned
                    // date text.
                    return;
                }
                break;
            case statusPending:
                // A pending application hides the button, and its text is set to empty.
                applyButton.setVisibility(View.GONE);
                tipText.setText("申请已经成功提交啦，我们会在3个工作日之内审核，请耐心等候哦～");
                break;
        }

        applyButton.setText(text);
    }

    final void loadStatus() {
        // Progress stays visible until the status callback responds.
        showProgress();
        controller.fetchApplyStatus(new TalentStatusCallback(this));
    }

    public void applyTalent(View v) {
        showProgress();

        controller.applyForTalent(new TalentApplyCallback(this));

    }

    /**
     * Only ImageView children are recycled; other child types are skipped.
     */
    private void recycleConditionImages() {
        int count = conditionsLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = conditionsLayout.getChildAt(i);
            if (v instanceof ImageView) {
                BitmapUtils.recycle((ImageView) v);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the condition bitmaps once the activity is torn down.
        recycleConditionImages();
    }

    @Override
    protected final String getPageTitle() {
        return "达人申请页面";
    }
}
