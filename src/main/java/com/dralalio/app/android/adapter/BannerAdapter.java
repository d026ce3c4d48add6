/*
 * Feeds a horizontal RecyclerView with banner images scaled to one fixed height. It can add one
 * trailing "see more" cell after the images. The constructor copies the section id and image list
 * out of the banner module and decides once whether that extra cell exists. getItemCount and
 * getItemViewType both key off the image list size, so position images.size() is the more cell
 * whenever it exists. Each image cell gets a BannerClickListener that reads this adapter's context
 * and sectionId. updateLoadState passes a load state to the shared LoadMoreModel and redraws.
 */
package com.dralalio.app.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSBannerModule;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.main.home.bean.LoadMoreModel;
import com.dralalio.app.android.ui.page.main.home.viewholder.LoadMoreViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

public class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    String sectionId;
    private ArrayList<CYZSImage> images;
    /**
     * Pixel gap after each image cell, skipped only for the adapter's final position.
     */
    private int rightMargin;
    private int minWidth;
    /**
     * Every cell, image or more, is laid out at this height, and each image width is derived from
     * it.
     */
    private int itemHeight;
    /**
     * True only when the module has a non-empty moreLink and at least one image; when true it adds
     * one position after the images.
     */
    private boolean hasMore;
    private LoadMoreModel loadMoreModel;

    public BannerAdapter(Context context, CYZSBannerModule banner, int minWidth, int maxHeight, int rightMargin) {
        this.context = context;
        this.sectionId = banner.sectionId;
        this.images = banner.images;
        this.rightMargin = rightMargin;
        this.minWidth = minWidth;
        itemHeight = maxHeight;
        //最后一个view是显示查看更多的
        hasMore = !TextUtils.isEmpty(banner.moreLink) && images != null && images.size() > 0;
        // loadMoreModel stays null when there is no more cell, which is why updateLoadState checks
        // hasMore before touching it.
        if (hasMore) {
            loadMoreModel = new LoadMoreModel();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 2 inflates the more cell; type 1 and any other type build a bare image view.
        switch (viewType) {
            case 1:
                CYZSDraweeView imageView = new CYZSDraweeView(context);
                viewHolder = new BannerImageViewHolder(imageView);
                break;
            case 2:
                View moreView = LayoutInflater.from(context).inflate(R.layout.item_loadmore, null, false);
                //根据高度控制文字的显示
                if (itemHeight < ScreenUtils.dpToPx(115.0F)){
                    //要考虑dp和px之间的相互转换
                    if (Math.ceil((float)ScreenUtils.dpToPx(115.0F)/itemHeight) == 2){
                        TextView span1 = (TextView) moreView.findViewById(R.id.load_span1);
                        TextView span2 = (TextView) moreView.findViewById(R.id.load_span2);
                        span2.setVisibility(View.VISIBLE);
                        span1.setVisibility(View.VISIBLE);
                        span1.setText("滑\n动\n查");
                        span2.setText("看\n更\n多");
                    }else {
                        TextView span1 = (TextView) moreView.findViewById(R.id.load_span1);
                        TextView span2 = (TextView) moreView.findViewById(R.id.load_span2);
                        TextView span3 = (TextView) moreView.findViewById(R.id.load_span3);
                        span1.setVisibility(View.VISIBLE);
                        span2.setVisibility(View.VISIBLE);
                        span3.setVisibility(View.VISIBLE);
                        span1.setText("滑\n动");
                        span2.setText("查\n看");
                        span3.setText("更\n多");
                    }
                }
                viewHolder = new LoadMoreViewHolder(moreView);
                break;
            default:
                CYZSDraweeView defaultView = new CYZSDraweeView(context);
                viewHolder = new BannerImageViewHolder(defaultView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 2) {
            LoadMoreViewHolder moreHolder = (LoadMoreViewHolder) holder;
            moreHolder.setModel(loadMoreModel);
            // The more cell keeps the row height but wraps its own width, and its right margin is
            // a fixed 5 px rather than rightMargin.
            RecyclerView.LayoutParams moreParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight);
            moreParams.rightMargin = 5;
            moreHolder.mItemView.setLayoutParams(moreParams);
        } else {
            BannerImageViewHolder imageHolder = (BannerImageViewHolder) holder;
            final CYZSImage image = images.get(position);
            //算出图片的比例，然后就获得了宽度
            float ratio = itemHeight * 1.0f / image.getHeight();
            int itemWidth = (int) (ratio * image.getWidth());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(itemWidth, itemHeight);
            // When the more cell exists it holds the final position, so every image gets
            // rightMargin; without it the last image has no trailing margin.
            if (position != getItemCount() - 1) {
                params.rightMargin = rightMargin;
            }
            imageHolder.imageView.setLayoutParams(params);
            ImageLoadUtils.loadImageSize600(image.image, imageHolder.imageView, R.drawable.placehold_480);
            // A new listener is attached on each bind, replacing the one a recycled view carried
            // for its previous image.
            imageHolder.imageView.setOnClickListener(new BannerClickListener(this, image));

        }
    }

    @Override
    public int getItemCount() {
        // A null image list gives zero cells, so the more cell never appears without images.
        return images == null ? 0 : hasMore ? images.size() + 1 :
                images.size(); //如果带上更多，返回数量+1 ；如果不带更多，返回原来大小
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index just past the images is type 2; when hasMore is false that index is never
        // reached.
        return position == images.size() ? 2 : 1;
    }

    public void updateLoadState(int state) {
        if (hasMore) {
            // notifyDataSetChanged rebinds every cell, including the more cell, which reads this
            // model.
            loadMoreModel.setState(state);
            notifyDataSetChanged();
        }
    }

}
