/*
 * A card that shows either a goods item or a banner from one inflated layout, switching between a
 * goods container and a banner container. setGoods fills the image, title, price, icon tag,
 * sold-out mask and activity tag, and installs a click listener. setBanner shows only the banner
 * image and title. The setters for ratio, width, image style, sold-out flag and source take effect
 * on the next bind or click, so they are called first. setTimeLimitDiscount reuses the activity
 * tag view and needs goods to be present, so it must follow setGoods.
 */
package com.dralalio.app.android.widget.goodswidget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSBanner;
import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.bean.TimeLimitDiscount;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.StringUtils;

public class CYZSGoodsItemLay extends FrameLayout {
    Context context;
    private FitImageView imageView;
    private TextView titleView;
    private TextView priceView;
    private TextView activityTagView;
    private ChuanyiTagView iconTagView;
    private LinearLayout goodsContainer;
    private LinearLayout bannerContainer;
    private TextView bannerTitleView;
    private View soldOutView;
    private CYZSImageRatio imageRatio;
    private CYZSGoods goods;
    private int imageWidth;
    /**
     * False by default, so the sold-out mask is left untouched unless setShowSoldOut(true) is
     * called.
     */
    private boolean showSoldOut;
    int position;
    String tag;
    /**
     * Controls how updateImageSize picks the proportions: 2 uses the goods' own width and height,
     * and any other value uses aspectRatio.
     */
    private int imageStyle;
    ResultCallback<String> goodsIdListener;
    int sourceType;

    public CYZSGoodsItemLay(Context context) {
        super(context);
        initViews(context);
    }

    public CYZSGoodsItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CYZSGoodsItemLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CYZSGoodsItemLay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // getLayoutId is called from the constructor, so a subclass override runs before that
        // subclass's field initializers. The layout it returns must contain every id looked up
        // below.
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        imageView = (FitImageView) findViewById(R.id.img);
        titleView = (TextView) findViewById(R.id.item_name);
        priceView = (TextView) findViewById(R.id.item_price);
        iconTagView = (ChuanyiTagView) findViewById(R.id.item_tag);
        soldOutView = findViewById(R.id.iv_sold_out);
        activityTagView = (TextView) findViewById(R.id.item_activity_tag);
        goodsContainer = (LinearLayout) findViewById(R.id.item_goods_container);
        bannerContainer = (LinearLayout) findViewById(R.id.item_banner_container);
        bannerTitleView = (TextView) findViewById(R.id.item_banner_name);
    }

    protected int getLayoutId() {
        return R.layout.cyzs_goods_item;
    }

    public void setBanner(CYZSBanner banner) {
        // Sizing runs while goods may still be null; in that case updateImageSize stores an empty
        // CYZSGoods in this.goods. banner and banner.image must be non-null.
        updateImageSize();
        ImageLoadUtils.loadImageSized(banner.image.getImage(), imageView, 400);
        bannerTitleView.setText(banner.title);
        goodsContainer.setVisibility(GONE);
        bannerContainer.setVisibility(VISIBLE);
    }

    public void setShowSoldOut(boolean showSoldOut) {
        this.showSoldOut = showSoldOut;
    }

    public void setSource(int pos, String tag) {
        this.position = pos;
        this.tag = tag;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setImageStyle(int imageStyle) {
        this.imageStyle = imageStyle;
    }

    /**
     * A positive value overrides the computed width. Zero or a negative value means the width is
     * computed from the screen at the next sizing.
     */
    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageRatio(CYZSImageRatio imageRatio) {
        this.imageRatio = imageRatio;
    }

    public void setTextGravity(int gravity) {
        // The guard covers a layout from getLayoutId that lacks these views.
        if (priceView != null && titleView != null) {
            priceView.setGravity(gravity);
            titleView.setGravity(gravity);
        }
    }

    public void setTimeLimitDiscount(TimeLimitDiscount timeLimitDiscount){
        // Does nothing until goods is set, either by setGoods or by setBanner, which creates an
        // empty goods.
        if(goods==null){
            return;
        }
        // The discount applies only while it is running: already started (startTimeLeft 0), not
        // yet ended (endTimeLeft above 0), and with a price different from originPrice. Otherwise
        // the activity tag is hidden, which also hides any goods.activityTag that setGoods showed.
        if(timeLimitDiscount!=null && timeLimitDiscount.startTimeLeft==0
                && timeLimitDiscount.endTimeLeft>0  ){
            if(timeLimitDiscount.price!=goods.originPrice){
                updateDiscountTag(timeLimitDiscount);
            }else{
                activityTagView.setVisibility(GONE);
            }
        }else{
            activityTagView.setVisibility(GONE);
        }
    }

    private void updateDiscountTag(TimeLimitDiscount timeLimitDiscount){
        // The discount is given in tenths, to match the 折 label: a price of 79 with an originPrice
        // of 100 gives 7.9. A zero originPrice yields 0, which hides the tag.
        double discount = goods.originPrice!=0 ? timeLimitDiscount.price/goods.originPrice*10 : 0;
        // Values outside (0, 10) hide the tag, that is, a price at or above originPrice or a zero
        // result.
        if(discount>0 && discount<10){
            activityTagView.setVisibility(VISIBLE);
            String discountStr = StringUtils.roundDecimal(discount,1);
            // Drops a trailing zero decimal: a price of 80 with an originPrice of 100 gives 8.0,
            // and a rounded text of "8.0" loses its last two characters to become "8".
            if(discountStr.contains(".0")){
                discountStr = discountStr.substring(0,discountStr.length()-2);
            }
            activityTagView.setText("限时" + discountStr + "折");
        }else{
            activityTagView.setVisibility(GONE);
        }
    }

    public void setGoodsModel(CYZSGGoodsModel model) {
        setGoods(CYZSGGoodsModel.converToGoods(model));
    }

    public void setGoods(CYZSGoods goods) {
        if (goods == null) {
            return;
        } else {
            this.goods = goods;
            // Restores the goods view if setBanner switched to the banner container.
            if(goodsContainer.getVisibility()== GONE) {
                goodsContainer.setVisibility(VISIBLE);
                bannerContainer.setVisibility(GONE);
            }

            updateImageSize();
            ImageLoadUtils.loadImageSized(goods.image, imageView, 400);
            titleView.setText(goods.name);

            // Unlike the collection card, this passes the raw price to the goods_price format
            // string.
            priceView.setText(context.getResources().getString(R.string.goods_price, goods.price));

            // The tag shows only when AppContext.icons has a non-empty icon for goods.iconId;
            // otherwise it is hidden.
            CYZSIcon icon = AppContext.icons.get(goods.iconId);
            if (icon == null || TextUtils.isEmpty(icon.icon)) {
                iconTagView.setVisibility(ChuanyiTagView.GONE);
            } else {
                iconTagView.applyIconLayout(0, icon);
                iconTagView.setVisibility(ChuanyiTagView.VISIBLE);
            }
            updateSoldOutMask();

            // This overwrites any earlier discount label, so setTimeLimitDiscount has to be called
            // after setGoods.
            if(!TextUtils.isEmpty(goods.activityTag)) {
                activityTagView.setText(goods.activityTag);
                activityTagView.setVisibility(VISIBLE);
            } else {
                activityTagView.setVisibility(GONE);
            }

            // A new listener captures this goods. Position, tag, sourceType and goodsIdListener
            // are read from the view at click time.
            setOnClickListener(new GoodsItemClickListener(this, goods));
        }
    }

    private void updateSoldOutMask() {
        if(showSoldOut) {
            if(goods.isSoldOut || goods.buyStatus == 1)
                soldOutView.setVisibility(VISIBLE);
            else
                soldOutView.setVisibility(GONE);
        }
    }

    /**
     * 若有手动设置图片宽度则直接使用，否则会自动计算值
     */
    private void updateImageSize() {
        // Without a positive width from setImageWidth, the width is computed the same way as on
        // the collection card and cached in imageWidth.
        if(imageWidth<=0) {
            imageWidth = (AppContext.mScreenWidth - context.getResources().getDimensionPixelSize(R.dimen.dimen_12)) / 2 -
                    context.getResources().getDimensionPixelSize(R.dimen.dimen_10);
        }
        /**
         * 优先级：
         * 0、若有手动设置则直接使用
         * 1、取商品的宽高比
         * 2、若都无设置，默认使用3/4
         */
        if(goods==null) {
            // setBanner reaches this point with no goods bound, so an empty bean is created to
            // carry the ratio, and this.goods stays non-null afterwards.
            goods = new CYZSGoods();
        }
        // Priority: a usable manual ratio, then the goods' own ratio, then 3:4 set in place. After
        // this block aspectRatio is never null.
        if (imageRatio != null && imageRatio.isWHCanUse()) {
            goods.aspectRatio = imageRatio;
        } else {
            if (goods.aspectRatio == null) {
                goods.aspectRatio = new CYZSImageRatio(3, 4);
            } else if(!goods.aspectRatio.isWHCanUse()){
                goods.aspectRatio.setWHRatio(3,4);
            }
        }
        switch (imageStyle) {
            case 2:
                // Style 2 ignores aspectRatio and uses goods.width and goods.height directly, so
                // the bean must have those set.
                imageView.setWidthFromRatio(imageWidth, goods.width, goods.height);
                break;
            case 3:
                imageView.setWidthFromRatio(imageWidth, goods.aspectRatio.width, goods.aspectRatio.height);
                break;
            // Style 3 and every other value use the resolved aspectRatio.
            default:
                imageView.setWidthFromRatio(imageWidth, goods.aspectRatio.width, goods.aspectRatio.height);
                break;
        }
    }

    public FitImageView getImageView() {
        return imageView;
    }

    public void setGoodsIdListener(ResultCallback<String> goodsIdListener) {
        this.goodsIdListener = goodsIdListener;
    }

}
