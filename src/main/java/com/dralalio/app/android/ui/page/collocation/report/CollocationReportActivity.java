/*
 * Shows a body-test report in a vertical recycler list and lets a tapped option jump to its
 * section. loadReport either fetches the stored report or submits the test data passed in the
 * intent. Each path's callback stores the parsed report here and posts a runnable that computes
 * positionOffsets, installs the adapter and reveals the content. ReportScrollListener keeps
 * scrollOffset current for onOptionSelected. Leaving the page first opens
 * CollocationResultActivity when the screen below is not one.
 */
package com.dralalio.app.android.ui.page.collocation.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.CustomSuitController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.collocation.CollocationParams;
import com.dralalio.app.android.ui.page.collocation.CollocationResultActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

public class CollocationReportActivity extends BaseActivity implements OnOptionSelectedListener {

    CYZSRecyclerView recyclerView;

    BodyReport report;

    View resultView;
    CollocationReportAdapter adapter;

    /**
     * Maps an adapter position to its estimated pixel distance from the top of the list; positions
     * with no entry read as 0.
     */
    private SparseIntArray positionOffsets = new SparseIntArray();

    private CollocationParams reportData;

    int scrollOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Null when the activity was started without test data, which makes loadReport fetch the
        // existing report instead of submitting.
        reportData = (CollocationParams) getIntent().getSerializableExtra("extra_test_data");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collocation_report);
        initViews();
        loadReport();
    }

    private void initViews() {
        recyclerView = (CYZSRecyclerView) findViewById(R.id.recyclerView);
        resultView = findViewById(R.id.rootView);
        ((TextView) findViewById(R.id.title)).setText(R.string.result_detail);
        findViewById(R.id.share7).setOnClickListener(new ShareClickListener(CollocationReportActivity.this));
        recyclerView.createLinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        recyclerView.addOnScrollListener(new ReportScrollListener(this));
    }

    public void loadReport() {
        // The content stays hidden until a bind runnable shows it; on failure only the loading
        // indicator is hidden.
        resultView.setVisibility(View.GONE);
        showLoading();
        if (reportData == null) {
            CustomSuitController.getInstance(this).getBodyInfo(new ReportLoadCallback(this));
        } else {
            CustomSuitController.getInstance(this).submitBodyTest(reportData, new ReportRetryCallback(this));
        }
    }

    final void computeItemOffsets() {
        if (report == null || report.questions.isEmpty()) {
            return;
        }
        positionOffsets.clear();
        int offset = 0;
        int count = report.questions.size();
        // Position 1 sits after the header: 400dp plus 37dp per row of two questions, rounded up,
        // so 5 questions give 3 rows and 400 + 111 = 511dp.
        offset += ScreenUtils.dpToPx(400) + (ScreenUtils.dpToPx(37)) * (count / 2 + ((count % 2 == 1) ? 1 : 0)); // 题目列表
        positionOffsets.put(1, offset);

        // 文本可用宽度
        int availableWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(76);
        // 151dp of horizontal margins, with a quarter of the remaining width per keyword tile; if
        // dpToPx multiplies by 3, a 1080px screen gives (1080 - 453) / 4 = 156px.
        int showBgMarginLR = ScreenUtils.dpToPx(15) * 5 +
                ScreenUtils.dpToPx(8) * 2 + ScreenUtils.dpToPx(15) * 2 +
                ScreenUtils.dpToPx(15) * 2;
        // 单个item宽度
        int size = (AppContext.getScreenWidth() - showBgMarginLR) / 4;
        int lineSpacingExtra = ScreenUtils.dpToPx(10);
        for (int i = 0; i < count; i++) {
            ReportItem item = report.questions.get(i);
            int questionAndFitSuggestHeight = 0;
            questionAndFitSuggestHeight += measureTextHeight(12, StringUtils.fullWidthToHalfWidth(item.description),
                    availableWidth, lineSpacingExtra);

            // A keyword block adds one row (23dp plus one tile) for up to four keywords, and two
            // rows plus a 10dp gap beyond that; an empty block subtracts 66dp.
            final int fitKeywordBgH = item.goodKeywords.isEmpty() ? (questionAndFitSuggestHeight - ScreenUtils.dpToPx(66)) :
                    item.goodKeywords.size() <= 4 ? (questionAndFitSuggestHeight + ScreenUtils.dpToPx(23) + size) :
                            (questionAndFitSuggestHeight + ScreenUtils.dpToPx(23) * 2 + size * 2 + ScreenUtils.dpToPx(10));
            int height = item.badKeywords.isEmpty() ?  (fitKeywordBgH - ScreenUtils.dpToPx(66)) :
                    item.badKeywords.size() <= 4 ? (ScreenUtils.dpToPx(23) + size + fitKeywordBgH) :
                            (ScreenUtils.dpToPx(23) * 2 + size * 2 + ScreenUtils.dpToPx(10) + fitKeywordBgH);
            height += ScreenUtils.dpToPx(300); // 基础高度
            // Offsets are cumulative: position i + 2 stores the header plus the heights of
            // questions 0 through i.
            offset += height;
            positionOffsets.put(i + 2, offset);
        }
    }

    private int measureTextHeight(float textSize, String content, int maxWidth, float lineSpacingExtra) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float scaledDensity = metrics.scaledDensity;
        // textSize is in sp and is scaled by scaledDensity, so 12 becomes 36px at a scaled density
        // of 3.
        paint.setTextSize(textSize * scaledDensity);
        StaticLayout infoLayout = new StaticLayout(content, paint, maxWidth,
                Layout.Alignment.ALIGN_NORMAL, 1, lineSpacingExtra, true);
        return infoLayout.getHeight();
    }

    @Override
    public void onOptionSelected(int position) {
        final int offset = positionOffsets.get(position, 0);
        if (offset != 0) {
            // scrollBy is relative, so the current scroll is subtracted: a 1500px target seen from
            // 600px scrolls down 900px.
            recyclerView.scrollBy(0, offset - scrollOffset);
        } else {
            // Positions without a stored offset, such as 0 or any before the report loads, fall
            // back to a plain scroll to the adapter position.
            recyclerView.scrollToPosition(position);
        }
    }

    public void shareReport() {
        if (report == null) {
            ImageLoadUtils.showToast("分享参数不对！");
        } else {
            CYZSShareViewChooser.startType22Share(this, report.shareTitle, report.shareContent, report.shareLink,report.shareImage);
        }
    }

    public static void start(Context context, CollocationParams reportData) {
        Intent intent = new Intent(context, CollocationReportActivity.class);
        intent.putExtra("extra_test_data", reportData);
        context.startActivity(intent);
    }

    @Override
    public void goBack(View v) {
        Activity activity = ActivityStack.getInstance().getPreviousActivity();
        // The result screen is started only when the main activity exists and the previous
        // activity is present and is not a CollocationResultActivity; onBackPressed applies the
        // same test.
        if(!ActivityStack.getInstance().isMainActivityNull() && activity != null && !(activity instanceof CollocationResultActivity)){
            CollocationResultActivity.start(this);
        }
        super.goBack(v);
    }

    @Override
    public void onBackPressed() {
        Activity activity = ActivityStack.getInstance().getPreviousActivity();
        if(!ActivityStack.getInstance().isMainActivityNull() && activity != null && !(activity instanceof CollocationResultActivity)){
            CollocationResultActivity.start(this);
        }
        super.onBackPressed();
    }
}
