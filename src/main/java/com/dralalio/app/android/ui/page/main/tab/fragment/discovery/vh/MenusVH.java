/*
 * Fills the discovery menu row. bindTo walks the model's menu list and fills up to four fixed
 * slots, each with a title, an image and a click listener carrying that item. Slot views are
 * looked up by id on every bind, since findView caches nothing. Slots whose index has no item are
 * not touched by a bind.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.MenuItemModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.MenusModel;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSBaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSImageView;

import java.util.List;

public final class MenusVH extends CYZSBaseViewHolder<MenusModel> {
    public MenusVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.home_discovery_menus_item);
    }

    @Override
    public void findView(View itemView) {
    }

    @Override
    public void bindTo(MenusModel model, int position) {
        // A null model, or a null menu list below, leaves the row as it was.
        if (model == null) {
            return;
        }
        List<MenuItemModel> menusModels = model.getMenus();

        if (menusModels != null) {
            int index = 0;
            // Each element is cast to MenuItemModel, so an element of another type throws
            // ClassCastException.
            for (Object itemObject : menusModels) {
                MenuItemModel entry = (MenuItemModel) itemObject;
                // only the first four menus are shown
                switch (index++) {
                    case 0:
                        ((TextView) itemView.findViewById(R.id.menuTitleTextView1)).setText(entry.getTitle());
                        // A missing image object passes null as the image to ImageLoadUtils, and
                        // all four slots pass the same 200 argument.
                        ImageLoadUtils.loadImageSized(entry.getImage() == null ? null : entry.getImage().image, (CYZSImageView) itemView.findViewById(R.id.menuImageView1), 200);
                        setOnItemClickListener(itemView.findViewById(R.id.menuLayout1), entry);
                        break;
                    case 1:
                        // Slots 2 to 4 load the image before setting the title, the reverse of
                        // slot 1; each step touches only its own slot's views.
                        ImageLoadUtils.loadImageSized(entry.getImage() == null ? null : entry.getImage().image, (CYZSImageView) itemView.findViewById(R.id.menuImageView2), 200);
                        ((TextView) itemView.findViewById(R.id.menuTitleTextView2)).setText(entry.getTitle());
                        setOnItemClickListener(itemView.findViewById(R.id.menuLayout2), entry);
                        break;
                    case 2:
                        ImageLoadUtils.loadImageSized(entry.getImage() == null ? null : entry.getImage().image, (CYZSImageView) itemView.findViewById(R.id.menuImageView3), 200);
                        ((TextView) itemView.findViewById(R.id.menuTitleTextView3)).setText(entry.getTitle());
                        setOnItemClickListener(itemView.findViewById(R.id.menuLayout3), entry);
                        break;
                    case 3:
                        ImageLoadUtils.loadImageSized(entry.getImage() == null ? null : entry.getImage().image, (CYZSImageView) itemView.findViewById(R.id.menuImageView4), 200);
                        ((TextView) itemView.findViewById(R.id.menuTitleTextView4)).setText(entry.getTitle());
                        setOnItemClickListener(itemView.findViewById(R.id.menuLayout4), entry);
                        break;
                    // The fifth item, at index 4, returns from bindTo at once, so items after it
                    // are never visited.
                    default:
                        return;
                }
            }

        }
    }

    /**
     * Setting a new listener replaces the layout's earlier one, so a rebind makes a click carry
     * the newly bound item. MenuItemClickListener gets both this holder and the item.
     */
    public final void setOnItemClickListener(View layout, MenuItemModel model){
        layout.setOnClickListener(new MenuItemClickListener(this, model));
    }
}
