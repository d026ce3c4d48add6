/*
 * Tag strip adapter. The constructor measures each label to choose a shared side margin and to
 * precompute each tag's center offset in itemOffsets, and binding styles the selected tag.
 * selectedPosition is shared with TagClickListener, which changes it on tap and notifies
 * OnTagSelectedListener; setSelectedPosition changes it without notifying.
 */
package com.dralalio.app.android.ui.page.manual;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ManualTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<TagItem> tags;
    private int itemMargin;
    /**
     * Starts at 0, so the first tag shows as selected until the selection changes.
     */
    int selectedPosition;
    OnTagSelectedListener listener;
    /**
     * Holds each tag's measured pixel width at first; the constructor then replaces each width
     * with that tag's center offset from the start of the strip.
     */
    public ArrayList<Integer> itemOffsets = new ArrayList<>();


    public ManualTagAdapter(Context context, List<TagItem> tags, OnTagSelectedListener listener){

        this.context = context;
        this.tags = tags;


        if(tags !=null && !tags.isEmpty()) {
            // This is the minimum margin on each side of a tag. It stays 0 when there are no tags,
            // and binding then skips setting margins.
            itemMargin = ScreenUtils.dpToPx(10.0F);

            //获取指定字体的宽度
            Paint paint = new Paint();
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,14, context.getResources().getDisplayMetrics()));

            int textPadding = ScreenUtils.dpToPx(20.0F);

            //获取所有字体的宽度
            int totalItemWidth = 0;
            int screenWidth = AppContext.getScreenWidth();
            for (TagItem tag:tags
                   ) {

                // Width is the label drawn at 14sp plus 20dp of padding, truncated to an int.
                int mItemWidth = (int) (paint.measureText(tag.name)+textPadding);
                itemOffsets.add(mItemWidth);
                totalItemWidth = totalItemWidth + mItemWidth;
            }

            //两边加起来的margin
            int totalMarginSize = tags.size()*2;
            //总偏移
            int totalOffset = 0;



            // When all tags fit, the leftover space is split over two margins per tag. For
            // example, a 1080 screen with widths totalling 480 and 3 tags gives 600/6 = 100, which
            // is used only if it exceeds the 10dp minimum.
            if(totalItemWidth<screenWidth){
                //剩余margin
                int newMarginSize = (screenWidth-totalItemWidth)/totalMarginSize;
                if(itemMargin<newMarginSize){
                    itemMargin=newMarginSize;
                }
            }

            //position对应中点的偏移
            for (int i = 0,size= itemOffsets.size();i<size;i++){
                int offset = itemOffsets.get(i)/2;
                int margin = (i*2+1)*itemMargin;
                int mOffset = offset+totalOffset+margin;
                totalOffset = totalOffset+itemOffsets.get(i);
                itemOffsets.set(i, mOffset);
            }

        }


        this.listener = listener;
    }


    public void setSelectedPosition(int position){
        if(this.selectedPosition != position) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cyzs_item_manual_tag,parent,false);
        TagViewHolder holder = new TagViewHolder(view);
        holder.labelView = (TextView) view.findViewById(R.id.label_view);
        holder.indicatorView = view.findViewById(R.id.indicator_view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TagViewHolder tagViewHolder = (TagViewHolder) holder;
        TagItem tag = tags.get(position);

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) tagViewHolder.rootView.getLayoutParams();

        // Margins are rewritten only when a recycled view's left margin differs, which avoids
        // extra layout requests.
        if(lp!=null && itemMargin>0) {
            if(lp.leftMargin!=itemMargin) {
                lp.rightMargin = itemMargin;
                lp.leftMargin = itemMargin;
                tagViewHolder.rootView.setLayoutParams(lp);
            }
        }

        tagViewHolder.labelView.setText(tag.name);

        if(selectedPosition == position){
            tagViewHolder.labelView.setTextSize(15);
            tagViewHolder.labelView.setTextColor(context.getResources().getColor(R.color.cyzs_color_common_blue));
            tagViewHolder.indicatorView.setVisibility(View.VISIBLE);
        }else{
            tagViewHolder.labelView.setTextSize(14);
            tagViewHolder.labelView.setTextColor(context.getResources().getColor(R.color.cyzs_color_common_font));
            // INVISIBLE keeps the indicator's space, so the row height does not change when the
            // selection moves.
            tagViewHolder.indicatorView.setVisibility(View.INVISIBLE);
        }

        // Each bind creates a listener for the position being bound, so a recycled view reports
        // its current position.
        tagViewHolder.rootView.setOnClickListener(new TagClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return tags !=null ? tags.size():0;
    }
}
