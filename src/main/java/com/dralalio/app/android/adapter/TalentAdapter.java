/*
 * Lists CYZSTalent items. It inflates the talent item layout only when no view is recycled, and
 * keeps a TalentViewHolder in each view's tag so lookups and image sizing happen once per view.
 */
package com.dralalio.app.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSTalent;

import java.util.List;

public class TalentAdapter extends BaseAdapter {

    private Context context;
    private List<CYZSTalent> talents;

    public TalentAdapter(Context context, List<CYZSTalent> talents) {
        this.context = context;
        this.talents = talents;
    }

    public List<CYZSTalent> getTalents() {
        return talents;
    }

    @Override
    public int getCount() {
        return talents.size();
    }

    @Override
    public Object getItem(int i) {
        return talents.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.personal_talent_item,null);
        }
        getHolder(convertView).bind(talents.get(position));
        return convertView;
    }

    /**
     * Creates and tags the holder on a view's first use; later calls reuse it from the tag.
     */
    private TalentViewHolder getHolder(View view){
        TalentViewHolder holder = (TalentViewHolder) view.getTag();
        if (holder == null ){
            holder = new TalentViewHolder(this, view);
            view.setTag(holder);
        }

        return holder;
    }
}
