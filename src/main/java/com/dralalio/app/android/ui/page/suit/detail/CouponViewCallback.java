package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CouponListener;

/**
 * Reacts to coupon events for the shopkeeper coupon area under rootView. A used coupon only shows
 * a toast. A status change greys out whichever of the three coupon labels carries that coupon's
 * definitionId as its view tag.
 */
class CouponViewCallback implements CouponListener {

    final View rootView;

    final DPYXDetailDoubleScrollFragment fragment;

    CouponViewCallback(DPYXDetailDoubleScrollFragment detailFragment, View view) {
        fragment = detailFragment;
        rootView = view;
    }

    @Override
    public void onCouponUsed(Coupon coupon) {
        ImageLoadUtils.showToast(fragment.getString(R.string.coupon_used));
    }

    @Override
    public void onStatusChanged(Coupon coupon) {
        View mainView = rootView.findViewById(R.id.shopkeeper_coupon_lay);
        TextView alertText0 = (TextView) mainView.findViewById(R.id.shopkeeper_coupon_one);
        TextView alertText1 = (TextView) mainView.findViewById(R.id.shopkeeper_coupon_two);
        TextView alertText2 = (TextView) mainView.findViewById(R.id.shopkeeper_coupon_three);

        // Only status 2 causes a change, and only the first label whose tag equals definitionId is
        // greyed. Any other status leaves every label's colour as it was, so nothing is restored
        // here. A label with a null tag is skipped.
        if (alertText0.getTag() != null && alertText0.getTag().equals(coupon.definitionId) && coupon.status == 2) {
            alertText0.setTextColor(fragment.resources.getColor(R.color.textUnableColor));
        } else if (alertText1.getTag() != null && alertText1.getTag().equals(coupon.definitionId)
                && coupon.status == 2) {
            alertText1.setTextColor(fragment.resources.getColor(R.color.textUnableColor));
        } else if (alertText2.getTag() != null && alertText2.getTag().equals(coupon.definitionId)
                && coupon.status == 2) {
            alertText2.setTextColor(fragment.resources.getColor(R.color.textUnableColor));
        }
    }
}
