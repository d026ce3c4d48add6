/*
 * Draws a 45dp user row in the cart with avatar, name, badge, label, price and one of three state
 * areas. bind() fills name, avatar and badge. It keeps the target id, type and name for the
 * SkuUserClickListener it attaches to the avatar. setState(int) picks which of the edit, selected
 * and sold-out areas shows. bindViews() applies selectState, initialized to 0, so a new row starts
 * with the edit area visible. The other setters each fill or toggle single views.
 */
package com.dralalio.app.android.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

public class SkuUserItemView extends LinearLayout {

    private CYZSDraweeView avatarView;
    private TextView nameText;
    private View editStateView;
    private View selectedStateView;
    private View soldOutStateView;
    private TextView priceText;
    private ImageView badgeIcon;
    private View dividerView;
    private LayoutInflater inflater;
    private boolean visibleFlag = true;
    private TextView labelText;
    private View lineView;
    /** 状态，取值见setState */
    private int selectState = 0;
    private View checkView;
    private View extraView;
    /**
     * Kept for the avatar click listener created in bind(), which receives this view.
     */
    String targetId;
    int targetType;
    String targetName;
    private ImageView checkIcon;
    /**
     * Last value given to setPrice, kept unrounded while the label shows the rounded text.
     */
    private double price;
    Context context;

    public SkuUserItemView(Context paramContext) {
        super(paramContext);
        init(paramContext);
    }

    public SkuUserItemView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        init(paramContext);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SkuUserItemView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        init(paramContext);
    }

    /**
     * Unlike the cart SKU row, the divider here has no side margins and the inflated row is fixed
     * at 45dp tall; the divider stays hidden until setDividerBackground().
     */
    private void init(Context paramContext) {
        context = paramContext;
        inflater = LayoutInflater.from(paramContext);
        setOrientation(VERTICAL);
        dividerView = new ImageView(paramContext);
        dividerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(1)));
        dividerView.setVisibility(GONE);
        View localView = inflater.inflate(R.layout.activity_cart_user_item, null);
        if (localView != null) {
            localView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(45)));
            addView(localView);
            addView(dividerView);
        }
        bindViews();
    }

    private void bindViews() {
        checkView = findViewById(R.id.check_layout);
        lineView = findViewById(R.id.vertical_line);
        checkIcon = (ImageView) findViewById(R.id.icon_select);
        avatarView = (CYZSDraweeView) findViewById(R.id.user_avatar);
        badgeIcon = (ImageView) findViewById(R.id.user_badge);
        nameText = (TextView) findViewById(R.id.user_name);
        selectedStateView = findViewById(R.id.selected_state);
        editStateView = findViewById(R.id.edit_state);
        priceText = (TextView) findViewById(R.id.sub_price);
        soldOutStateView = findViewById(R.id.empty_page);
        labelText = (TextView) findViewById(R.id.label);
        extraView = findViewById(R.id.extra);
        setState(selectState);
    }

    public void bind(String name, String url, int badge, String targetId, int targetType, String targetName) {
        nameText.setText(name);
        ImageLoadUtils.loadImage(url, avatarView);
        // Only badge value 1 shows the badge; any other value hides it.
        badgeIcon.setVisibility(badge == 1 ? View.VISIBLE : View.GONE);
        this.targetId = targetId;
        this.targetType = targetType;
        this.targetName = targetName;
        // A new listener is set on each bind, replacing the previous one.
        avatarView.setOnClickListener(new SkuUserClickListener(this));
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the name and line, so hiding them does not
     * shift the rest of the row.
     */
    public void setNameVisible(boolean paramBoolean) {
        nameText.setVisibility(paramBoolean ? View.VISIBLE : View.INVISIBLE);
        lineView.setVisibility(paramBoolean ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Each case shows one area and hides the other two: 0 edit, 1 selected, 2 sold out. Other
     * values change nothing, and selectState itself is not updated here.
     */
    public void setState(int state) {
        switch (state) {
            case 0:
                // 编辑状态
                selectedStateView.setVisibility(View.GONE);
                editStateView.setVisibility(View.VISIBLE);
                soldOutStateView.setVisibility(View.GONE);
                break;
            case 1:
                // 默认状态
                selectedStateView.setVisibility(View.VISIBLE);
                editStateView.setVisibility(View.GONE);
                soldOutStateView.setVisibility(View.GONE);
                break;
            case 2:
                // 售罄
                selectedStateView.setVisibility(View.GONE);
                editStateView.setVisibility(View.GONE);
                soldOutStateView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * paramInt goes straight to setTextColor, so it must be a color value, not a resource id.
     */
    public void setLabel(String paramString, int paramInt) {
        labelText.setText(paramString);
        labelText.setTextColor(paramInt);
    }

    public void setPrice(double paramDouble) {
        price = paramDouble;
        priceText.setText("￥" + StringUtils.roundDecimal(paramDouble, 2));
    }

    public void hideCheck() {
        checkIcon.setVisibility(View.GONE);
    }

    public void setDividerBackground(int paramInt) {
        dividerView.setBackgroundResource(paramInt);
        dividerView.setVisibility(VISIBLE);
    }

    public void setExtraVisible(boolean paramBoolean) {
        extraView.setVisibility(paramBoolean ? View.VISIBLE : View.GONE);
    }

}
