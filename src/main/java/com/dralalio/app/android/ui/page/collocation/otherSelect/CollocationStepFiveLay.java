/*
 * Fifth-step picker of body-concern options, laid out in two RelativeLayout columns. setShapes
 * rebuilds everything only when the body or face shape string has changed. buildItems drops or
 * preselects options based on those strings; each option gets a CollocationStepFiveItemLay tagged
 * "fiveItem_" plus its label and its own StepFiveItemClickListener, and the preselected ones seed
 * selectedItems. The listener then edits selectedItems through removeItem and finds other item
 * views by tag under root, and getSelectedNames reads the labels back.
 */
package com.dralalio.app.android.ui.page.collocation.otherSelect;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

/**
 * Describe: 穿搭定制 -> 选择 -> 第五步选项
 */
public class CollocationStepFiveLay extends FrameLayout {
    /**
     * Package-private so StepFiveItemClickListener can look up other item views by tag beneath it.
     */
    View root;

    private RelativeLayout leftColumn;
    private RelativeLayout rightColumn;

    /**
     * These hold the last shapes applied, and setShapes compares against them to skip redundant
     * rebuilds. Both start null, so a first call with two null shapes builds nothing.
     */
    private String bodyShape;  //身材
    private String faceShape;  //脸型

    /**
     * Starts with the options selected by default, then kept in click order by
     * StepFiveItemClickListener.
     */
    ArrayList<StepFiveOption> selectedItems = new ArrayList<StepFiveOption>();

    public CollocationStepFiveLay(Context context) {
        super(context);
        initViews();
    }

    public CollocationStepFiveLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CollocationStepFiveLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        root = LayoutInflater.from(getContext()).inflate(R.layout.collocation_stepfive_lay, this);
        leftColumn = (RelativeLayout) root.findViewById(R.id.collocation_stepfive_left);
        rightColumn = (RelativeLayout) root.findViewById(R.id.collocation_stepfive_right);
    }

    public void setShapes(String bodyShape, String faceShape) {
        if(TextUtils.equals(bodyShape, this.bodyShape) && TextUtils.equals(faceShape, this.faceShape)){ //身材、脸型没发生改变
            return;
        }

        this.bodyShape = bodyShape;
        this.faceShape = faceShape;

        ArrayList<StepFiveOption> items = buildItems(bodyShape, faceShape);

        // A real change discards the old selection and views entirely. Choices made on the
        // previous set are lost, and only the new set's defaults end up selected.
        selectedItems.clear();
        leftColumn.removeAllViews();
        rightColumn.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            StepFiveOption option = items.get(i);
            final CollocationStepFiveItemLay itemLay = new CollocationStepFiveItemLay(getContext());
            // The click listener uses this tag to find the view of an option it deselects.
            // findViewWithTag returns the first match, so labels need to be unique for that
            // lookup.
            itemLay.setTag("fiveItem_" + option.label);
            itemLay.bind(option);
            // An option that starts selected counts as chosen, as a clicked one does.
            if (option.selected) selectedItems.add(option);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // -1 is RelativeLayout.TRUE, so first-column items align to the right edge of their
            // column.
            if (option.column == 0) lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            lp.setMargins(option.marginLeft, option.marginTop, option.marginRight, option.marginRight);
            itemLay.setOnClickListener(new StepFiveItemClickListener(this, itemLay));
            if (option.column == 0) {
                leftColumn.addView(itemLay, lp);
            } else {
                rightColumn.addView(itemLay, lp);
            }
        }
    }

    /**
     * Which options exist and which start selected depends on the shapes: 瓜子脸 drops 脸大, 梨形 drops
     * 肩宽 and preselects PP大, 倒三角 preselects 肩宽 and drops PP大, 沙漏形 drops 小肚腩, and 苹果形 preselects
     * it. For example, bodyShape 梨形 with faceShape 圆脸 yields nine options, four in the first
     * column and five in the second, with only PP大 selected.
     */
    private ArrayList<StepFiveOption> buildItems(String bodyShape, String faceShape) {
        ArrayList<StepFiveOption> items = new ArrayList<StepFiveOption>();

        // 第一列
        if (!TextUtils.equals(faceShape, "瓜子脸")) { //脸大
            items.add(new StepFiveOption("脸大", 0, false, "1",0, ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(6), 0, ScreenUtils.dpToPx(136),ScreenUtils.dpToPx(15.5f),R.drawable.icon_stepfive_options_pomianda, 1));
        }

        if (!TextUtils.equals(bodyShape, "梨形")) { //肩宽
            boolean selectedByDefault = TextUtils.equals(bodyShape, "倒三角");
            items.add(new StepFiveOption("肩宽", 0, selectedByDefault, "2",0, ScreenUtils.dpToPx(29), ScreenUtils.dpToPx(55), 0,ScreenUtils.dpToPx(108.5f),ScreenUtils.dpToPx(3.5f), R.drawable.icon_stepfive_options_jiankuan, 2));
        }
        items.add(new StepFiveOption("胳膊粗", 0, false,"3",0, ScreenUtils.dpToPx(32), ScreenUtils.dpToPx(93), 0,ScreenUtils.dpToPx(105.5f),ScreenUtils.dpToPx(10.5f), R.drawable.icon_stepfive_options_gebozi, 2));
        if (!TextUtils.equals(bodyShape, "沙漏形")) { //小肚腩
            boolean selectedByDefault = TextUtils.equals(bodyShape, "苹果形");
            items.add(new StepFiveOption("小肚腩", 0, selectedByDefault, "4",0, ScreenUtils.dpToPx(12), ScreenUtils.dpToPx(141), 0,ScreenUtils.dpToPx(125.5f),ScreenUtils.dpToPx(13), R.drawable.icon_stepfive_options_tududu, 2));
        }
        items.add(new StepFiveOption("小粗腿", 0, false, "5",0, ScreenUtils.dpToPx(21), ScreenUtils.dpToPx(215), 0,ScreenUtils.dpToPx(116),ScreenUtils.dpToPx(28), R.drawable.icon_stepfive_options_cucu, 3));

        //第二列
        items.add(new StepFiveOption("脖子粗", 1, false,"6", ScreenUtils.dpToPx(3), 0, ScreenUtils.dpToPx(36), 0,ScreenUtils.dpToPx(146.5f),ScreenUtils.dpToPx(6.5f), R.drawable.icon_stepfive_options_bozicu, 1));
        items.add(new StepFiveOption("平胸", 1, false, "7", ScreenUtils.dpToPx(16), 0, ScreenUtils.dpToPx(74), 0,ScreenUtils.dpToPx(120),ScreenUtils.dpToPx(10), R.drawable.icon_stepfive_options_bamuzi, 1));
        items.add(new StepFiveOption("大胸", 1, false, "7", ScreenUtils.dpToPx(17.5f), 0, ScreenUtils.dpToPx(107), 0,ScreenUtils.dpToPx(117.5f),ScreenUtils.dpToPx(23.5f), R.drawable.icon_stepfive_options_biaofei, 3));

        if (!TextUtils.equals(bodyShape, "倒三角")) { //pp大
            boolean selectedByDefault = TextUtils.equals(bodyShape, "梨形");
            items.add(new StepFiveOption("PP大", 1, selectedByDefault, "8", ScreenUtils.dpToPx(17), 0, ScreenUtils.dpToPx(162), 0,ScreenUtils.dpToPx(121),ScreenUtils.dpToPx(7), R.drawable.icon_stepfive_options_pongpong, 2));
        }

        items.add(new StepFiveOption("小短腿", 1, false, "9", ScreenUtils.dpToPx(18), 0, ScreenUtils.dpToPx(279), 0,ScreenUtils.dpToPx(130),ScreenUtils.dpToPx(19), R.drawable.icon_stepfive_options_duantui, 3));

        return items;
    }

    /**
     * 从列表中删除option
     */
    public StepFiveOption removeItem(ArrayList<StepFiveOption> items, StepFiveOption option) {
        // A linear scan using option.equals; it removes and returns the first match, or returns
        // null, and changes the list in place.
        for (int i = 0; i < items.size(); i++) {
            if (option.equals(items.get(i))) {
                return items.remove(i);
            }
        }
        return null;
    }

    /**
     * 获取选中的名字列表
     */
    public ArrayList<String> getSelectedNames() {
        ArrayList<String> names = new ArrayList<String>();
        // Returns an empty list, never null, when nothing is chosen.
        for(int i = 0;i < selectedItems.size();i ++){
            names.add(selectedItems.get(i).label);
        }
        return names;
    }
}
