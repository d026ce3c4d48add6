/*
 * Header row model for one seller group, copied field by field from a UserSku. It keeps two
 * selection states and uses editStatus to pick between them, so selections made in edit mode never
 * overwrite the normal checkout selection.
 */
package com.dralalio.app.android.ui.page.cart.adapter;

import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.bean.UserSku;

import java.util.List;

public class CartSkuGroup {

    final CartSkuAdapter adapter;
    public String userName;
    public String avatarUrl;
    public int brandAuth;
    public String userId;
    public String avatarLink;
    public int userType;
    private boolean checked;
    private boolean editChecked;
    public boolean buyable;
    public boolean editStatus;
    public List<Coupon> coupons;
    public String topTip;
    public String promotionId;
    public String promotionName;
    public String typeName;
    public String message;
    public String icon;
    public String link;
    public String linkName;
    public int linkType;

    public CartSkuGroup(CartSkuAdapter adapter, UserSku sku) {
        this.adapter = adapter;
        userName = sku.username;
        avatarUrl = sku.avatar;
        brandAuth = sku.brandAuth;
        userId = sku.userId;
        avatarLink = sku.avatarLink;
        userType = sku.userType;
        // Only the list reference is assigned, so this shares the same coupon list as the UserSku.
        coupons = sku.coupons;
        topTip = sku.topTip;
        promotionId = sku.promotionId;
        promotionName = sku.promotionName;
        typeName = sku.typeName;
        message = sku.message;
        icon = sku.icon;
        link = sku.link;
        linkName = sku.linkName;
        linkType = sku.linkType;
    }

    /**
     * For example, with editStatus true, setChecked(true) sets only editChecked. After the adapter
     * turns editStatus off, isChecked returns checked, which is still false.
     */
    public boolean isChecked() {
        if (editStatus) {
            return editChecked;
        } else {
            return checked;
        }
    }

    public void setChecked(boolean checked) {
        if (editStatus) {
            editChecked = checked;
        } else {
            this.checked = checked;
        }
    }
}
