/*
 * Shows the user's shipping addresses as list rows. bindView builds a ViewHolder for a row view
 * and stores it as the view's tag. bindItem then fills that holder from a ShippingInfo, records
 * which rows are default and selected, and wires click listeners that either pick the address or
 * open the editor. The adapter must sit in a MyConsigneeActivity, because notifyDataSetChanged and
 * the listeners cast its context to that type.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.ShippingInfo;
import com.dralalio.app.android.controller.AddressController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class ConsigneeAdapter extends AbstractListAdapter {

    /**
     * Index of the row whose item has isSelected, or -1 for none. bindItem only sets it when such
     * a row is bound and never clears it; SelectShippingListener moves it and MyConsigneeActivity
     * resets it.
     */
    public int selectedPosition = -1;
    /**
     * Index of the last bound row whose item is the default address; only bindItem writes it.
     */
    public int defaultPosition = 0;
    /**
     * When false, rows hide the select icon and a tap on a row opens the editor instead of
     * selecting it.
     */
    public boolean selectable = true;

    AddressController addressController;

    public ConsigneeAdapter(Context context, List<ShippingInfo> items) {
        super(context, items);
        addressController = new AddressController(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_consignee;
    }

    @Override
    protected void bindView(View v, int position) {
        ViewHolder holder = new ViewHolder(this);
        holder.itemView = v;
        holder.nameText = (TextView) v.findViewById(R.id.consignee_item_name);
        holder.phoneText = (TextView) v.findViewById(R.id.consignee_item_phone);
        holder.addressText = (TextView) v.findViewById(R.id.consignee_item_address);
        holder.editIcon = (ImageView) v.findViewById(R.id.consignee_edit_icon);
        holder.selectIcon = (ImageView) v.findViewById(R.id.consignee_select_icon);
        holder.defaultTag = v.findViewById(R.id.consignee_item_default_tag);
        v.setTag(holder);
    }

    @Override
    protected void bindItem(Object holder, Object object, int position) {
        // Rows whose item is null or not a ShippingInfo are left as they are.
        if (object != null && object instanceof ShippingInfo) {
            ShippingInfo info = (ShippingInfo) object;
            ViewHolder holder2 = (ViewHolder) holder;
            holder2.nameText.setText(info.name);
            holder2.phoneText.setText(info.phone);
            // The parts are joined with no separator, e.g. province "A", city "B", county "C" and
            // address "D" give "ABCD".
            holder2.addressText.setText(info.province + info.city + info.county + info.address);
            if (info.isDefault) {
                setDefaultVisible(holder2, true);
                defaultPosition = position;
            } else {
                setDefaultVisible(holder2, false);
            }

            if (selectable) {
                if (info.isSelected) {
                    setSelectedIcon(holder2, true);
                    selectedPosition = position;
                } else {
                    setSelectedIcon(holder2, false);
                }
                holder2.selectIcon.setVisibility(View.VISIBLE);
            } else {
                holder2.selectIcon.setVisibility(View.GONE);
            }

            // A new listener is built on every bind so it carries the current position. The edit
            // icon always edits, whatever selectable says.
            if (selectable) {
                holder2.itemView.setOnClickListener(createSelectListener(position));
            } else {
                holder2.itemView.setOnClickListener(createEditListener(position));
            }
            holder2.editIcon.setOnClickListener(createEditListener(position));
            adjustNameWidth(holder2.nameText, holder2.phoneText, info.isDefault, selectable);
        }
    }

    /**
     * Caps the name's width at what is left of the screen width. It reserves 93 + 15 dp, plus 50 +
     * 7 dp when the address is default, plus 30 dp when selectable, plus 10 dp. It then subtracts
     * that total and the measured phone text width. For a default, selectable row that is 205 dp
     * reserved besides the phone text.
     */
    private void adjustNameWidth(TextView nameTextView, TextView phoneTextView, boolean isDefault, boolean selectable) {
        int phoneWidth = (int) phoneTextView.getPaint().measureText(phoneTextView.getText().toString());

        int totalWidth = ScreenUtils.dpToPx(93.0F) + ScreenUtils.dpToPx(15.0F);
        if (isDefault) {
            totalWidth += (ScreenUtils.dpToPx(50.0F) + ScreenUtils.dpToPx(7.0F));
        }
        if (selectable) {
            totalWidth += ScreenUtils.dpToPx(30.0F);
        }
        totalWidth += ScreenUtils.dpToPx(10.0F);

        nameTextView.setMaxWidth(AppContext.mScreenWidth - totalWidth - phoneWidth);
    }

    /**
     * Besides redrawing, refreshes the activity's add button from the current items. The cast
     * requires the context to be a MyConsigneeActivity.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        ((MyConsigneeActivity) context).updateAddButton((List<ShippingInfo>) items);
    }

    private DebouncedClickListener createSelectListener(int position) {
        return new SelectShippingListener(this, position);
    }

    private DebouncedClickListener createEditListener(int position) {
        return new EditShippingListener(this, position);
    }

    public void setDefaultVisible(ViewHolder holder, boolean isVisible) {
        if (isVisible) {
            holder.defaultTag.setVisibility(View.VISIBLE);
        } else {
            holder.defaultTag.setVisibility(View.GONE);
        }
    }

    private void setSelectedIcon(ViewHolder holder, boolean isSelected) {
        if (isSelected) {
            holder.selectIcon.setImageResource(R.mipmap.sku_select_icon_on);
        } else {
            holder.selectIcon.setImageResource(R.mipmap.sku_select_icon_off);
        }
    }
}
