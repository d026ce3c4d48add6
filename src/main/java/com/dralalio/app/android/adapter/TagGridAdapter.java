/*
 * Shows a list of tags or users as a grid with three cells per list row. getDefaultCount reports
 * the number of rows, and getCustomView inflates a row once, caching a RowHolder of three
 * CellHolders as the view's tag. bindRow maps row p to items 3p, 3p + 1 and 3p + 2. Cells past the
 * end of the list are hidden but keep their space, and tapping a cell opens the tag's goods or the
 * user's page.
 */
package com.dralalio.app.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.bean.DPTags;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class TagGridAdapter extends AbstractListAdapter {

    int itemSize;

    public TagGridAdapter(Context ctx, List<?> list) {
        super(ctx, list);
        // Each cell is a square with side (screen width - 121 dp) / 3; a 1080 px screen with
        // dpToPx(121) = 363 gives 239 px.
        itemSize = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(121.0F)) / 3;
    }

    @Override
    protected int getLayoutId() {
        // Rows are inflated and bound in getCustomView below; this hook and the two that follow
        // hold no work.
        return 0;
    }

    // Three items per row
    @Override
    public int getDefaultCount() {
        // Rounds up: 7 items give 7 / 3 = 2, plus 1 for the remainder, so 3 rows, the last with
        // one cell filled.
        int count = items.size() / 3;
        if (items.size() % 3 > 0) {
            count++;
        }
        return count;
    }

    @Override
    protected void bindView(View view, int position) {


    }

    @Override
    protected void bindItem(Object item, Object holder, int position) {


    }

    private void bindCell(int position, CellHolder cell) {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) cell.image.getLayoutParams();
        param.width = itemSize;
        param.height = itemSize;

        // Positions past the last item occur only in the final row, whose spare cells are made
        // INVISIBLE so the filled ones keep their columns.
        if (position < items.size()) {
            Object item = getItem(position);
            cell.container.setVisibility(View.VISIBLE);

            // A null item stops here, after the size and visibility have been set.
            if (item == null) {
                return;
            }

            if (item instanceof DPTags) {
                DPTags tag = (DPTags) item;
                // An empty pic shows the placeholder drawable directly instead of starting a load.
                if (TextUtils.isEmpty(tag.pic)) {
                    cell.image.setImageResource(R.drawable.normal_place_holder);
                } else {
                    ImageLoadUtils.loadImageWithHolder(tag.pic, cell.image, R.drawable.normal_place_holder);
                }
                cell.title.setText(tag.name);
                cell.container.setOnClickListener(new TagClickListener(this, tag));


            } else if (item instanceof CYZSUser) {
                CYZSUser user = (CYZSUser) item;
                ImageLoadUtils.loadImageWithHolder(user.userAvatarUrl, cell.image, R.drawable.normal_place_holder);
                cell.title.setText(user.userNickName);
                cell.container.setOnClickListener(new UserClickListener(this, user));
            }

        } else {
            cell.container.setVisibility(View.INVISIBLE);
        }
    }

    private void initRow(View view, RowHolder holder) {

        View column1, column2, column3;
        column1 = view.findViewById(R.id.column1);
        column2 = view.findViewById(R.id.column2);
        column3 = view.findViewById(R.id.column3);

        initCell(column1, holder.first);
        initCell(column2, holder.second);
        initCell(column3, holder.third);

        // The holder is stored as the row's tag so a reused convertView can skip the view lookups.
        view.setTag(holder);
    }

    private void initCell(View view, CellHolder holder) {
        holder.title = (TextView) view.findViewById(R.id.title);
        holder.image = (CYZSDraweeView) view.findViewById(R.id.image);
        holder.container = view;
    }

    private void bindRow(int position, RowHolder holder) {
        // Row 2 starts at item 6 and binds items 6, 7 and 8.
        int start = position * 3;
        bindCell(start++, holder.first);
        bindCell(start++, holder.second);
        bindCell(start++, holder.third);
    }

    @Override
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        RowHolder holder;
        if (convertView == null) {
            holder = new RowHolder(this);
            convertView = inflater.inflate(R.layout.item_tag, null);
            initRow(convertView, holder);
        } else {
            holder = (RowHolder) convertView.getTag();
        }
        bindRow(position, holder);
        return convertView;
    }
}
