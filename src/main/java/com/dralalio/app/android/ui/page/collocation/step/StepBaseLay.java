/*
 * Base for the grid-based steps: each subclass supplies a step number, which is given to the grid
 * as its column count, and the base reads labels back out of the grid for
 * CollocationStepLay.collectAndValidate. Steps 2, 3 and 4 read one label through getSelectedValue,
 * and step 6 reads every label through getSelectedValues.
 */
package com.dralalio.app.android.ui.page.collocation.step;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.collocation.otherSelect.CollocationGridView;
import com.dralalio.app.android.ui.page.collocation.otherSelect.CollocationOption;

import java.util.ArrayList;

/**
 * 该类中包含grid，封装相关数据的获取
 */
public abstract class StepBaseLay extends FrameLayout {
    protected CollocationGridView gridView;

    public StepBaseLay(Context context) {
        super(context);
        initView(context);
    }

    public StepBaseLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StepBaseLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.collocation_step_base_lay, this);
        gridView = (CollocationGridView) v.findViewById(R.id.grid);
        // getStepType runs from the base constructor before subclass fields are set, so it must
        // return a value that needs no instance state; StepBodyLay, for example, passes 3.
        gridView.setColumnCount(getStepType());
    }

    /**
     * 获取单选结果
     *
     * @return “”表示未选择
     */
    public String getSelectedValue() {
        // Takes the label of the first item getItems returns; a null or empty list gives "", which
        // collectAndValidate treats as no choice.
        String selectedValue = "";
        ArrayList<CollocationOption> options = gridView.getItems();

        if (options != null && options.size() > 0) {
            selectedValue = options.get(0).label;
        }

        return selectedValue;
    }

    /**
     * 获取多选结果
     *
     */
    public ArrayList<String> getSelectedValues() {
        // Always returns a list, empty when getItems gives null or nothing, so callers can addAll
        // without a null check.
        ArrayList<String> selectedValues = null;
        ArrayList<CollocationOption> options = gridView.getItems();

        if (options != null && options.size() > 0) {
            selectedValues = new ArrayList<String>();
            for (int i=0; i<options.size(); i++)
                selectedValues.add(options.get(i).label);
        } else {
            selectedValues = new ArrayList<String>();
        }

        return selectedValues;
    }

    protected abstract int getStepType();

    public CollocationGridView getGridView() {
        return gridView;
    }
}
