/*
 * Handles the server reply to a like on a blogger page. On success it stores the updated attitude
 * record, adds an item to the attitude layout and raises the shown count by one. On failure it
 * shows the error message as a toast. All the state it touches belongs to the
 * AttitudeClickListener that created it.
 */
package com.dralalio.app.android.ui.page.blogger;

import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.kotlin.custom.CYZSAttitudeLayout;
import com.dralalio.app.android.subscriber.ModelSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.StringUtils;

public final class AttitudeCallback extends ModelSubscriber<CYZSModel> {
    final AttitudeClickListener clickListener;

    AttitudeCallback(AttitudeClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public void onFailure(String message, String errorCode) {
        ImageLoadUtils.showToast(message);
    }

    @Override
    public void onData(CYZSModel model) {
        // Only success == 1 counts. A null model or any other code leaves the view and the count
        // untouched and shows no toast.
        if (model != null && model.success == 1) {
            // Raises this blogger's count through the checker, then writes the resulting record
            // back as JSON through the delegated property, passing a null receiver.
            this.clickListener.bloggerIdProperty.setValue((Object) null, this.clickListener.bloggerIdKProperty, this.clickListener.layout.getGson().toJson(this.clickListener.checker.increaseCount(this.clickListener.bloggerId)));
            ((CYZSAttitudeLayout) this.clickListener.layout.findViewById(R.id.attitudeLayout)).addItem();
            if (((TextView) this.clickListener.layout.findViewById(R.id.attitudeCount)).getVisibility() != View.VISIBLE) {
                ((TextView) this.clickListener.layout.findViewById(R.id.attitudeCount)).setVisibility(View.VISIBLE);
            }
            // Counts of 10000 or more are divided by 10000 and passed to
            // StringUtils.truncateDecimal with one decimal, with the 万 suffix added. For example,
            // 12345 gives 1.2345 truncated to one place. Smaller counts, such as 9999, are printed
            // in base 10.
            this.clickListener.model.setAttitudeCount(this.clickListener.model.getAttitudeCount() + 1);
            ((TextView) this.clickListener.layout.findViewById(R.id.attitudeCount)).setText(this.clickListener.model.getAttitudeCount() >= 10000 ? StringUtils.truncateDecimal(((double) this.clickListener.model.getAttitudeCount()) / 10000.0d, 1) + "万" : Integer.toString(this.clickListener.model.getAttitudeCount(), kotlin.text.CharsKt.checkRadix(10)));
        }
    }
}
