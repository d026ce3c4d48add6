/*
 * Feeds a list of ChannelInfo entries into a RecyclerView. Each row is inflated from
 * channel_item_view and wrapped in a ChannelViewHolder that keeps a reference back to this
 * adapter, so binding and clicks can read the item count and the context.
 */
package com.dralalio.app.android.ui.page.forum.channel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ChannelInfo> channels;
    /**
     * Package-private so ChannelItemClickListener can reach it through the view holder when it
     * starts activities or routes links.
     */
    Context context;

    private LayoutInflater inflater;

    public ChannelAdapter(Context context, List<ChannelInfo> channels) {
        this.context = context;
        this.channels = channels;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root layout params in the item XML are not resolved
        // against the RecyclerView.
        View v = inflater.inflate(R.layout.channel_item_view, null);
        return new ChannelViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
        viewHolder.bind(channels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

}
