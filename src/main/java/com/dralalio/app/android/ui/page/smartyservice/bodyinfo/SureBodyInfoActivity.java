/*
 * Screen where the user checks and edits stored body information. onCreate binds the views and
 * builds the tag code map before it requests the data. applyModel fills three number wheels, three
 * image grids and a selectable tag grid from a SureBodyInfoModel. saveBodyInfo reads the current
 * selections back and posts them through CustomSuitController with a SubmitCallback.
 */
package com.dralalio.app.android.ui.page.smartyservice.bodyinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.CustomSuitController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.collocation.baseSelect.AgeWheelSelect;
import com.dralalio.app.android.ui.page.collocation.baseSelect.HeightWheelSelect;
import com.dralalio.app.android.ui.page.collocation.baseSelect.WeightWheelSelect;
import com.dralalio.app.android.ui.page.collocation.otherSelect.CollocationTag;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SureBodyInfoActivity extends BaseActivity {
    /**
     * Maps each tag label to the code kept with it; a LinkedHashMap is used so the grid lists tags
     * in insertion order.
     */
    private Map<String, String> weaknessCodes;
    private ScrollView scrollView;
    private AgeWheelSelect ageSelect;
    private HeightWheelSelect heightSelect;
    private WeightWheelSelect weightSelect;
    private SureBodyInfoGridView bodyTypeGrid;
    private SureBodyInfoGridView faceShapeGrid;
    private SureBodyInfoGridView colorGrid;
    GridView weaknessGrid;
    private View submitButton;
    View progressView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sure_body_info_lay);
        bindViews();
        // This must run before any model is applied, because the tag grid items are built by
        // iterating this map.
        initWeaknessCodes();
        // The request comes last so the bound views and the map are ready for whatever the
        // callback does with this activity.
        loadBodyInfo();
    }

    private void loadBodyInfo() {
        this.progressView.setVisibility(View.GONE);
        showLoading();
        CustomSuitController.getInstance(this).getBodyInfo(new BodyInfoLoadCallback(this));
    }

    private void initWeaknessCodes() {
        this.weaknessCodes = new LinkedHashMap<>();
        // Labels are matched exactly against the strings in the loaded model to decide which tags
        // start selected; two labels share code 7.
        this.weaknessCodes.put("\u8138\u5927", "1");
        this.weaknessCodes.put("\u80a9\u5bbd", "2");
        this.weaknessCodes.put("\u80f3\u818a\u7c97", "3");
        this.weaknessCodes.put("\u5c0f\u809a\u8169", "4");
        this.weaknessCodes.put("\u5c0f\u7c97\u817f", "5");
        this.weaknessCodes.put("\u8116\u5b50\u7c97", "6");
        this.weaknessCodes.put("\u5e73\u80f8", "7");
        this.weaknessCodes.put("\u5927\u80f8", "7");
        this.weaknessCodes.put("PP\u5927", "8");
        this.weaknessCodes.put("\u5c0f\u77ed\u817f", "9");
    }

    private void bindViews() {
        this.scrollView = (ScrollView) findViewById(R.id.scrollView);
        this.ageSelect = (AgeWheelSelect) findViewById(R.id.ageSelect);
        this.heightSelect = (HeightWheelSelect) findViewById(R.id.heightSelect);
        this.weightSelect = (WeightWheelSelect) findViewById(R.id.weightSelect);
        this.bodyTypeGrid = (SureBodyInfoGridView) findViewById(R.id.body_type);
        this.faceShapeGrid = (SureBodyInfoGridView) findViewById(R.id.face_shape);
        this.colorGrid = (SureBodyInfoGridView) findViewById(R.id.color);
        this.weaknessGrid = (GridView) findViewById(R.id.weakness);
        this.submitButton = findViewById(R.id.submit);
        this.progressView = findViewById(R.id.progressView);
        ((TextView) findViewById(R.id.title)).setText("\u8bf7\u786e\u8ba4\u8eab\u6750\u4fe1\u606f");
        this.submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    void applyModel(SureBodyInfoModel sureBodyInfoModel) {
        this.ageSelect.setValueWithOffset(sureBodyInfoModel.age);
        this.weightSelect.setValueWithOffset(sureBodyInfoModel.weight);
        this.heightSelect.setValueWithOffset(sureBodyInfoModel.height);
        // The first argument selects the option set in SureBodyInfoGridView: 1 body type, 2 face
        // shape, 3 color; the string preselects the option whose label equals it.
        this.bodyTypeGrid.setItems(1, sureBodyInfoModel.bodyType);
        this.faceShapeGrid.setItems(2, sureBodyInfoModel.faceShape);
        this.colorGrid.setItems(3, sureBodyInfoModel.color);
        List<CollocationTag> buildWeaknessItems = buildWeaknessItems(sureBodyInfoModel.weaknesses);
        // Spacing and padding are given in dp and converted so they scale with screen density.
        this.weaknessGrid.setVerticalSpacing(ScreenUtils.dpToPx(20.0f));
        this.weaknessGrid.setPadding(ScreenUtils.dpToPx(10.0f), ScreenUtils.dpToPx(18.0f), ScreenUtils.dpToPx(10.0f), 0);
        this.weaknessGrid.setAdapter(new SelectableTagAdapter(this, buildWeaknessItems));
        this.weaknessGrid.setOnItemClickListener(new ListItemClickListener(this));
        // Scrolls back to the top after refilling so the form is shown from its first field.
        this.scrollView.smoothScrollTo(0, 0);
    }

    private List<CollocationTag> buildWeaknessItems(List<String> list) {
        List<CollocationTag> arrayList = new ArrayList<>();
        // A null list from the model is treated as empty, so every tag starts unselected.
        if (list == null) {
            list = new ArrayList<>();
        }
        // One tag is made per map entry, in map order, and it is selected when its label is in the
        // list; a list holding only the second label gives ten tags with only the second selected,
        // and labels not in the map are ignored.
        for (String weakness : this.weaknessCodes.keySet()) {
            arrayList.add(new CollocationTag(weakness, list.contains(weakness), this.weaknessCodes.get(weakness)));
        }
        return arrayList;
    }

    final void saveBodyInfo() {
        // Requires applyModel to have run first, since it installs the SelectableTagAdapter read
        // here.
        SelectableTagAdapter selectableTagAdapter = (SelectableTagAdapter) this.weaknessGrid.getAdapter();
        List<String> arrayList = new ArrayList<>();
        // Collects the name of each selected tag, in the order of the adapter's selection list.
        for (int i = 0; i < selectableTagAdapter.selectedItems.size(); i++) {
            arrayList.add(selectableTagAdapter.selectedItems.get(i).name);
        }
        showLoading();
        // The argument order is age, height, weight, then face shape, body type and color; a grid
        // with no selection contributes an empty string.
        CustomSuitController.getInstance(this).postBodyInfo(this.ageSelect.getValue(), this.heightSelect.getValue(), this.weightSelect.getValue(), this.faceShapeGrid.getSelectedValue(), this.bodyTypeGrid.getSelectedValue(), this.colorGrid.getSelectedValue(), arrayList, new SubmitCallback(this));
    }

    @Override
    protected String getPageUrlPath() {
        return "smartServiceSureBodyInfo";
    }

    /**
     * Needs no extras, because the screen fetches its data in onCreate.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SureBodyInfoActivity.class));
    }
}
