/*
 * Builds the material and size section from GoodsDetailExtraModel.meterial. bindTo fills three
 * parts in turn: a flow of property labels, a size table made of TableRow and TextView cells, and
 * a column of size images. It then shows or hides the table description. Each part hides its
 * container when its data is null or empty; otherwise it clears and rebuilds its children, so a
 * recycled holder does not keep views from an earlier item.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.SizeTable;
import com.dralalio.app.android.bean.SizeTableSizes;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailExtraModel;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailPropertiesModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.FlowLayout;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class GoodsDetailExtraMeterialViewHolder extends BaseViewHolder<GoodsDetailExtraModel> {
    private FlowLayout mMeterialLay;
    private TableLayout mTabLay;
    private TextView mTabDescTxt;
    private LinearLayout mSizeImageLay;
    private View mSizeLay;

    public GoodsDetailExtraMeterialViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.holder_goods_detail_extra_meterial_size);
    }

    @Override
    public void findView(View view) {
        mMeterialLay = (FlowLayout) view.findViewById(R.id.goods_detail_extra_meterial_flow_lay);
        mSizeLay = view.findViewById(R.id.goods_detail_extra_meterial_size_lay);
        mTabLay = (TableLayout) view.findViewById(R.id.goods_detail_extra_meterial_size_table_lay);
        mTabDescTxt = (TextView) view.findViewById(R.id.goods_detail_extra_meterial_size_table_desc_txt);
        mSizeImageLay = (LinearLayout) view.findViewById(R.id.goods_detail_extra_meterial_size_image_lay);

        // Shrinking and stretching all columns lets the table fit and fill the row width whatever
        // the number of columns.
        mTabLay.setShrinkAllColumns(true);
        mTabLay.setStretchAllColumns(true);
    }

    @Override
    public void bindTo(GoodsDetailExtraModel goodsDetailExtraModel, int position) {
        // meterial must be non-null; each helper then checks its own list for null or empty.
        setMeterialData(goodsDetailExtraModel.meterial.properties);
        setTabData(goodsDetailExtraModel.meterial.sizeTable);
        setTabImageData(goodsDetailExtraModel.meterial.sizeImages);
        if (TextUtils.isEmpty(goodsDetailExtraModel.meterial.sizeTableDescription)) {
            mTabDescTxt.setVisibility(View.GONE);
        } else {
            mTabDescTxt.setVisibility(View.VISIBLE);
            mTabDescTxt.setText(goodsDetailExtraModel.meterial.sizeTableDescription);
        }
    }

    /**
     * Adds one FitImageView per usable image, each as wide as the screen minus 20dp and loaded at
     * size 600, with a 10dp blank View between images.
     */
    private void setTabImageData(List<CYZSImage> sizeImages) {
        if (sizeImages == null || sizeImages.size() <= 0) {
            mSizeImageLay.setVisibility(View.GONE);
            return;
        }
        mSizeImageLay.setVisibility(View.VISIBLE);
        mSizeImageLay.removeAllViews();
        int imageWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(20);
        for (int i = 0; i < sizeImages.size(); i++) {
            CYZSImage image = sizeImages.get(i);
            // Images that fail isWHImageCanUse are skipped, since their width and height are
            // needed for the ratio.
            if (image.isWHImageCanUse()) {
                FitImageView fitImageView = new FitImageView(mContext);
                fitImageView.setWidthFromRatio(imageWidth,image.getWidth(),image.getHeight());
                ImageLoadUtils.loadImageSized(image.image,fitImageView,600);
                mSizeImageLay.addView(fitImageView);
                // The spacer is left out only for the last list index, so images are separated
                // without an extra gap after the final list entry.
                if (i < sizeImages.size() - 1) {
                    mSizeImageLay.addView(new View(mContext),new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ScreenUtils.dpToPx(10)));
                }
            }
        }
    }

    /**
     * Builds a grid of (sizes + 1) rows by (names + 1) columns. Row 0 holds the column names,
     * column 0 holds the size labels, and cell (i, j) holds sizes[i-1].values[j-1]. Once sizes is
     * non-empty, names must be non-null and every sizes entry needs at least names.size() values.
     */
    private void setTabData(SizeTable sizeTable) {
        if (sizeTable == null || sizeTable.sizes == null || sizeTable.sizes.size() <= 0) {
            mSizeLay.setVisibility(View.GONE);
            return;
        }
        mSizeLay.setVisibility(View.VISIBLE);
        // Removes the rows built by a previous bind, so recycled holders do not stack tables.
        if (mTabLay.getChildCount() > 0) {
            mTabLay.removeAllViews();
        }
        // first row holds the column names, first column holds the size names
        for (int i = 0; i < sizeTable.sizes.size() + 1; i++) {
            TableRow mRow = new TableRow(mContext);
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            // The header row gets a minimum height of 35dp and data rows get 38dp.
            if (i == 0) {
                mRow.setMinimumHeight(ScreenUtils.dpToPx(35));
            } else {
                mRow.setMinimumHeight(ScreenUtils.dpToPx(38));
            }
            for (int j = 0; j < sizeTable.names.size() + 1; j++) {
                TextView mTab = new TextView(mContext);
                // This is the default cell style; the header row and first column keep it, and
                // data cells override the background and text color below.
                mTab.setBackgroundColor(mContext.getResources().getColor(R.color.bg_goods_detail_extra_meterial_table_odd));
                mTab.setGravity(Gravity.CENTER);
                mTab.setTextColor(mContext.getResources().getColor(R.color.word_goods_detail_extra_meterial_table));
                if (i == 0) {
                    if (j == 0) {
                        // The top-left corner cell stays empty and only gets the header border.
                        mTab.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.border_table_column_header));
                    } else {
                        mTab.setText(sizeTable.names.get(j - 1));
                    }
                } else {
                    SizeTableSizes sizeTableSizes = sizeTable.sizes.get(i - 1);
                    if (j == 0) {
                        mTab.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.border_table_column_header));
                        mTab.setText(sizeTableSizes.size);
                    } else {
                        mTab.setText(sizeTableSizes.values.get(j - 1));
                        mTab.setBackgroundColor(mContext.getResources().getColor(R.color.bg_gray_f3));
                        mTab.setTextColor(mContext.getResources().getColor(R.color.word_gray_99));
                    }
                }
                TableRow.LayoutParams mLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
                // Each cell gets an equal share of the screen minus 10dp on each side. For
                // example, 1080px at density 3 with 3 names gives (1080 - 60) / 4 = 255px.
                mLayoutParams.width = (AppContext.mScreenWidth  - ScreenUtils.dpToPx(10) * 2) / (sizeTable.names.size() + 1);
                mRow.addView(mTab,mLayoutParams);
            }
            mTabLay.addView(mRow, params);
            // A 0.5dp divider follows every row except the last, since i equals sizes.size() only
            // on the final row. With 2 sizes, rows 0 and 1 get a divider and row 2 does not.
            if (i != sizeTable.sizes.size()) {
                View diver = new View(mContext);
                diver.setBackgroundColor(mContext.getResources().getColor(R.color.border_goods_detail_extra_meterial_table));
                diver.setMinimumHeight(ScreenUtils.dpToPx(0.5f));
                mTabLay.addView(diver);
            }
        }
    }

    /**
     * Each property becomes one 13sp TextView reading name:value. Its minimum width is half of the
     * screen minus 20dp, so two short labels share a line in the FlowLayout.
     */
    private void setMeterialData(List<GoodsDetailPropertiesModel> properties) {
        if (properties == null || properties.size() <= 0) {
            mMeterialLay.setVisibility(View.GONE);
            return;
        }
        mMeterialLay.setVisibility(View.VISIBLE);
        mMeterialLay.removeAllViews();
        for (int i = 0; i < properties.size(); i++) {
            GoodsDetailPropertiesModel petiesModel = properties.get(i);
            TextView meterialTxt = new TextView(mContext);
            meterialTxt.setTextColor(mContext.getResources().getColor(R.color.word_goods_detail_comment));
            meterialTxt.setTextSize(13);
            meterialTxt.setPadding(0,ScreenUtils.dpToPx(5),0,ScreenUtils.dpToPx(5));
            meterialTxt.setMinWidth((AppContext.mScreenWidth - ScreenUtils.dpToPx(20)) / 2);
            meterialTxt.setText(petiesModel.propertyName + ":" + petiesModel.value);
            mMeterialLay.addView(meterialTxt);
        }
    }
}
