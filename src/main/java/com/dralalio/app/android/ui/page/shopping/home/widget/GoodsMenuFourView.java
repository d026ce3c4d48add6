/*
 * Lays out up to four images in a row, each with a name below it. bind works out one shared image
 * size from the screen width and the banner's height-to-width ratio. It shows all four names or
 * none, then loads the first four list entries into the fixed slots in order. Each slot with a
 * link gets a FourItemClickListener built with this view and the entry's link and advertisement
 * id. Through this view that listener can reach the callback stored by setClickListener.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuItemModel;
import com.dralalio.app.android.ui.page.shopping.home.bean.TopBanner;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

/**
 * 一行四图 View
 */
public class GoodsMenuFourView extends LinearLayout {

    private FitImageView imageView1;
    private FitImageView imageView2;
    private FitImageView imageView3;
    private FitImageView imageView4;
    private TextView nameText1;
    private TextView nameText2;
    private TextView nameText3;
    private TextView nameText4;

    ResultCallback<String> clickListener;

    public GoodsMenuFourView(Context context) {
        super(context);
        initViews();
    }

    public GoodsMenuFourView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GoodsMenuFourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_goods_menu_four, this);
        imageView1 = (FitImageView) findViewById(R.id.img_four_image1);
        nameText1 = (TextView) findViewById(R.id.tv_four_name1);
        imageView2 = (FitImageView) findViewById(R.id.img_four_image2);
        nameText2 = (TextView) findViewById(R.id.tv_four_name2);
        imageView3 = (FitImageView) findViewById(R.id.img_four_image3);
        nameText3 = (TextView) findViewById(R.id.tv_four_name3);
        imageView4 = (FitImageView) findViewById(R.id.img_four_image4);
        nameText4 = (TextView) findViewById(R.id.tv_four_name4);
    }

    public void bind(TopBanner item) {
        // The 186 × 186 default is written back into the banner itself. It yields square images
        // and keeps the division on the image-height line from dividing by zero.
        if (item.width == 0 || item.height == 0) {
            item.width = 186;
            item.height = 186;
        }
        int MARGIN = ScreenUtils.dpToPx(10);
        // The row leaves five gaps: one at each edge and three between the images. If dpToPx(10)
        // is 30 on a 1080 px screen, (1080 − 150) / 4 = 232.
        int imageWidth = (AppContext.mScreenWidth - MARGIN * 5) / 4;
        // Multiplying before dividing keeps integer precision. With the default square, a width of
        // 232 gives a height of 232; a 200 × 100 banner would give 116.
        int imageHeight = item.height * imageWidth / item.width;
        // One non-empty name anywhere in the list shows all four name views, which keeps the
        // images in the row aligned.
        boolean showText = hasNames(item);
        nameText1.setVisibility(showText ? VISIBLE : GONE);
        nameText2.setVisibility(showText ? VISIBLE : GONE);
        nameText3.setVisibility(showText ? VISIBLE : GONE);
        nameText4.setVisibility(showText ? VISIBLE : GONE);
        imageView1.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
        imageView2.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
        imageView3.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
        imageView4.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
        // Only the first four entries are used, and any beyond them are ignored. An empty list
        // loads no slot.
        for (int i = 0; i < 4; i++) {
            if (i <= item.list.size() - 1) {
                GoodsMenuItemModel model = item.list.get(i);
                switch (i) {
                    case 0:
                        ImageLoadUtils.loadImageSized(model.image, imageView1, 300);
                        nameText1.setText(model.name);
                        bindLink(imageView1, model.link, model.advertisementId);
                        break;
                    case 1:
                        ImageLoadUtils.loadImageSized(model.image, imageView2, 300);
                        nameText2.setText(model.name);
                        bindLink(imageView2, model.link, model.advertisementId);
                        break;
                    case 2:
                        ImageLoadUtils.loadImageSized(model.image, imageView3, 300);
                        nameText3.setText(model.name);
                        bindLink(imageView3, model.link, model.advertisementId);
                        break;
                    case 3:
                        ImageLoadUtils.loadImageSized(model.image, imageView4, 300);
                        nameText4.setText(model.name);
                        bindLink(imageView4, model.link, model.advertisementId);
                        break;
                }
            }
        }
    }

    /**
     * Returns true at the first non-empty name. It scans the whole list, including entries past
     * the fourth, and returns false for an empty list.
     */
    private boolean hasNames(TopBanner item) {
        for (int i = 0; i < item.list.size(); i++) {
            if (!TextUtils.isEmpty(item.list.get(i).name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An item without a link gets no listener, and a listener set by an earlier bind is cleared.
     */
    private void bindLink(View view, String link, int advertisementId) {
        if (!TextUtils.isEmpty(link)) {
            view.setOnClickListener(new FourItemClickListener(this, link, advertisementId));
        } else {
            view.setOnClickListener(null);
        }
    }

    public void setClickListener(ResultCallback<String> clickListener) {
        this.clickListener = clickListener;
    }
}
