/*
 * Main adapter for a section page. SectionAdapterModel.convert gives each item an adapterItemType,
 * and this adapter turns the view type into a matching holder. It also keeps the
 * VideoPlayController from the page and passes it to video rows at bind time, because holder
 * creation does not receive it.
 */
package com.dralalio.app.android.ui.page.section.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.forum.home.vh.ForumTestVH;
import com.dralalio.app.android.ui.page.forum.home.vh.ForumUnionVH;
import com.dralalio.app.android.ui.page.forum.home.vh.SectionVoteVH;
import com.dralalio.app.android.ui.page.section.model.SectionAdapterModel;
import com.dralalio.app.android.ui.page.section.vh.MyRecordVH;
import com.dralalio.app.android.ui.page.section.vh.OneDayOnePracticeVH;
import com.dralalio.app.android.ui.page.section.vh.RecommendColumnVH;
import com.dralalio.app.android.ui.page.section.vh.SectionCommonVH;
import com.dralalio.app.android.ui.page.section.vh.SectionRecommendVH;
import com.dralalio.app.android.ui.page.section.vh.SectionVideoVH;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSDefaultViewHolder;
import com.dralalio.app.android.video.VideoPlayController;

public class SectionAdapter extends CYZSBaseAdapter<CYZSModel> {

    /**
     * One player controller shared by every video row in this list; it is set once in the
     * constructor.
     */
    private VideoPlayController videoUtil;

    public SectionAdapter(Context context, VideoPlayController videoPlayController) {
        super(context);
        videoUtil = videoPlayController;
    }

    /**
     * The case numbers match the adapterItemType values that SectionAdapterModel.convert assigns.
     * Content types 1, 2 and 4 become 1, 2 or SECTION_VIDEO (21), and types 3, 5, 6 and 7 keep
     * their own number. Type 4 is never produced as a view type, so it has no case. A type with no
     * case falls through to CYZSDefaultViewHolder, so an unknown type still gets a holder.
     */
    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        switch (viewType) {
            case 2:
                viewHolder = new SectionCommonVH(context, parent);
                break;
            case 1:
                viewHolder = new SectionRecommendVH(context, parent);
                break;
            case 3:
                viewHolder = new ForumTestVH(context, parent);
                break;
            case 5:
                viewHolder = new ForumUnionVH(context, parent);
                break;
            case 6:
                viewHolder = new OneDayOnePracticeVH(context, parent);
                break;
            case 7:
                viewHolder = new SectionVoteVH(context, parent);
                break;
            case SectionAdapterModel.TOP_RECOMMEND:
                viewHolder = new RecommendColumnVH(context, parent);
                break;
            case SectionAdapterModel.MY_RECORD:
                viewHolder = new MyRecordVH(context, parent);
                break;
            case SectionAdapterModel.SECTION_VIDEO:
                // The video holder also gets this adapter, which the other holders do not.
                viewHolder = new SectionVideoVH(context, parent, this);
                break;
            default:
                viewHolder = new CYZSDefaultViewHolder(context, parent);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because buildViewHolder creates a SectionVideoVH for exactly this view
        // type. The controller is set before the base bind runs, so it is already in place when
        // the row's data is bound.
        if (getItemViewType(position) == SectionAdapterModel.SECTION_VIDEO)
            ((SectionVideoVH) holder).setListVideoUtil(videoUtil);
        super.onBindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

}
