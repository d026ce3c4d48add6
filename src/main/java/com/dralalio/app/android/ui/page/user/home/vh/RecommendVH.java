/*
 * Displays a row of recommended apps inside a FlowLayout, followed by a divider. bindTo rebuilds
 * the items from the model's list, adding only those that fit in one screen-wide row, and hides
 * both the layout and the divider for an empty or null list. The whole row opens the
 * recommended-apps listener; each app item gets its own ExternalAppClickListener.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.FriendlyAppInfo;
import com.dralalio.app.android.ui.page.user.home.model.MinePageAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FlowLayout;
import com.dralalio.common.util.ScreenUtils;

public class RecommendVH extends BaseViewHolder<MinePageAdapterModel.RecommendVHModel> {
    private FlowLayout flowLayout;
    private MinePageAdapterModel.RecommendVHModel vhModel;
    private View lineView;

    public RecommendVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_mine_recommend);
    }

    @Override
    public void findView(View view) {
        flowLayout = (FlowLayout) view.findViewById(R.id.gridview);
        lineView = view.findViewById(R.id.driver);
        view.findViewById(R.id.recommend_layout).setOnClickListener(new RecommendAppsClickListener(this));
    }

    @Override
    public void bindTo(MinePageAdapterModel.RecommendVHModel vhModel, int position) {
        // Reference check: binding the same model object again does nothing.
        if (this.vhModel != vhModel) {
            this.vhModel = vhModel;
            if (vhModel.list != null && vhModel.list.size() > 0) {
                // Old items are cleared only in the non-empty branch; for an empty list the
                // previous items stay but are hidden.
                flowLayout.removeAllViews();
                // Example: at 1080 px screen width and 3 px per dp, itemWidth is (1080 - 810) / 5
                // = 54.
                int itemWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(270f)) / 5;
                int num = 1;
                // num counts every app, including skipped ones, and the fit test grows with num,
                // so once one item fails, all later ones fail too. Example with the numbers above:
                // 90 + 204 * num <= 1080 holds for num up to 4, so at most 4 items are added.
                for (FriendlyAppInfo m : vhModel.list) {
                    // only add items that still fit into one row of the screen width
                    if (ScreenUtils.dpToPx(30f) + (itemWidth + ScreenUtils.dpToPx(50f)) * num <= AppContext.getScreenWidth()) {
                        final View itemView = LayoutInflater.from(mContext).inflate(R.layout.vh_flowlayout_item, null);
                        CYZSDraweeView cyzsDraweeView = (CYZSDraweeView) itemView.findViewById(R.id.mine_flowlayout_ItemPic);
                        TextView tv = (TextView) itemView.findViewById(R.id.mine_flowlayout_ItemName);
                        ImageLoadUtils.loadImageNoHolder(m.linkPic, cyzsDraweeView, 100);
                        tv.setText(m.linkName);
                        // Right padding of itemWidth spaces the items apart.
                        itemView.setPadding(0, 0, itemWidth, 0);
                        itemView.setOnClickListener(new ExternalAppClickListener(this, m));
                        flowLayout.addView(itemView);
                    }
                    num++;
                }
                // The layout and divider are shown whenever the list is non-empty, even if no item
                // passed the fit test.
                flowLayout.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
            } else {
                flowLayout.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            }
        }
    }
}
