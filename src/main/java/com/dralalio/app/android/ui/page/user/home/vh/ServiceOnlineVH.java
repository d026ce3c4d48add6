/*
 * Displays the online-service row with an unread-feedback badge taken from the global
 * AppContext.unReadFeedbackCount; the bound model is not read. The row's click listener is set
 * once in findView.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.user.home.model.MinePageAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.ShapeTextView;

public class ServiceOnlineVH extends BaseViewHolder<MinePageAdapterModel.ServiceOnlineVHModel> {
    private ShapeTextView textView;
    /**
     * Holds the last count drawn. It starts at -1, so the first bind draws the badge unless the
     * global count is itself -1.
     */
    private int unReadFeedbackCount = -1;

    public ServiceOnlineVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_mine_service_online);
    }

    @Override
    public void findView(View view) {
        textView = (ShapeTextView) view.findViewById(R.id.def);
        setItemClickListener(new ServiceOnlineClickListener(this));
    }

    @Override
    public void bindTo(MinePageAdapterModel.ServiceOnlineVHModel serviceOnlineVHModel, int position) {
        // The badge is redrawn only when the global count differs from the last one drawn.
        if (AppContext.unReadFeedbackCount != unReadFeedbackCount) {
            unReadFeedbackCount = AppContext.unReadFeedbackCount;
            if (AppContext.unReadFeedbackCount > 0) {
                textView.setVisibility(View.VISIBLE);
                // Counts above 99 show the str_99 string: 150 shows that string, and 42 shows
                // "42".
                textView.setText(AppContext.unReadFeedbackCount > 99 ? ImageLoadUtils.getString(R.string.str_99) : String.valueOf(AppContext.unReadFeedbackCount));
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }
}
