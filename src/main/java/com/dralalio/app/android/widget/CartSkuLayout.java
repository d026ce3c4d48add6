/*
 * Shows a row of color buttons and a row of size buttons (GoodSkuCommText) and tracks one
 * selection in each row. setDataAndSelect groups the SKUs by color and by size through
 * CYZSGoodsDetail and merges each group into a summary SKU, whose summed stock decides whether
 * that button is buyable. It then builds the buttons, applies any preselection and notifies the
 * listener. Selecting on one axis rechecks the other axis against the chosen group, disabling
 * options that cannot be bought and auto-selecting a lone remaining option. notifySelection
 * resolves both indices to one SKU and reports it together with the color's image.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoodsDetail;
import com.dralalio.app.android.bean.OrderSKU;

import java.util.ArrayList;

public class CartSkuLayout extends LinearLayout {
	private Context context;
	private FlowLayout colorLayout;
	private FlowLayout sizeLayout;
	private ArrayList<OrderSKU> skuList;
	private ArrayList<String> colorList;
	private ArrayList<String> sizeList;
	
	/**
	 * colorGroups.get(c).get(s) is the SKU for color c and size s. sizeGroups.get(s) is read by
	 * color position, so each group must hold one entry per button on the other axis, in button
	 * order.
	 */
	private ArrayList<ArrayList<OrderSKU>> colorGroups;
    private ArrayList<ArrayList<OrderSKU>> sizeGroups;
    /**
     * One merged entry per non-empty group, each backing one button.
     */
    private ArrayList<OrderSKU> colorSkus;
    private ArrayList<OrderSKU> sizeSkus;
    
    private OnSkuSelectedListener listener;
    private OrderSKU selectedSku;
    /**
     * For both indices, -2 means the no-stock placeholder is shown and clicks are ignored, -1
     * means nothing is selected, and 0 or more is a button position.
     */
    private int selectedColorIndex;
    private int selectedSizeIndex;

	public CartSkuLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public CartSkuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CartSkuLayout(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		setOrientation(VERTICAL);
		LayoutInflater inflater = LayoutInflater.from(context);  
        View layout = inflater.inflate(R.layout.cart_goods_sku, this);
        colorLayout= (FlowLayout) layout.findViewById(R.id.id_flow_layout_1);
        sizeLayout= (FlowLayout) layout.findViewById(R.id.id_flow_layout_2);
	}

	public void setData(ArrayList<OrderSKU> skuList, ArrayList<String> colorList, ArrayList<String> sizeList) {
		setDataAndSelect(skuList, colorList, sizeList, "", "");
    }

    /**
     * An empty oColor or oSize skips preselection. The listener is notified once at the end even
     * if nothing is selected.
     */
    public void setDataAndSelect(ArrayList<OrderSKU> skuList, ArrayList<String> colorList, ArrayList<String> sizeList, String oColor, String oSize) {
        this.skuList = skuList;
        this.colorList = colorList;
        this.sizeList = sizeList;
        this.colorGroups = CYZSGoodsDetail.sortGoodsSkuByColor(skuList, colorList, sizeList);
        this.sizeGroups = CYZSGoodsDetail.sortGoodsSkuBySize(skuList, colorList, sizeList);
        this.colorSkus = buildMergedSkus(this.colorGroups);
        this.sizeSkus = buildMergedSkus(this.sizeGroups);
        buildViews();
        selectByColorAndSize(oColor, oSize);
        notifySelection();
    }
    
    /**
     * Sums the stock in each group: stocks 0, 3 and 2 give stock 5 and showCanBuy true, and all
     * zeros give false. Color, size and image are copied from the group's first SKU. Null or empty
     * groups produce no entry.
     */
    private ArrayList<OrderSKU> buildMergedSkus(ArrayList<ArrayList<OrderSKU>> mGroups){
        ArrayList<OrderSKU> mSkus = new ArrayList<OrderSKU>();
        for (int i = 0; i < mGroups.size(); i++) {
            OrderSKU mSku = new OrderSKU();
            ArrayList<OrderSKU> subSkus = mGroups.get(i);
            if (subSkus != null && subSkus.size() != 0) {
                int sum = 0;
                for (int j = 0; j < subSkus.size(); j++) {
                    sum += subSkus.get(j).stock;
                }
                mSku.showCanBuy = sum == 0 ? false : true;
                mSku.stock = sum;
                mSku.color = subSkus.get(0).color;
                mSku.size = subSkus.get(0).size;
                mSku.image = subSkus.get(0).image;
                mSkus.add(mSku);
            }
        }
        return mSkus;
    }

    // GoodSkuCommText status: 0 normal, 1 selected, 2 disabled
    private void selectByColorAndSize(String oColor, String oSize) {
        // Preselects only when both values are found and that combination is buyable. The color is
        // applied first, so updateSizeStates can narrow the sizes before the size is set, and that
        // step then narrows the colors in turn.
        int cIndex = -1;
        int sIndex = -1;
        if(!TextUtils.isEmpty(oColor)){
            for (int i = 0; i < this.colorSkus.size(); i++) {
                if(TextUtils.equals(this.colorSkus.get(i).color,oColor)){
                    cIndex = i;
                    break;
                }
            }
        }
        if(!TextUtils.isEmpty(oSize)){
            for (int i = 0; i < this.sizeSkus.size(); i++) {
                if(TextUtils.equals(this.sizeSkus.get(i).size,oSize)){
                    sIndex = i;
                    break;
                }
            }
        }
        if(cIndex != -1 && sIndex != -1){
            if(this.colorGroups.get(cIndex).get(sIndex).showCanBuy){
                this.selectedColorIndex = cIndex;
                ((GoodSkuCommText) colorLayout.getChildAt(selectedColorIndex)).setStatus(1);
                updateSizeStates(this.colorGroups.get(this.selectedColorIndex));

                this.selectedSizeIndex = sIndex;
                ((GoodSkuCommText) sizeLayout.getChildAt(selectedSizeIndex)).setStatus(1);
                updateColorStates(this.sizeGroups.get(this.selectedSizeIndex));
            }
        }
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Appends buttons without removing existing ones; clearViews empties both layouts. Each
     * button's tag holds its position. With no SKUs, each layout gets one disabled "no stock"
     * button and both indices become -2.
     */
    private void buildViews() {
        if (this.skuList.size() == 0) {
            GoodSkuCommText btn1 = new GoodSkuCommText(this.context);
            GoodSkuCommText btn2 = new GoodSkuCommText(this.context);
            btn1.setText(R.string.no_stock);
            btn2.setText(R.string.no_stock);
            btn1.setStatus(2);
            btn2.setStatus(2);
            this.colorLayout.addView(btn1);
            this.sizeLayout.addView(btn2);
            this.selectedColorIndex = -2;
            this.selectedSizeIndex = -2;
            return;
        }

        for (int colorIndex = 0; colorIndex < this.colorSkus.size(); colorIndex++) {
            OrderSKU sk = colorSkus.get(colorIndex);
            GoodSkuCommText colorText = new GoodSkuCommText(this.context);
            colorText.setText(sk.color);
            colorText.setCanBuy(sk.showCanBuy);
            colorText.setStatus(sk.showCanBuy ? 0 : 2);
            colorText.setTag(Integer.valueOf(colorIndex));
            colorText.setOnClickListener(new SkuClickListener(this));
            this.colorLayout.addView(colorText);
            this.selectedColorIndex = -1; 
        }

        for (int sizeIndex = 0; sizeIndex < this.sizeSkus.size(); sizeIndex++) {
            OrderSKU sk = sizeSkus.get(sizeIndex);
            GoodSkuCommText sizeText = new GoodSkuCommText(this.context);
            sizeText.setText(sk.size);
            sizeText.setCanBuy(sk.showCanBuy);
            sizeText.setStatus(sk.showCanBuy ? 0 : 2);
            sizeText.setTag(Integer.valueOf(sizeIndex));
            sizeText.setOnClickListener(new SkuSelectClickListener(this));
            this.sizeLayout.addView(sizeText);
            this.selectedSizeIndex = -1;
        }

        // A single color or size is selected immediately, which also disables the options on the
        // other axis that this group cannot buy.
        if (this.colorSkus.size() == 1){
            ((GoodSkuCommText) colorLayout.getChildAt(0)).setStatus(1);
            updateSizeStates(this.colorGroups.get(0));
            this.selectedColorIndex = 0;
        }
        if (this.sizeSkus.size() == 1){
            ((GoodSkuCommText) sizeLayout.getChildAt(0)).setStatus(1);
            updateColorStates(this.sizeGroups.get(0));
            this.selectedSizeIndex = 0;
        }
    }
    
    /**
     * Clicks are ignored in the no-stock state and on disabled (status 2) buttons. Clicking the
     * selected size deselects it and re-enables colors that were disabled but have stock overall.
     * Clicking any other size switches the selection. The listener is told the result either way.
     */
    void onSizeClicked(int sizeIndex) {
        if (this.selectedSizeIndex == -2)
            return;
        if (sizeIndex != -1) {
            GoodSkuCommText tv = ((GoodSkuCommText) sizeLayout.getChildAt(sizeIndex));
            if (tv.getStatus() == 2)
                return;
        }
        if (this.selectedSizeIndex == sizeIndex) {
            resetChild(((GoodSkuCommText) sizeLayout.getChildAt(sizeIndex)));
            clearColorSelection();
            this.selectedSizeIndex = -1;
        } else {
         selectSize(this.selectedSizeIndex, sizeIndex);
        }
        notifySelection();
    }
    
    /**
     * Mirror of onSizeClicked for the color row: deselecting a color re-enables the sizes that are
     * buyable overall.
     */
    void onColorClicked(int colorIndex) {
        if (this.selectedColorIndex == -2)
            return;
        if (colorIndex != -1) {
            GoodSkuCommText tv = ((GoodSkuCommText) colorLayout.getChildAt(colorIndex));
            if (tv.getStatus() == 2)
                return;
        }
        if (this.selectedColorIndex == colorIndex) {
            resetChild(((GoodSkuCommText) colorLayout.getChildAt(colorIndex)));
            clearSizeSelection();
            this.selectedColorIndex = -1;
        } else {
            selectColor(this.selectedColorIndex, colorIndex);
        }
        notifySelection();
    }
    
    private void resetChild(GoodSkuCommText tv) {
        tv.setStatus(0);
    }
    
    /**
     * Only buttons whose merged stock is positive (isCanBuy) are re-enabled. A selected button, at
     * status 1, is left as it is.
     */
    private void clearSizeSelection() {
        for (int sizeIndex = 0; sizeIndex < sizeLayout.getChildCount(); sizeIndex++) {
            GoodSkuCommText tv = (GoodSkuCommText) sizeLayout.getChildAt(sizeIndex);
            if (tv.isCanBuy() && tv.getStatus() == 2) {
            	tv.setStatus(0);
            }
        }
    }
    
    private void clearColorSelection() {
        for (int colorIndex = 0; colorIndex < colorLayout.getChildCount(); colorIndex++) {
            GoodSkuCommText tv = (GoodSkuCommText) colorLayout.getChildAt(colorIndex);
            if (tv.isCanBuy() && tv.getStatus() == 2) {
            	tv.setStatus(0);
            }
        }
    }
    
    /**
     * A negative old index has no button to reset. selectedColorIndex is set only after
     * updateSizeStates, which may change the size index.
     */
    private void selectColor(int oldColorIndex, int colorIndex) {
        if(oldColorIndex >= 0){
	        GoodSkuCommText oldTv = (GoodSkuCommText) colorLayout.getChildAt(oldColorIndex);
	        oldTv.setStatus(0);
	        oldTv.invalidate();
        }
        ((GoodSkuCommText) colorLayout.getChildAt(colorIndex)).setStatus(1);
        ArrayList<OrderSKU> skuss = this.colorGroups.get(colorIndex);
        updateSizeStates(skuss);
        this.selectedColorIndex = colorIndex;
    }
    
    private void selectSize(int oldSizeIndex, int sizeIndex) {
    	if(oldSizeIndex >= 0){
    		((GoodSkuCommText) sizeLayout.getChildAt(oldSizeIndex)).setStatus(0);
    	}
        ((GoodSkuCommText) sizeLayout.getChildAt(sizeIndex)).setStatus(1);
        ArrayList<OrderSKU> skuss = this.sizeGroups.get(sizeIndex);
        updateColorStates(skuss);
        this.selectedSizeIndex = sizeIndex;
    }

    /**
     * Enables the sizes this color group can buy and disables the rest, dropping the size
     * selection if it has become unbuyable. For example, with sizes S, M and L and only M buyable
     * for the color, S and L are disabled and count is 1, so M gets status 1 and selectedSizeIndex
     * becomes 1. mSkus needs an entry for every size button.
     */
    private void updateSizeStates(ArrayList<OrderSKU> mSkus) {
        int count = 0;
        int shouldSelectedIndex = 0;
        for (int i = 0; i < this.sizeLayout.getChildCount(); i++) {
            GoodSkuCommText tv = (GoodSkuCommText) this.sizeLayout.getChildAt(i);
            OrderSKU sku = mSkus.get(i);

            if (sku.showCanBuy) {
                count++;
                shouldSelectedIndex = i;
                if (tv.getStatus() == 2){
                	tv.setStatus(0);
                }
            } else {
                if (this.selectedSizeIndex > -1 && this.selectedSizeIndex == i) {
                    this.selectedSizeIndex = -1;
                }
                tv.setStatus(2);
            }
        }
        if(count == 1){
            ((GoodSkuCommText) this.sizeLayout.getChildAt(shouldSelectedIndex)).setStatus(1);
            this.selectedSizeIndex = shouldSelectedIndex;
        }
    }
    
    /**
     * Applies the same rule to colors against the chosen size's group. A lone buyable color is
     * selected automatically, and the color selection is dropped if that color becomes unbuyable.
     */
    private void updateColorStates(ArrayList<OrderSKU> skuss) {
        int count = 0;
        int shouldSelectedIndex = 0;
        for (int i = 0; i < this.colorLayout.getChildCount(); i++) {
            GoodSkuCommText tv = (GoodSkuCommText) this.colorLayout.getChildAt(i);
            OrderSKU skus = skuss.get(i);

            if (skus.showCanBuy) {
                count++;
                shouldSelectedIndex = i;
                if (tv.getStatus() == 2) {
                    tv.setStatus(0);
                }
            } else {
                if (this.selectedColorIndex > -1 && this.selectedColorIndex == i) {
                    this.selectedColorIndex = -1;
                }
                tv.setStatus(2);
            }
        }
        if(count == 1){
            ((GoodSkuCommText) this.colorLayout.getChildAt(shouldSelectedIndex)).setStatus(1);
            this.selectedColorIndex = shouldSelectedIndex;
        }
    }

    /**
     * Passes the listener the SKU at colorGroups[color][size] only when both indices are 0 or
     * more, and null otherwise; for color 1 and size 2 that is colorGroups.get(1).get(2). The
     * image comes from the first SKU of the selected color's group and stays null when no color is
     * selected. The reported indices may be -1 or -2.
     */
    public void notifySelection() {
        if (this.selectedColorIndex >= 0 && this.selectedSizeIndex >= 0) {
            this.selectedSku = this.colorGroups.get(this.selectedColorIndex).get(this.selectedSizeIndex);
        } else {
            this.selectedSku=null;
        }
        String imageUrl = null;
        if(this.selectedColorIndex >= 0){
            ArrayList<OrderSKU> colorSkuss = colorGroups.get(this.selectedColorIndex);
            if(colorSkuss.size()>=0){
                imageUrl = colorSkuss.get(0).image;
            }
        }
        if (this.listener != null)
            this.listener.onSkuSelected(this.selectedSku, this.selectedColorIndex, this.selectedSizeIndex, imageUrl);
    }

    public void setOnSkuSelectedListener(OnSkuSelectedListener l) {
        this.listener = l;
    }

	public void clearViews() {
		colorLayout.removeAllViews();
		sizeLayout.removeAllViews();
	}

	public int getSelectedColorIndex() {
		return selectedColorIndex;
	}

	/**
	 * Returns the list held by this view itself, not a copy.
	 */
	public ArrayList<ArrayList<OrderSKU>> getColorGroups() {
		return colorGroups;
	}

}
