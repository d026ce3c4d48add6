/*
 * Supplies a RecyclerView with image cells from items, plus one trailing footer cell when
 * showFooter is set. getItemCount adds the footer slot, and getItemViewType maps the last position
 * to it. onCreateViewHolder inflates the matching layout. onBindViewHolder then sizes each cell
 * from the shared imageWidth and imageHeight, loads its image and attaches a click listener.
 */
package com.dralalio.app.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSFollowImage;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class FollowAdapter<T> extends RecyclerView.Adapter {

    private static final int ITEM_IMAGE = 0;
    private static final int ITEM_FOOTER = 1;

    public List<T> items;
    public Context context;
    public LayoutInflater inflater;
    public boolean showFooter;

    public int contentWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(10 + 5 + 5);
    /**
     * With a 1080-pixel screen and dpToPx(35) returning 105, (1080 - 105) / 2.3 gives 423.9,
     * truncated to 423.
     */
    public int imageWidth = (int) ((AppContext.getScreenWidth() - ScreenUtils.dpToPx(35)) / 2.3);
    /**
     * Keeps a 299-by-450 proportion, so 423 * 450 / 299 gives 636; it reads imageWidth, so it must
     * stay declared after it.
     */
    public int imageHeight = imageWidth * 450 / 299;

    public String source;

    public FollowAdapter(List<T> items, Context context, String source, boolean showFooter) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.source = source;
        this.showFooter = showFooter;
    }

    // When the footer is enabled it occupies the last position
    @Override
    public int getItemViewType(int position) {
        // The decremented local copy is the last index: 3 items plus the footer give a count of 4,
        // so position 3 is the footer.
        int itemCount = getItemCount();
        return (showFooter && (position == --itemCount) ? ITEM_FOOTER : ITEM_IMAGE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        switch (i) {
            case ITEM_IMAGE:
                holder = createImageHolder(viewGroup);
                break;

            case ITEM_FOOTER:
                holder = createMoreHolder(viewGroup);
                break;

            default:
                holder = createEmptyHolder(viewGroup);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (getItemViewType(i)) {
            case ITEM_IMAGE:
                bindImageHolder(viewHolder, i);
                break;

            case ITEM_FOOTER:
                bindMoreHolder(viewHolder, i);
                break;
        }
    }

    @Override
    public int getItemCount() {
        final int size = items.size();
        return showFooter ? size + 1 : size;
    }

    /**
     * Range-checks against the list, not getItemCount, so the footer position and a null list
     * yield null, which bindImageHolder skips.
     */
    private T getItem(int position) {
        return (items != null && position >= 0 && position < items.size()) ? items.get(position) : null;
    }

    private RecyclerView.ViewHolder createEmptyHolder(ViewGroup viewGroup) {
        return new EmptyHolder(new View(context));
    }

    private RecyclerView.ViewHolder createMoreHolder(ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_follow_more, viewGroup, false);
        return new LinearHolder(this, view);
    }

    private void bindMoreHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LinearHolder holder = (LinearHolder) viewHolder;
        ViewGroup.LayoutParams params = holder.container.getLayoutParams();
        // Half an image wide plus the 5 dp right padding, and image height, so the footer lines up
        // with the image cells.
        params.width = imageWidth / 2 + ScreenUtils.dpToPx(5);
        params.height = imageHeight;
        holder.container.setLayoutParams(params);
        holder.container.setPadding(0, 0, ScreenUtils.dpToPx(5), 0);
        holder.container.setOnClickListener(new ClickEventListener(this));
    }

    private RecyclerView.ViewHolder createImageHolder(ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_follow_image, viewGroup, false);
        return new ImageHolder(this, view);
    }

    private void bindImageHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Each list element must be a CYZSFollowImage or this cast throws.
        CYZSFollowImage item = (CYZSFollowImage) getItem(i);

        if (item != null) {
            ImageHolder holder = (ImageHolder) viewHolder;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
            // The extra 5 dp is taken back by the right padding below, leaving imageWidth for the
            // picture and a 5 dp gap.
            params.width = imageWidth + ScreenUtils.dpToPx(5);
            params.height = imageHeight;
            holder.imageView.setLayoutParams(params);
            holder.imageView.setPadding(0, 0, ScreenUtils.dpToPx(5), 0);
            // No load is requested for a null or empty image address.
            if (!TextUtils.isEmpty(item.image)) {
                ImageLoadUtils.loadImageHolder(item.image, holder.imageView, 400, Integer.valueOf(R.drawable.image_placeholder));
            }

            holder.imageView.setOnClickListener(new FollowImageClickListener(this, item));

            // Holders are recycled, so margins are set on every bind: position 0 gets 5 dp left
            // and bottom margins, and all others are reset to zero.
            if (i == 0) {
                params.setMargins(ScreenUtils.dpToPx(5), 0, 0, ScreenUtils.dpToPx(5));
                holder.imageView.setLayoutParams(params);
            } else {
                params.setMargins(0, 0, 0, 0);
                holder.imageView.setLayoutParams(params);
            }
        }
    }
}
