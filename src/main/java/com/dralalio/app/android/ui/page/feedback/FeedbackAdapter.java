/*
 * Feeds the feedback conversation list. Each CYZSFeedback item's type field is mapped to one of
 * eight view types. When no recycled view is given, a row class is built for that view type, and
 * the feedback is then bound to the row. Items that are not CYZSFeedback keep the base adapter's
 * view type and are returned without binding. Contact details can be stored on the adapter through
 * setContactInfo.
 */
package com.dralalio.app.android.ui.page.feedback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSFeedback;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.ui.page.feedback.item.FeedbackBaseItemLay;
import com.dralalio.app.android.ui.page.feedback.item.FeedbackCouponItemLay;
import com.dralalio.app.android.ui.page.feedback.item.FeedbackDefaultItemLay;
import com.dralalio.app.android.ui.page.feedback.item.FeedbackGoodsItemLay;
import com.dralalio.app.android.ui.page.feedback.item.FeedbackLinkItemLay;
import com.dralalio.app.android.ui.page.feedback.item.FeedbackOrderItemLay;
import com.dralalio.app.android.ui.page.feedback.item.FeedbackQuestionItemLay;
import com.dralalio.app.android.ui.page.feedback.item.FeedbackSuitItemLay;

import java.util.List;

public class FeedbackAdapter extends AbstractListAdapter {

    private String contactName;

    private String contactPhone;

    private String contactEmail;

    private String contactQq;

    public FeedbackAdapter(Context context, List<?> list) {
        super(context, list);
    }

    /**
     * Replaces all four stored contact values at once; null values are stored as given.
     */
    public void setContactInfo(String name, String phone, String email, String qq) {
        this.contactName = name;
        this.contactPhone = phone;
        this.contactEmail = email;
        this.contactQq = qq;
    }

    @Override
    protected void bindView(View view, int position) {

    }

    @Override
    protected void bindItem(Object item, Object entryWrapper, int position) {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every value returned by getItemViewType to lie between 0 and this
        // count minus 1, so the mapping below must stay within 0 to 7.
        return 8;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);
        if (object instanceof CYZSFeedback) {
            CYZSFeedback feedback = (CYZSFeedback) object;
            // maps the feedback type to the adapter's view type
            switch (feedback.type) {
                // For example, a feedback of type 4 gives view type 5, which getCustomView builds
                // as a FeedbackCouponItemLay. Type -1 gives 7, the question row.
                case -1:
                    return 7;
                case 1:
                    return 2;
                case 2:
                    return 1;
                case 3:
                    return 3;
                case 4:
                    return 5;
                case 5:
                    return 4;
                // Type 0 and any unknown type share view type 0 and the default row.
                default:
                    return 0;
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getDefaultCount() {
        // A null or empty list counts as zero rows.
        return items != null && !items.isEmpty() ?
                items.size() : 0;
    }

    @Override
    public View getCustomView(int position, View view, ViewGroup parent) {
        int type = getItemViewType(position);
        View v = view;
        // A recycled view is reused unchanged, relying on it having been made for the same view
        // type at this position.
        if (v == null) {
            switch (type) {
                case 1:
                    v = new FeedbackSuitItemLay(context);
                    break;
                case 2:
                    v = new FeedbackGoodsItemLay(context);
                    break;
                case 3:
                    v = new FeedbackOrderItemLay(context);
                    break;
                case 4:
                    v = new FeedbackLinkItemLay(context);
                    break;
                case 5:
                    v = new FeedbackCouponItemLay(context);
                    break;
                case 7:
                    v = new FeedbackQuestionItemLay(context);
                    break;
                // Covers view type 0 and any other value, including those from the base adapter.
                default:
                    v = new FeedbackDefaultItemLay(context);
                    break;
            }
        }
        Object item = getItem(position);
        // Binding happens for both new and recycled rows, so a reused row always shows the current
        // item.
        if (item instanceof CYZSFeedback) {
            CYZSFeedback feedback = (CYZSFeedback) item;
            if (v instanceof FeedbackBaseItemLay) {
                FeedbackBaseItemLay lay = (FeedbackBaseItemLay) v;
                lay.setFeedback(feedback);
            } else if (v instanceof FeedbackQuestionItemLay) {
                FeedbackQuestionItemLay lay = (FeedbackQuestionItemLay) v;
                lay.setFeedback(feedback);
            }
        }
        return v;
    }
}
