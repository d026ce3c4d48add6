/*
 * Horizontal number picker. It inflates a title, a unit label, a WheelView and two step buttons,
 * and fills the wheel with one string per integer from getMinValue() up to but not including
 * getMaxValue(). It highlights the selected entry through WheelAdapter. Subclasses override the
 * range, labels and default index. The step and selection listeners share wheelView and adapter,
 * which stay package-visible for them. Positions are list indexes, while getValue() returns the
 * number shown.
 */
package com.dralalio.app.android.ui.page.collocation.baseSelect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.collocation.widget.WheelView;

import java.util.ArrayList;

public class BaseWheelSelect extends FrameLayout {

    WheelView wheelView;

    private TextView titleView;
    private TextView unitView;

    WheelAdapter adapter;

    public BaseWheelSelect(Context context) {
        super(context);
        initView();
    }

    public BaseWheelSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseWheelSelect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private View increaseButton;
    private View decreaseButton;

    /**
     * Runs from every constructor before any subclass field initializer, so overridden getters
     * must not depend on subclass fields; the shown ones return constants.
     */
    protected void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.collocation_input_base, this);
        wheelView = ((WheelView) contentView.findViewById(R.id.wheel_value));

        titleView = (TextView) contentView.findViewById(R.id.text_title);
        unitView = (TextView) contentView.findViewById(R.id.text_unit);

        decreaseButton = contentView.findViewById(R.id.btn_decrease);
        increaseButton = contentView.findViewById(R.id.btn_increase);

        // 两端由不透明渐变到透明
        wheelView.setTopShadowColors(new int[]{0xfff5f5f5, 0x00f5f5f5});
        wheelView.setBottomShadowColors(new int[]{0xfff5f5f5, 0x00f5f5f5});
        wheelView.setOrientation(WheelView.HORIZONTAL);

        adapter = new WheelAdapter(getContext(), buildValueList());
        wheelView.setAdapter(adapter);

        // getDefaultValue() is a list index. The adapter's highlighted index is set alongside the
        // wheel position so that the two start out matching.
        wheelView.setSelection(getDefaultValue());
        adapter.setSelectedIndex(getDefaultValue());

        titleView.setText(getTitle());
        unitView.setText(getUnit());

        bindListeners();
    }

    private void bindListeners() {
        increaseButton.setOnClickListener(new IncreaseClickListener(this));
        decreaseButton.setOnClickListener(new DecreaseClickListener(this));
        wheelView.setOnItemSelectedListener(new WheelItemSelectedListener(this));
    }

    /**
     * The upper bound is exclusive, so 100 to 201 gives 101 entries. With this base class's min 0
     * and max 0 the loop never runs and the list is empty.
     */
    private ArrayList<String> buildValueList() {
        ArrayList<String> map = new ArrayList<String>();
        for (int i = getMinValue(); i < getMaxValue(); i++) {
            map.add(String.valueOf(i));
        }
        return map;
    }

    /**
     * 返回最小值
     * @return 值
     */
    public int getMinValue() {
        return 0;
    }

    /**
     * 返回最大值
     * @return 值
     */
    public int getMaxValue() {
        return 0;
    }

    /**
     * 返回标题
     * @return 标题
     */
    protected String getTitle() {
        return "";
    }

    /**
     * 返回单位
     * @return 单位字符串
     */
    protected String getUnit() {
        return "";
    }

    /**
     * 返回默认值
     * @return 默认值
     */
    protected int getDefaultValue() {
        return 0;
    }

    /**
     * Parses the selected string, so it returns the displayed number, not the position; for
     * example index 60 of the height list gives 160.
     */
    public int getValue() {
        return Integer.parseInt(wheelView.getSelectedItem().toString());
    }

    /**
     * Takes a list index, not a displayed value, and sets both the wheel position and the adapter
     * highlight; the subclasses' setValueWithOffset converts a value to an index first.
     */
    public void setValue(int value) {
        wheelView.setSelection(value);
        adapter.setSelectedIndex(value);
    }
}
