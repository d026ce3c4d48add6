/*
 * Lists a stylist's works, optionally preceded by a full-width banner at position 0; with a banner
 * the row count grows by one and each work row reads items at its position minus one. Work rows
 * use the popular or the normal item layout according to the popular flag, and each bound row's
 * price mark joins scrollListeners so WorkScrollListener can relay scroll-state changes. The
 * setters only store values, which take effect when rows next bind.
 */
package com.dralalio.app.android.ui.page.stylist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.listener.CountCallback;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.stylist.view.StyListPopularWorkItem;
import com.dralalio.app.android.ui.page.stylist.view.StyListWorkItem;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StylistWorkAdapter extends AbstractRecyclerAdapter<StyListWork> {
    private ResultCallback<Integer> positionCallback;
    /**
     * Written into works whose own issueId is empty.
     */
    private String defaultIssueId;
    ArrayList<CountCallback> scrollListeners = new ArrayList<>();
    private boolean showInfo = true;
    private boolean popular = false;
    /**
     * Package-private so BannerClickListener can read its link; null means there is no banner row.
     */
    CYZSImage banner;
    private int sortType;
    private String sortOrder;

    public StylistWorkAdapter(Context context, List<StyListWork> items, String defaultIssueId, RecyclerView recyclerView) {
        super(context, items);
        this.defaultIssueId = defaultIssueId;
        recyclerView.addOnScrollListener(new WorkScrollListener(this));
    }

    public void setShowInfo(boolean showInfo) {
        this.showInfo = showInfo;
    }

    public void setSortOrder(int sortType, String sortOrder) {
        this.sortType = sortType;
        this.sortOrder = sortOrder;
    }

    /**
     * Changing it alters the row count and shifts every work row by one; nothing is notified here.
     */
    public void setBanner(CYZSImage banner) {
        this.banner = banner;
    }

    /**
     * Read when holders are created and again when they are bound; the casts in onBindViewHolder
     * expect both reads to agree.
     */
    public void setPopular(boolean popular) {
        this.popular = popular;
    }

    @Override
    public int getItemCount() {
        // Example: a banner and 10 works give 11 rows; no banner and a null list give 0.
        int size = 0;
        if (banner != null) {
            size = 1;
        }
        if (items != null) {
            size = size + items.size();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2, the banner, can only be position 0; every other row is type 1.
        if (position == 0 && banner != null) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType){
            case 1:
                View view;
                if (popular) {
                    view = LayoutInflater.from(context).inflate(R.layout.styleist_popular_item_view, parent, false);
                } else {
                    view = LayoutInflater.from(context).inflate(R.layout.styleist_work_item_view, parent, false);
                }
                holder = new WorkItemViewHolder(this, view);
                break;
            case 2:
                CYZSDraweeView bannerView = new CYZSDraweeView(context);
                bannerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                holder = new BannerViewHolder(this, bannerView);
                break;
            default:
                holder = new EmptyViewHolder(this, new View(context));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // With a banner, adapter position 3 reads items index 2; the banner row's own index
        // becomes -1 and is used by neither branch.
        if (banner != null) {
            position--;//有广告banner，数据位置前移一位
        }
        switch (type) {
            case 1:
                if (position >= 0 && position < items.size()) {
                    StyListWork work = items.get(position);
                    if (TextUtils.isEmpty(work.issueId)) {
                        // The default is stored on the work object itself, so it persists for
                        // later binds.
                        work.issueId = StringUtils.toPlainNumber(defaultIssueId);
                    }

                    if (popular) {
                        StyListPopularWorkItem workItemView = (StyListPopularWorkItem) ((WorkItemViewHolder) holder).itemView;
                        // The price mark is a CountCallback; indexOf stops a recycled row from
                        // registering it twice.
                        if (scrollListeners.indexOf(workItemView.priceMarkLay) == -1)
                            scrollListeners.add(workItemView.priceMarkLay);
                        workItemView.setShowTime(showInfo);
                        workItemView.setSource(sortType, sortOrder);
                        workItemView.bindWork(work);
                    } else {
                        StyListWorkItem workItemView = (StyListWorkItem) ((WorkItemViewHolder) holder).itemView;
                        if (scrollListeners.indexOf(workItemView.priceMarkLay) == -1)
                            scrollListeners.add(workItemView.priceMarkLay);
                        workItemView.setShowTime(showInfo);
                        workItemView.setSource(sortType, sortOrder);
                        workItemView.bindWork(work);
                        workItemView.setCallback(positionCallback);
                    }
                }
                break;
            case 2:
                //广告banner
                if (banner != null) {
                    int height = AppContext.getScreenWidth() / 2;
                    BannerViewHolder bannerHolder = (BannerViewHolder) holder;
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                    // Without layout params the banner is neither sized nor loaded.
                    if (params != null) {
                        if (banner.width > 0 && banner.height > 0) {
                            // Keeps the image's aspect ratio at full width, e.g. a 750x300 banner
                            // on a 1080-wide screen gives 1080*300/750 = 432; otherwise the height
                            // stays at half the screen width.
                            height = AppContext.getScreenWidth() * banner.height / banner.width;
                        }
                        params.height = height;
                        bannerHolder.itemView.setLayoutParams(params);
                        ImageLoadUtils.loadImageSized(banner.image, (CYZSDraweeView) bannerHolder.itemView, 600);
                        // A new listener each bind; it reads the banner link only when clicked.
                        bannerHolder.itemView.setOnClickListener(new BannerClickListener(this));
                    }
                }
            default:
                break;
        }
    }

    /**
     * Only normal rows receive it, and only on their next bind.
     */
    public void setPositionCallback(ResultCallback<Integer> positionCallback) {
        this.positionCallback = positionCallback;
    }

}
