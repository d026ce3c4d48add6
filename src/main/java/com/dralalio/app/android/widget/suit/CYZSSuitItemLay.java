/*
 * Card view for one suit. It inflates item_d_purse_s_suit into itself, and bind fills the image,
 * price, goods and collect counts, collect state and icon tag from a CYZSGSuitModel. bind also
 * attaches the collect and detail click listeners. Those listeners read the source fields and the
 * two callbacks at click time, so setSource and the setters work before or after bind.
 * updateDiscount and the goods-count label both drive the same tag view, so whichever runs last
 * decides its visibility.
 */
package com.dralalio.app.android.widget.suit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.bean.TimeLimitDiscount;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.StringUtils;

public class CYZSSuitItemLay extends FrameLayout {

    private TextView titleView;
    private FitImageView pictureView;
    private TextView priceView;
    private TextView goodsCountView;
    /**
     * Package-visible so CollectClickListener can hand these views to the collect toggle.
     */
    ImageView collectIcon;
    TextView collectCountView;
    private View collectButton;
    private View dividerView;
    private TextView tagView;
    private ChuanyiTagView iconTagView;
    private TextView discountView;
    int sourceType;//商品资源类型
    String sourcePage;//来源页面
    /**
     * Defaults to false; while false, both label updaters keep the tag view hidden.
     */
    private boolean showGoodsCountLabel;//是否显示有几件商品
    private boolean showTagLabel;//是否显示likeu标签
    /**
     * Cached on the first bind; 0 means not yet computed.
     */
    private int imageWidth;
    /**
     * Receives the model's extra id after the detail page is opened.
     */
    ResultCallback<String> extraIdCallback;
    /**
     * Receives the model's collect state after each toggle.
     */
    ResultCallback<Boolean> collectCallback;

    public CYZSSuitItemLay(Context paramContext) {
        super(paramContext);
        initViews();
    }

    public CYZSSuitItemLay(Context paramContext,
                           AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initViews();
    }

    public CYZSSuitItemLay(Context paramContext,
                           AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_d_purse_s_suit, this);
        titleView = (TextView) findViewById(R.id.title);
        tagView = (TextView) findViewById(R.id.tag);
        pictureView = (FitImageView) findViewById(R.id.picture);
        iconTagView = (ChuanyiTagView) findViewById(R.id.icon_tag_view);
        collectButton = findViewById(R.id.collect_btn);
        collectIcon = (ImageView) findViewById(R.id.collect_icon);
        collectCountView = (TextView) findViewById(R.id.collect_count);
        goodsCountView = (TextView) findViewById(R.id.goods_count);
        dividerView = findViewById(R.id.goods_count_divider);
        discountView = (TextView) findViewById(R.id.limited_time_discount_sale_tagview);
        priceView = (TextView) findViewById(R.id.price);
    }

    public void setSource(int sourceType, String sourcePage) {
        this.sourceType = sourceType;
        this.sourcePage = sourcePage;
    }

    public void updateDiscount(TimeLimitDiscount timeLimitDiscount) {

        if (timeLimitDiscount == null) {
            discountView.setVisibility(View.GONE);
            return;
        }

        // Scales the stored value by 0.1; e.g. 85 gives 8.5. Only results strictly between 0 and
        // 10 are shown, so 0 and 100 hide the view.
        double discountNum = timeLimitDiscount.discount * 0.1;

        if (!(discountNum > 0 && discountNum < 10)) {
            discountView.setVisibility(View.GONE);
            return;
        }

        discountView.setVisibility(View.VISIBLE);


        // A result containing ".0" loses its last two characters, so "8.0" becomes "8" while "8.5"
        // is kept.
        String discount = StringUtils.roundDecimal(discountNum, 1);
        if (discount.contains(".0")) {
            discount = discount.substring(0, discount.length() - 2);
        }

        // The discount shows only once it has started (startTimeLeft 0) and before it ends
        // (endTimeLeft > 0), and then the tag label gives way. Otherwise the discount hides and
        // the label may show.
        if (timeLimitDiscount != null && timeLimitDiscount.startTimeLeft == 0L && timeLimitDiscount.endTimeLeft > 0L) {
            discountView.setText("搭配购 " + discount + " 折");
            discountView.setVisibility(View.VISIBLE);
            setLabelVisibility(View.GONE);
        } else {
            discountView.setVisibility(View.GONE);
            setLabelVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the requested visibility only when showTagLabel is set; otherwise the tag stays
     * hidden.
     */
    private void setLabelVisibility(int visibility) {
        if (!showTagLabel) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(visibility);
        }
    }

    public void bind(final CYZSGSuitModel model) {
        adjustImageSize();
        ImageLoadUtils.loadImageSized(model.image, pictureView, 400);
        goodsCountView.setText(model.goodsCount + "件商品");
        // A count of zero keeps the label's space (INVISIBLE) instead of collapsing it.
        goodsCountView.setVisibility(model.goodsCount == 0 ? View.INVISIBLE : View.VISIBLE);
        priceView.setText(getContext().getResources().getString(R.string.dpyx_price, model.price));
        collectCountView.setText(String.valueOf(model.collectCount));
        collectIcon.setImageResource(model.isCollect() ? R.drawable.icon_cyzs_gsuit_collect_selected : R.drawable.icon_cyzs_gsuit_collect_normal);
        // New listeners are made on each bind and capture this model, so a reused card acts on the
        // model it was last bound to.
        collectButton.setOnClickListener(new CollectClickListener(this, model));
        updateGoodsLabel(model);
        updateIcon(model);
        setOnClickListener(new DetailClickListener(this, model));
    }

    private void updateGoodsLabel(final CYZSGSuitModel model) {
        if (!showGoodsCountLabel) {
            tagView.setVisibility(View.GONE);
        } else {
            // With the flag on, the tag shows only for suits with zero goods.
            tagView.setVisibility(model.goodsCount == 0 ? View.VISIBLE : View.GONE);
        }
    }


    private void updateIcon(final CYZSGSuitModel model) {
        // Looks up the model's iconId in the app-wide icon map; a missing icon or one with empty
        // text hides the tag view.
        CYZSIcon icon = AppContext.icons.get(model.iconId);
        if (icon != null && !TextUtils.isEmpty(icon.icon)) {
            iconTagView.applyIconLayout(0, icon);
            iconTagView.setVisibility(View.VISIBLE);
        } else {
            iconTagView.setVisibility(View.GONE);
        }
    }

    private void adjustImageSize() {
        if (imageWidth == 0) {
            // Half the screen width left after the gap between two suits, minus one page gap; e.g.
            // 1080 px, 20 px and 30 px give (1080 − 20) / 2 − 30 = 500. It is computed once, so
            // later screen width changes are not applied.
            imageWidth = (AppContext.mScreenWidth - getResources().getDimensionPixelSize(R.dimen.gapBetweenTwoSuit)) / 2 - getResources().getDimensionPixelSize(R.dimen.page_gap);
        }
        pictureView.setWidthFromRatio(imageWidth, 3, 4);
    }

    public void setExtraIdCallback(ResultCallback<String> extraIdCallback) {
        this.extraIdCallback = extraIdCallback;
    }

    public void setCollectCallback(ResultCallback<Boolean> collectCallback) {
        this.collectCallback = collectCallback;
    }
}
