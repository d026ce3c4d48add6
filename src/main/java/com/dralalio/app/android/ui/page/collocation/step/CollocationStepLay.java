/*
 * Hosts the six step views, shows one at a time and slides between them, while collecting each
 * step's input into one shared CollocationParams. Steps run in the order 3, 2, 4, 5, 6, 1:
 * getNextStep and getPrevStep walk that order, getStepView maps a number to its view, and nextStep
 * or previousStep update currentStep before the slide starts. Step 5 is set up from the values
 * collectAndValidate stored at steps 3 and 2, so those must be collected before moving forward.
 * Listeners in this package then hide the old view and ask the activity to refresh progress and
 * buttons.
 */
package com.dralalio.app.android.ui.page.collocation.step;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.collocation.CollocationActivity;
import com.dralalio.app.android.ui.page.collocation.CollocationParams;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.StringUtils;

/**
 * 封装全部步骤的容器，负责管理相关步骤及数据如何联动
 */
public class CollocationStepLay  extends FrameLayout{
    /** 步骤编号：1 基础信息，2 脸型，3 身形，4 肤色，5 StepShortLay，6 风格 */
    private int currentStep = -1;

    /** 封装了搭配流程的参数 */
    private CollocationParams params = new CollocationParams();

    /** 基础信息：年龄、身高、体重的选择 */
    private StepBasicInfoLay basicInfoLay;

    /** 脸型的选择 */
    private StepFaceLay faceLay;

    /** 身形的选择 */
    StepBodyLay bodyLay;

    /** 肤色的选择 */
    private StepSkinColorLay skinColorLay;

    /**
     * Step 5 view; nextStep fills it through selectItems, and collectAndValidate reads it back
     * into params.styleTags.
     */
    private StepShortLay shortLay;

    /** 风格的选择 */
    private StepStyleLay styleLay;

    /** 所在的Activity */
    CollocationActivity activity;

    /**
     * Every constructor inflates the same layout through initViews, so the step views exist
     * whichever constructor the inflater uses.
     */
    public CollocationStepLay(Context context) {
        super(context);
        initViews(context);
    }

    public CollocationStepLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CollocationStepLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context){
        // The context must be a CollocationActivity or the cast throws; the slide listeners reach
        // the activity through this field.
        activity = (CollocationActivity)context;
        View v = LayoutInflater.from(context).inflate(R.layout.collocation_step_lay, this);

        basicInfoLay = (StepBasicInfoLay)v.findViewById(R.id.step_basic_info);
        bodyLay = (StepBodyLay)v.findViewById(R.id.step_body);
        faceLay = (StepFaceLay)v.findViewById(R.id.step_face);
        skinColorLay = (StepSkinColorLay)v.findViewById(R.id.step_skin_color);
        shortLay = (StepShortLay)v.findViewById(R.id.step_short);
        styleLay = (StepStyleLay)v.findViewById(R.id.step_style);
    }

    /**
     * 进入下一步
     */
    public void nextStep(){
        // From currentStep -1 or step 1, getNextStep gives -1, getStepView returns null and
        // nothing changes; from step 3 it moves to 2.
        int newStep = getNextStep(currentStep);

        View fromView = getStepView(currentStep);
        View toView = getStepView(newStep);
        if (fromView == null || toView == null)
            return;

        // currentStep changes before the animation starts, so getCurrentStep already reports the
        // new step while the views are still sliding.
        currentStep = newStep;

        //进入步骤5时，根据所选的身形和脸型设置选项
        if (toView instanceof StepShortLay)
            ((StepShortLay)toView).selectItems(params.styleName, params.bodyShape);

        //动画
        animateForward(fromView, toView);
    }

    /**
     * 进入上一步
     */
    public void previousStep(){
        // getPrevStep walks the same order backwards, so at step 3 the call returns without
        // change, while step 1 goes back to 6.
        int newStep = getPrevStep(currentStep);

        View fromView = getStepView(currentStep);
        View toView = getStepView(newStep);
        if (fromView == null || toView == null)
            return;

        currentStep = newStep;

        //动画
        animateBackward(fromView, toView);
    }

    /**
     * 单纯的进入某一步，没有任何动画效果
     */
    public void setStep(int step){
        // Asking for the step already shown returns at once and leaves visibility as it is; any
        // other number first hides all six views, so a number outside 1 to 6 leaves none visible.
        if (currentStep == step)
            return;

        currentStep = step;

        basicInfoLay.setVisibility(View.GONE);
        bodyLay.setVisibility(View.GONE);
        faceLay.setVisibility(View.GONE);
        skinColorLay.setVisibility(View.GONE);
        shortLay.setVisibility(View.GONE);
        styleLay.setVisibility(View.GONE);

        switch (step){
            case 1:
                basicInfoLay.setVisibility(View.VISIBLE);
                break;

            case 3:
                bodyLay.setVisibility(View.VISIBLE);
                break;

            case 2:
                faceLay.setVisibility(View.VISIBLE);
                break;

            case 4:
                skinColorLay.setVisibility(View.VISIBLE);
                break;

            case 5:
                shortLay.setVisibility(View.VISIBLE);
                break;

            case 6:
                styleLay.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * Places the incoming view one container width to the right, slides the outgoing view left off
     * screen, then slides the incoming one in; the two 400 ms animators run one after the other,
     * 800 ms in all.
     */
    private void animateForward(final View fromView, final View toView){
        fromView.setVisibility(View.VISIBLE);
        toView.setVisibility(View.VISIBLE);
        toView.setTranslationX(getWidth());

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator o1 = ObjectAnimator.ofFloat(fromView, "translationX", 0, -getWidth()).setDuration(400);
        o1.setInterpolator(new AnticipateOvershootInterpolator());
        o1.addListener(new ForwardSlideEndListener(this));

        ObjectAnimator o2 = ObjectAnimator.ofFloat(toView, "translationX", getWidth(), 0).setDuration(400);
        o2.setInterpolator(new OvershootInterpolator());

        // before() chains the animators, so the incoming view waits off screen until the outgoing
        // one has finished.
        animatorSet.play(o1).before(o2);
        // The set's end listener hides fromView and resets its offset, so only toView stays
        // visible afterwards.
        animatorSet.addListener(new ForwardSetEndListener(this, fromView));

        animatorSet.start();
    }

    /**
     * Mirror of animateForward: the incoming view starts one width to the left and the outgoing
     * view leaves to the right.
     */
    private void animateBackward(final View fromView, final View toView){
        fromView.setVisibility(View.VISIBLE);
        toView.setVisibility(View.VISIBLE);
        toView.setTranslationX(-getWidth());

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator o1 = ObjectAnimator.ofFloat(fromView, "translationX", 0, getWidth()).setDuration(400);
        o1.setInterpolator(new AnticipateOvershootInterpolator());
        o1.addListener(new BackwardSlideEndListener(this));

        ObjectAnimator o2 = ObjectAnimator.ofFloat(toView, "translationX", -getWidth(), 0).setDuration(400);
        o2.setInterpolator(new OvershootInterpolator());

        animatorSet.play(o1).before(o2);
        animatorSet.addListener(new BackwardSetEndListener(this, fromView));

        animatorSet.start();
    }

    /**
     * 获取当前步骤中用户输入的数据，并校验
     *
     * @return 是否有效
     */
    public boolean collectAndValidate(boolean needSelected){
        // Each case copies the current step's input into params before judging it, and with
        // needSelected false a blank selection still passes. For example, an unselected body grid
        // gives "", which is blank, so with needSelected true the toast shows and false is
        // returned.
        boolean validate = false;

        switch (currentStep){
            case 1:
                params.age = basicInfoLay.getAge();
                params.height = basicInfoLay.getHeightValue();
                params.weight = basicInfoLay.getWeight();
                validate = true;
                break;

            case 3:
                // Step 3 stores into styleName and step 2 into bodyShape; nextStep passes both
                // fields to the step 5 view.
                params.styleName = bodyLay.getSelectedValue();
                validate = !needSelected || !StringUtils.isBlank(params.styleName);
                if (!validate)
                    ImageLoadUtils.showToast("请选择您的身形");
                break;

            case 2:
                params.bodyShape = faceLay.getSelectedValue();
                validate = !needSelected || !StringUtils.isBlank(params.bodyShape);
                if (!validate)
                    ImageLoadUtils.showToast("请选择您的脸型");
                break;

            case 4:
                params.occasion = skinColorLay.getSelectedValue();
                validate = !needSelected || !StringUtils.isBlank(params.occasion);
                if (!validate)
                    ImageLoadUtils.showToast("请选择您的肤色");
                break;

            case 5:
                validate = true;
                // Clearing first makes the list hold only the latest selection, however often the
                // step is collected.
                params.styleTags.clear();
                params.styleTags.addAll(shortLay.getSelectedItems());
                break;

            case 6:
                validate = true;
                params.seasonTags.clear();
                params.seasonTags.addAll(styleLay.getSelectedValues());
                break;

            default:
                // Before any step is shown (currentStep -1), nothing is read and the result is
                // true.
                validate = true;
                break;
        }

        return validate;
    }

    /**
     * Returns -1 for step 1 and for any number outside the sequence, which makes nextStep do
     * nothing.
     */
    private int getNextStep(int step){
        int newStep = -1;
        switch (step){
            case 3:
                newStep = 2;
                break;

            case 2:
                newStep = 4;
                break;

            case 4:
                newStep = 5;
                break;

            case 5:
                newStep = 6;
                break;

            case 6:
                newStep = 1;
                break;
        }

        return newStep;
    }

    /**
     * Returns -1 for step 3, the first in the sequence, and for unknown numbers.
     */
    private int getPrevStep(int step){
        int newStep = -1;
        switch (step){
            case 2:
                newStep = 3;
                break;

            case 4:
                newStep = 2;
                break;

            case 5:
                newStep = 4;
                break;

            case 6:
                newStep = 5;
                break;

            case 1:
                newStep = 6;
                break;
        }

        return newStep;
    }

    /**
     * Returns null for numbers outside 1 to 6; nextStep and previousStep stop on that null.
     */
    private View getStepView(int step){
        View v = null;

        switch (step){
            case 1:
                v = basicInfoLay;
                break;

            case 3:
                v = bodyLay;
                break;

            case 2:
                v = faceLay;
                break;

            case 4:
                v = skinColorLay;
                break;

            case 5:
                v = shortLay;
                break;

            case 6:
                v = styleLay;
                break;
        }

        return v;
    }

    public int getCurrentStep(){
        return currentStep;
    }

    /**
     * 获取封装好的参数
     */
    public CollocationParams getParams() {
        // Returns the same instance that collectAndValidate keeps changing, not a copy.
        return params;
    }

    public StepBodyLay getBodyLay() {
        return bodyLay;
    }

    /**
     * 直接显示“身形”步骤，并调整其间距
     */
    public void showBodyStep(){
        // The spacing adjustment runs even when step 3 was already showing, since setStep only
        // skips the visibility change.
        setStep(3);
        adjustBodySpacing();
    }

    /**
     * 身形网格有数据时，在绘制前将其纵向间距调整为均等
     */
    private void adjustBodySpacing(){
        // With no adapter or an empty one there is no first child to measure, so no listener is
        // added.
        if (bodyLay == null
                || bodyLay.getGridView().getAdapter() == null
                || bodyLay.getGridView().getAdapter().getCount() == 0)
            return;

        // The listener is added to bodyLay's tree observer and removes itself from that same
        // observer once the spacing is set.
        bodyLay.getViewTreeObserver().addOnPreDrawListener(new BodySpacingListener(this));
    }

}
