/*
 * Binds one goods item into a card that shows its image, name, price, icon tag, sold-out mask and
 * collect controls, and makes the card open the goods detail page. setGoods is the entry point. It
 * sizes and loads the image, fills the texts, refreshes the tag, mask and collect views, then
 * installs a click listener. The listener classes in this package read this view's package-private
 * fields when a click happens, so those fields must hold current values by then. setImageRatio
 * only takes effect if it is called before setGoods.
 */
package com.dralalio.app.android.widget.goodswidget;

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
import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.StringUtils;

public class CYZSGoodsCollectionItemLay extends FrameLayout {
    Context context;
    private FitImageView imageView;
    private ChuanyiTagView tagView;
    public TextView nameView;
    public TextView priceView;
    private View soldOutView;
    View collectButton;
    ImageView collectIcon;
    public TextView collectCountView;
    private CYZSImageRatio imageRatio;
    /**
     * The last goods bound. It stays null until setGoods gets a non-null value, and both click
     * listeners read it.
     */
    CYZSGoods goods;
    private int imageWidth;
    /**
     * True by default, so the sold-out mask is refreshed on every bind; this class has no setter
     * for it.
     */
    private boolean showSoldOut = true;
    int position;
    String tag;
    ResultCallback<String> goodsIdListener;
    int sourceType;

    public CYZSGoodsCollectionItemLay(Context context) {
        this(context, null);
    }

    public CYZSGoodsCollectionItemLay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CYZSGoodsCollectionItemLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.cyzs_goods_item2, this);
        imageView = (FitImageView) findViewById(R.id.img);
        nameView = (TextView) findViewById(R.id.item_name);
        priceView = (TextView) findViewById(R.id.item_price);
        tagView = (ChuanyiTagView) findViewById(R.id.item_tag);
        soldOutView = findViewById(R.id.iv_sold_out);
        collectButton = findViewById(R.id.collect_button);
        collectIcon = (ImageView) findViewById(R.id.collect_icon);
        collectCountView = (TextView) findViewById(R.id.tv_collection_goods_count);
    }

    public void setImageRatio(CYZSImageRatio imageRatio) {
        this.imageRatio = imageRatio;
    }

    public void setGoodsModel(CYZSGGoodsModel model) {
        setGoods(CYZSGGoodsModel.converToGoods(model));
    }

    public void setGoods(CYZSGoods goods) {
        // A null goods leaves the previous content, goods and listener in place.
        if (goods == null) {
            return;
        }
        this.goods = goods;
        // Sizing comes first because it may fill in goods.aspectRatio and then reads it. It writes
        // to the passed bean itself.
        updateImageSize();
        ImageLoadUtils.loadImageSized(goods.image, imageView, 400);
        nameView.setText(goods.name);
        priceView.setText(context.getResources().getString(R.string.goods_price, StringUtils.formatFixed(goods.price,0)));

        // The tag shows only when AppContext.icons has an entry for goods.iconId with a non-empty
        // icon string. Otherwise it is hidden, so a tag from an earlier bind does not stay
        // visible.
        CYZSIcon icon = AppContext.icons.get(goods.iconId);
        if (icon == null || TextUtils.isEmpty(icon.icon)) {
            tagView.setVisibility(ChuanyiTagView.GONE);
        } else {
            tagView.applyIconLayout(0, icon);
            tagView.setVisibility(ChuanyiTagView.VISIBLE);
        }
        updateSoldOutMask();

        updateCollectState();

        // Each bind sets a new listener that captures this goods. Position, tag and sourceType are
        // read from the view at click time.
        setOnClickListener(new CollectionItemClickListener(this, goods));
    }

    private void updateCollectState(){
        // The collect button is hidden here, while its icon, count text and toggle listener are
        // still set from the goods.
        collectButton.setVisibility(GONE);
        collectIcon.setImageResource(goods.isCollected ? R.mipmap.ic_goods_collected : R.mipmap.ic_goods_not_collected);
        collectCountView.setText(String.valueOf(goods.collectCount));
        collectButton.setOnClickListener(new CollectButtonClickListener(this));
    }

    private void updateSoldOutMask() {
        // When showSoldOut is false, the mask keeps whatever visibility it had. A buyStatus of 1
        // is treated the same as isSoldOut.
        if (showSoldOut) {
            if (goods.isSoldOut || goods.buyStatus == 1)
                soldOutView.setVisibility(VISIBLE);
            else
                soldOutView.setVisibility(GONE);
        }
    }

    private void updateImageSize() {
        // The width is computed once and cached: half of the screen width less dimen_12, minus
        // dimen_10. For example, a 1080 px screen with dimen_12 at 36 px and dimen_10 at 30 px
        // gives (1080 - 36) / 2 - 30 = 492, using integer division.
        if(imageWidth<=0) {
            imageWidth = (AppContext.mScreenWidth - getResources().getDimensionPixelSize(R.dimen.dimen_12)) / 2 -
                    getResources().getDimensionPixelSize(R.dimen.dimen_10);
        }
        /**
         * 优先级：
         * 0、若有手动设置则直接使用
         * 1、取商品的宽高比
         * 2、若都无设置，默认使用3/4
         */
        if (imageRatio != null && imageRatio.isWHCanUse()) {
            // A usable manual ratio replaces the goods' own ratio on the bean, so the goods object
            // keeps it afterwards.
            goods.aspectRatio = imageRatio;
        } else {
            // A goods without a ratio gets a new 3:4 one, and an unusable existing ratio is
            // overwritten in place to 3:4. After this block aspectRatio is never null.
            if (goods.aspectRatio == null) {
                goods.aspectRatio = new CYZSImageRatio(3, 4);
            } else if(!goods.aspectRatio.isWHCanUse()) {
                goods.aspectRatio.setWHRatio(3, 4);
            }
        }
        // The cached width and the chosen ratio's width and height go to
        // FitImageView.setWidthFromRatio.
        imageView.setWidthFromRatio(imageWidth, goods.aspectRatio.width, goods.aspectRatio.height);
    }

    public void setGoodsIdListener(ResultCallback<String> goodsIdListener) {
        this.goodsIdListener = goodsIdListener;
    }
}
