/*
 * Fills coupon rows for one of two coupon kinds. Type 1 binds CYZSOrder$Discount items, any other
 * type binds CYZSOrder$PlatformDiscount items, and items of the other class are skipped. Each row
 * gets a DiscountHolder from bindView. bindItem then sets the price text, the color and
 * strike-through from availability, and the selected marker.
 */
package com.dralalio.app.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;

import java.util.List;

import com.dralalio.app.android.bean.CYZSOrder$Discount;
import com.dralalio.app.android.bean.CYZSOrder$PlatformDiscount;
/**
 * 优惠券adapter
 */
public class DiscountAdapter extends AbstractListAdapter {

    //1表示店铺券使用，其他表示平台券使用
    private int type;

    /**
     * type is fixed here and decides which coupon class bindItem accepts for the whole list.
     */
    public DiscountAdapter(Context context, List<?> list, int type) {
        super(context, list);
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pay_discount_chose_item;
    }

    @Override
    protected void bindView(View view, int position) {
        DiscountHolder holder = new DiscountHolder(this);
        holder.priceText = (TextView) view.findViewById(R.id.discount_price);
        holder.selectedView = view.findViewById(R.id.discount_selected);
        view.setTag(holder);
    }

    @Override
    protected void bindItem(Object o, Object o1, final int position) {
        //店铺券使用
        if (type == 1) {
            if(o1 != null && o1 instanceof CYZSOrder$Discount) {
                CYZSOrder$Discount item = (CYZSOrder$Discount) o1;
                DiscountHolder holder = (DiscountHolder) o;
                // Coupon type 1 formats a string resource with reachPrice and favorablePrice; any
                // other type formats a second resource with price alone.
                if (item.type == 1) {
                    holder.priceText.setText(resources.getString(2131231125, item.reachPrice, item.favorablePrice));
                } else {
                    holder.priceText.setText(resources.getString(2131231126, item.price));
                }
                // Strike-through is cleared explicitly for available coupons because the paint
                // flag stays on a reused TextView.
                if (item.isAvailable) {
                    holder.priceText.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                    holder.priceText.getPaint().setStrikeThruText(false);
                } else {
                    holder.priceText.setTextColor(resources.getColor(R.color.cyzs_gray_666666));
                    holder.priceText.getPaint().setStrikeThruText(true);
                }
                // Selection is applied after availability, so a selected coupon shows purple even
                // when it is unavailable, while the strike-through set above remains.
                if (item.isSelected) {
                    holder.selectedView.setVisibility(View.VISIBLE);
                    holder.priceText.setTextColor(resources.getColor(R.color.cyzs_purple_8A5899));
                } else {
                    holder.selectedView.setVisibility(View.GONE);
                }
            }
        } else { //平台券使用
            // The platform branch repeats the store steps, reading the platform coupon's fields.
            if(o1 != null && o1 instanceof CYZSOrder$PlatformDiscount) {
                CYZSOrder$PlatformDiscount item = (CYZSOrder$PlatformDiscount) o1;
                DiscountHolder holder = (DiscountHolder) o;
                if (item.type == 1) {
                    holder.priceText.setText(resources.getString(2131231125, item.reachPrice, item.favorablePrice));
                } else {
                    holder.priceText.setText(resources.getString(2131231126, item.price));
                }
                if (item.isAvailable) {
                    holder.priceText.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                    holder.priceText.getPaint().setStrikeThruText(false);
                } else {
                    holder.priceText.setTextColor(resources.getColor(R.color.cyzs_gray_666666));
                    holder.priceText.getPaint().setStrikeThruText(true);
                }
                if (item.isSelected) {
                    holder.selectedView.setVisibility(View.VISIBLE);
                    holder.priceText.setTextColor(resources.getColor(R.color.cyzs_purple_8A5899));
                } else {
                    holder.selectedView.setVisibility(View.GONE);
                }
            }
        }
    }
}
