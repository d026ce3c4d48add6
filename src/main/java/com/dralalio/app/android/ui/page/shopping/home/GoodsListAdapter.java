/*
 * Horizontal goods image adapter with an optional trailing load-more cell. Each image cell keeps
 * the fixed itemWidth as its height and scales its width to the item's aspect ratio. When a
 * load-more key was given and items exist, one extra cell of type 2 is appended. setLoadMoreState
 * updates that cell's model and redraws. Clicks go through GoodsItemClickListener, which opens
 * links and notifies clickCallback.
 */
package com.dralalio.app.android.ui.page.shopping.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.main.home.bean.LoadMoreModel;
import com.dralalio.app.android.ui.page.main.home.viewholder.LoadMoreViewHolder;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuItemModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.List;

/**
 * 商品列表Adapter,用于展示
 */
public class GoodsListAdapter extends AbstractRecyclerAdapter<GoodsMenuItemModel> {

    Context context;
    private int itemWidth;
    /**
     * Fixed at construction. Later changes to the items do not add or remove the load-more cell.
     */
    private boolean hasLoadMore;

    private LoadMoreModel loadMoreModel;

    public GoodsListAdapter(Context context, List<GoodsMenuItemModel> items, int itemWidth, String loadMoreKey) {
        super(context, items);
        this.context = context;
        this.itemWidth = itemWidth;
        //是否拥有加载更多
        this.hasLoadMore = !TextUtils.isEmpty(loadMoreKey) && items != null && items.size() > 0;
        // loadMoreModel is created only when hasLoadMore is true, and every read of it happens
        // behind that condition.
        if (hasLoadMore) {
            loadMoreModel = new LoadMoreModel();
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 items with load-more gives 6 cells; a null list gives 0 cells.
        return super.items == null ? 0 : hasLoadMore ? super.items.size() + 1 : super.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The cell just past the last item is type 2 (load-more) and every other cell is type 1.
        // Without load-more, that position is never requested.
        return position == super.items.size() ? 2 : 1;
    }

    /**
     * Has no effect when the adapter was built without load-more.
     */
    public void setLoadMoreState(int state) {
        if (hasLoadMore) {
            loadMoreModel.setState(state);
            notifyDataSetChanged();
        }
    }

    /**
     * Set through setClickCallback and read by GoodsItemClickListener on each click.
     */
    ResultCallback<String> clickCallback;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1:
                holder = new GoodsImageViewHolder(new CYZSDraweeView(context));
                break;
            case 2:
                // Inflated with a null parent; its layout params are assigned on bind instead.
                View loadMore = LayoutInflater.from(context).inflate(R.layout.over_scroll_load_more_item, null, false);
                holder = new LoadMoreViewHolder(loadMore);
                break;
            default:
                holder = new GoodsImageViewHolder(new CYZSDraweeView(context));
                break;
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Branches on the computed type rather than the holder class, so the casts below match
        // what onCreateViewHolder produced.
        if (getItemViewType(position) == 2) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            loadMoreViewHolder.setModel(loadMoreModel);

            // The load-more cell wraps its width, fills the row height, and keeps a 5-pixel right
            // margin.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);
            params.rightMargin = 5;
            loadMoreViewHolder.mItemView.setLayoutParams(params);
        } else {
            GoodsImageViewHolder viewHolder = (GoodsImageViewHolder) holder;

            GoodsMenuItemModel model = items.get(position);

            // Integer math with the multiply done first keeps precision. Example: itemWidth 300
            // and an image of 400 by 200 gives a width of 300*400/200 = 600, with height 300.
            int width = itemWidth * model.width / model.height;
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, itemWidth);
            viewHolder.image.setLayoutParams(params);

            ImageLoadUtils.loadImageSize600(model.image, viewHolder.image, Integer.valueOf(2130837940));
            viewHolder.image.setOnClickListener(new GoodsItemClickListener(this, model));

        }

    }

    /**
     * Can be set before or after binding, since listeners read this field only at click time.
     */
    public void setClickCallback(ResultCallback<String> clickCallback) {
        this.clickCallback = clickCallback;
    }
}
