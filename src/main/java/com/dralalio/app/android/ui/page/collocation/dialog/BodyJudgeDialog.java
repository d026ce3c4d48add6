/*
 * Collects four body measurements, checks each one, and asks CustomSuitController to judge the
 * body type. The measurements are saved in fields at submit time and written back into the inputs
 * when the views are built again. While the request runs, a loading overlay is added to the
 * content view. BodyJudgeResponseCallback hides the overlay on failure, and BodyJudgeTypeRunnable
 * dismisses the dialog when the result arrives. bindListeners uses submitView, so initViews must
 * run before onActivityCreated binds it.
 */
package com.dralalio.app.android.ui.page.collocation.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.CustomSuitController;
import com.dralalio.app.android.ui.LoadingDialog;
import com.dralalio.app.android.ui.dialog.BaseDialogStub;
import com.dralalio.app.android.utils.ImageLoadUtils;

public class BodyJudgeDialog extends BaseDialogStub {
    private EditText firstEdit;
    private EditText secondEdit;
    /**
     * Package-visible because ChestInputClickListener hides the keyboard for this field, which
     * holds the chest girth.
     */
    EditText thirdEdit;
    private EditText fourthEdit;
    private View submitView;

    /**
     * By their validation toasts, first is shoulder width, second waist, third chest and fourth
     * hip. Only submit() writes these fields, so the last submitted text survives when the views
     * are built again.
     */
    private String firstValue;
    private String secondValue;
    private String thirdValue;
    private String fourthValue;

    /**
     * Created lazily by showLoading and reused for later submissions.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.collocation_dialog_body_judge;
    }

    @Override
    protected void initViews(View view) {
        firstEdit = (EditText) view.findViewById(R.id.first_edit);
        secondEdit = (EditText) view.findViewById(R.id.second_edit);
        thirdEdit = (EditText) view.findViewById(R.id.third_edit);
        fourthEdit = (EditText) view.findViewById(R.id.fourth_edit);
        submitView = view.findViewById(R.id.submit_btn);
        // Restores the text from the last submit; before any submit the fields are null and the
        // inputs show nothing.
        fillInputs();
    }

    private void fillInputs() {
        firstEdit.setText(firstValue);
        secondEdit.setText(secondValue);
        fourthEdit.setText(fourthValue);
        thirdEdit.setText(thirdValue);

        // Focus goes to the shoulder field, with the cursor placed after any restored text.
        firstEdit.requestFocus();
        if (!TextUtils.isEmpty(firstValue)) {
            firstEdit.setSelection(firstValue.length());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindListeners();
    }

    /**
     * Forces the keyboard open while the dialog shows and pans the window instead of resizing it.
     */
    @Override
    protected int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
    }

    private void bindListeners() {
        backgroundView.setOnClickListener(new BodyJudgeBackgroundDismissListener(this));
        // The confirm button only hides the keyboard; submitting goes through submitView.
        contentView.findViewById(R.id.confirm_btn).setOnClickListener(new ChestInputClickListener(this));
        submitView.setOnClickListener(new BodyJudgeSubmitListener(this));
    }

    /**
     * Package-visible for BodyJudgeSubmitListener. It reads all four fields, and only if they pass
     * validation does it show the overlay and send the request.
     */
    final void submit() {
        firstValue = firstEdit.getText().toString();
        thirdValue = thirdEdit.getText().toString();
        secondValue = secondEdit.getText().toString();
        fourthValue = fourthEdit.getText().toString();

        if (validateInputs(firstValue, secondValue, thirdValue, fourthValue)) {
            showLoading();
            // The argument order is first, third, second, fourth, that is shoulder, chest, waist
            // and hip, which differs from the field numbering.
            CustomSuitController.getInstance(getActivity()).judgeBodyType(
                    Integer.parseInt(firstValue),
                    Integer.parseInt(thirdValue),
                    Integer.parseInt(secondValue),
                    Integer.parseInt(fourthValue),
                    new BodyJudgeResponseCallback(this));
        }
    }

    /**
     * Returns true only when every field passes. The first failing field gets a toast, the focus
     * and the keyboard, so each tap reports one problem. Empty checks run first, in the order
     * first, third, second, fourth, and range checks then follow in that same order.
     */
    private boolean validateInputs(String firstValue, String secondValue, String thirdValue, String fourthValue) {
        boolean validated = false;
        if (TextUtils.isEmpty(firstValue)) {
            ImageLoadUtils.showToast("肩宽输入有误，输入有效的数值才能帮您判断体型哦~");
            firstEdit.requestFocus();
            ImageLoadUtils.showSoftInput(getActivity(), firstEdit);
        } else if (TextUtils.isEmpty(thirdValue)) {
            ImageLoadUtils.showToast("胸围输入有误，输入有效的数值才能帮您判断体型哦~");
            thirdEdit.requestFocus();
            ImageLoadUtils.showSoftInput(getActivity(), thirdEdit);
        } else if (TextUtils.isEmpty(secondValue)) {
            ImageLoadUtils.showToast("腰围输入有误，输入有效的数值才能帮您判断体型哦~");
            secondEdit.requestFocus();
            ImageLoadUtils.showSoftInput(getActivity(), secondEdit);
        } else if (TextUtils.isEmpty(fourthValue)) {
            ImageLoadUtils.showToast("臀围输入有误，输入有效的数值才能帮您判断体型哦~");
            fourthEdit.requestFocus();
            ImageLoadUtils.showSoftInput(getActivity(), fourthEdit);
        } else if (Integer.parseInt(firstValue) > 10 && Integer.parseInt(firstValue) < 80){
            if (Integer.parseInt(thirdValue) > 10 && Integer.parseInt(thirdValue) < 200){
                if (Integer.parseInt(secondValue) > 10 && Integer.parseInt(secondValue) < 200){
                    if (Integer.parseInt(fourthValue) > 10 && Integer.parseInt(fourthValue) < 200){
                        validated = true;
                    }else{
                        ImageLoadUtils.showToast("臀围输入有误，输入有效的数值才能帮您判断体型哦~");
                        // A failed range check clears the field, while a failed empty check leaves
                        // the field as it is.
                        fourthEdit.setText("");
                        fourthEdit.requestFocus();
                        ImageLoadUtils.showSoftInput(getActivity(), fourthEdit);
                    }
                }else{
                    ImageLoadUtils.showToast("腰围输入有误，输入有效的数值才能帮您判断体型哦~");
                    secondEdit.setText("");
                    secondEdit.requestFocus();
                    ImageLoadUtils.showSoftInput(getActivity(), secondEdit);
                }
            }else{
                ImageLoadUtils.showToast("胸围输入有误，输入有效的数值才能帮您判断体型哦~");
                thirdEdit.setText("");
                thirdEdit.requestFocus();
                ImageLoadUtils.showSoftInput(getActivity(), thirdEdit);
            }
        } else {
            ImageLoadUtils.showToast("肩宽输入有误，输入有效的数值才能帮您判断体型哦~");
            firstEdit.setText("");
            firstEdit.requestFocus();
            ImageLoadUtils.showSoftInput(getActivity(), firstEdit);
        }
        return validated;
    }

    private void showLoading() {
        // Does nothing unless the fragment is added, visible or being removed.
        if (this.isAdded() || this.isVisible() || this.isRemoving()) {
            // Created once, sized to fill contentView, centered, and given the
            // LoadingClickListener, whose handler is empty.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);

                loadingDialog.setOnClickListener(new LoadingClickListener(this));

                contentView.addView(loadingDialog, params);
            }

            loadingDialog.setVisibility(View.VISIBLE);
            LoadingDialog dialog = loadingDialog;
            // If the overlay is a Dialog, it is shown through VdsAgent.showDialog; otherwise its
            // own show() is called.
            if (!((Object) dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) (Object) dialog);
            }
        }
    }

    /**
     * Package-visible for the response callback; does nothing if the overlay was never created.
     */
    final void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.hide();
            loadingDialog.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the overlay first, then dismisses while allowing state loss, so it does not throw if
     * the activity has already saved its state.
     */
    @Override
    public void dismiss() {
        hideLoading();
        super.dismissAllowingStateLoss();
    }
}
