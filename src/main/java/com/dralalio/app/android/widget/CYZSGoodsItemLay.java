/*
 * Shows one goods entry as a card by inflating a layout with an image, name, price, optional icon
 * tag and sold-out marker, then filling them from a goods object. Callers set options such as
 * width, ratio, image mode and the sold-out flag before calling setGoods or setModel. Most setters
 * only store a value, so a change shows up on the next bind. setGoods sizes the image before
 * loading it, then binds text, tag, sold-out state and a click listener given this view and the
 * goods.
 */
package com.dralalio.app.android.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.click.ValueCallback2;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 与商品模型相关的item
 */
public class CYZSGoodsItemLay extends FrameLayout {
    private CYZSImageRatio ratio;
    private FitImageView imageView;

    private TextView nameView, priceView;

    private ChuanyiTagView tagView;
    private View soldOutView;
    private boolean showSoldOut;

    int position;
    String source;
    Context context;
    private CYZSGoods goods;
    int columns;
    private int itemWidth;
    private int imageMode;
    ValueCallback2<String> callback;

    public CYZSGoodsItemLay(Context context) {
        super(context);
        init(context);
    }

    public CYZSGoodsItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CYZSGoodsItemLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CYZSGoodsItemLay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    /**
     * Every constructor calls this, so the child view fields are always set from the inflated
     * layout, which is attached directly to this frame.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.cyzs_goods_item_lay, this);
        imageView = (FitImageView) findViewById(R.id.image);
        nameView = (TextView) findViewById(R.id.txt_name);
        priceView = (TextView) findViewById(R.id.txt_price);
        tagView = (ChuanyiTagView) findViewById(R.id.chuanyi_tag);
        soldOutView = findViewById(R.id.txt_sold_out);
    }

    /**
     * Read only when binding; when false, the sold-out view keeps whatever visibility it already
     * had.
     */
    public void setShowSoldOut(boolean showSoldOut){
        this.showSoldOut = showSoldOut;
    }

    public void setPosition(int position, String source) {
        this.position = position;
        this.source = source;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setImageMode(int mode) {
        this.imageMode = mode;
    }

    public void setItemWidth(int width) {
        this.itemWidth = width;
    }

    public void setRatio(CYZSImageRatio ratio) {
        this.ratio = ratio;
    }

    /**
     * Unlike the other setters this applies at once, and it does nothing if either text view was
     * not found.
     */
    public void setTextGravity(int gravity) {
        if (priceView == null || nameView == null) {
            return;
        }
        priceView.setGravity(gravity);
        nameView.setGravity(gravity);
    }

    /**
     * Converts the model and binds it; a null conversion result leaves the view unchanged because
     * setGoods ignores null.
     */
    public void setModel(CYZSGGoodsModel model) {
        CYZSGoods goods = CYZSGGoodsModel.converToGoods(model);
        setGoods(goods);
    }

    public void setGoods(CYZSGoods goods) {
        // With null goods nothing is cleared, so the previous content stays shown.
        if (goods == null) {
            return;
        }
        this.goods = goods;
        // Sizing must come before the image load, and it may also write a ratio into the goods
        // object.
        updateImage();
        ImageLoadUtils.loadImageSized(goods.image, imageView, 400);
        nameView.setText(goods.name);
        priceView.setText(context.getResources().getString(R.string.good_price, goods.price));
        // The tag shows only when the shared icon map has an entry with non-empty icon text;
        // otherwise it is hidden so no earlier tag remains.
        CYZSIcon icon = AppContext.iconMap.get(goods.iconId);
        if (icon != null && !TextUtils.isEmpty(icon.icon)) {
            tagView.applyIconLayout(0, icon);
            tagView.setVisibility(VISIBLE);
        } else {
            tagView.setVisibility(GONE);
        }
        updateSoldOut();
        // Each bind installs a new listener that replaces the earlier one.
        setOnClickListener(new GoodsClickListener2(this, goods));
    }

    private void updateSoldOut() {
        if(!showSoldOut){
            return;
        }
        // Either flag is enough: isSoldOut true or buyStatus equal to 1.
        if(goods.isSoldOut || goods.buyStatus == 1){
            soldOutView.setVisibility(VISIBLE);
        }else{
            soldOutView.setVisibility(GONE);
        }
    }

    private void updateImage() {
        // Fallback is half of the screen width minus 5dp, e.g. a 1080 px screen at 3x density
        // gives (1080 - 15) / 2 = 532 px, kept for later binds.
        if (itemWidth <= 0) {
            itemWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(5)) / 2;
        }
        // An explicit usable ratio overrides the goods' own; otherwise the goods keeps its usable
        // ratio or falls back to 3:4.
        if (ratio == null || !ratio.isWHCanUse()) {
            if (goods.aspectRatio == null) {
                goods.aspectRatio = new CYZSImageRatio(3, 4);
            } else if (!goods.aspectRatio.isWHCanUse()) {
                goods.aspectRatio.setWHRatio(3, 4);
            }
        } else {
            goods.aspectRatio = ratio;
        }
        // Mode 2 sizes from the goods' raw width and height; any other mode uses the aspect ratio
        // chosen above.
        switch (imageMode) {
            case 2:
                imageView.setWidthFromRatio(itemWidth, goods.width, goods.height);
                break;
            default:
                imageView.setWidthFromRatio(itemWidth, goods.aspectRatio.width, goods.aspectRatio.height);
                break;
        }
    }

    public void setCallback(ValueCallback2<String> callback) {
        this.callback = callback;
    }
}
