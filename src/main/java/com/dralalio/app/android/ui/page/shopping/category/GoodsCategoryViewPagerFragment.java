/*
 * Builds a goods category page: a header with a title, a top banner pager, a five-image feature
 * block, a paged grid of tag cells and typed menu blocks, above a sticky filter tab bar and one
 * GoodsCategoryFragment list page. The create hooks and onTipReady build the views, and
 * onActivityCreated reads the arguments and creates the CategoryPageLoader that loadData fills.
 * Each onDataResult whose status is not 3 rebinds every header section, hiding those without data,
 * then pushes the tab bar's filter into the list page. Tab selections and the helper listeners,
 * which share categoryId, filterTabLay, activity and contentView, route changes back through
 * applyFilter.
 */
package com.dralalio.app.android.ui.page.shopping.category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenia.CirclePageIndicator;
import com.dalmenia.LoopViewPager;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.ui.adapter.LoopPagerAdapter;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.base.fragment.BaseTopViewPagerFragment;
import com.dralalio.app.android.ui.base.fragment.BooleanCallback;
import com.dralalio.app.android.ui.page.shopping.category.loader.CategoryPageLoader;
import com.dralalio.app.android.ui.page.shopping.home.bean.TopBanner;
import com.dralalio.app.android.ui.page.shopping.home.widget.GoodsMenuDiscountView;
import com.dralalio.app.android.ui.page.shopping.home.widget.GoodsMenuFourView;
import com.dralalio.app.android.ui.page.shopping.home.widget.GoodsMenuHorListView;
import com.dralalio.app.android.ui.page.shopping.home.widget.GoodsMenuSingleView;
import com.dralalio.app.android.ui.page.shopping.home.widget.GoodsMenuTwoView;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FilterTabCallback;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.GoodsFilterTabLay;
import com.dralalio.app.android.widget.GoodsPriceFilterLay;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsCategoryViewPagerFragment extends BaseTopViewPagerFragment implements Reloadable, FilterTabCallback {
    /**
     * Package-private because AdImageClickListener, LinkClickListener and GoodsImageClickListener
     * send it, as text, with the clicks they record.
     */
    int categoryId;
    /**
     * Initial sort from the arguments. It seeds the tab bar and the list page once and is not
     * updated afterwards; later sort changes live only in filterTabLay.
     */
    private int sortType;

    private TextView headerTitle;

    private View bannerLayout;
    private LoopViewPager bannerPager;
    private CirclePageIndicator bannerIndicator;
    /**
     * The same list instance is handed to bannerAdapter on the first bind. Later binds clear and
     * refill it in place and then call notifyDataSetChanged instead of creating a new adapter.
     */
    private List<View> bannerViews = new ArrayList<>();
    private LoopPagerAdapter bannerAdapter;

    private View featureImageLayout;
    private TextView featureTitle;

    private View bannerFrame;
    private FitImageView featureImage1;
    private FitImageView featureImage2;
    private FitImageView featureImage3;
    private FitImageView featureImage4;
    private FitImageView featureImage5;

    private View gridContainer;
    private TextView gridTitle;
    private LoopViewPager gridPager;
    private CirclePageIndicator gridIndicator;
    private List<View> gridViews = new ArrayList<>();
    private LoopPagerAdapter gridAdapter;

    private LinearLayout menuContainer;

    /**
     * Created in onActivityCreated, so it is null until then; loadData, shouldShowTipView and the
     * section binders all read its fields.
     */
    private CategoryPageLoader categoryData;
    /**
     * FilterSelectionListener and PriceFilterToggleListener write the sort type and price range
     * here, and applyFilter reads them back from here.
     */
    GoodsFilterTabLay filterTabLay;
    /**
     * Assigned only in onTipReady, so that must run before onTabSelected or onSetupViewPager is
     * called.
     */
    private GoodsPriceFilterLay priceFilterLay;

    /**
     * The values go into the fragment's argument Bundle, so readArguments can restore them also
     * when the system re-creates the fragment.
     */
    public static GoodsCategoryViewPagerFragment newInstance(int categoryId, int sortType) {
        GoodsCategoryViewPagerFragment fragment = new GoodsCategoryViewPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", categoryId);
        bundle.putInt("sortType", sortType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Arguments are read before super.onActivityCreated so any code the base class runs from
        // there already sees categoryId and sortType.
        readArguments();

        super.onActivityCreated(savedInstanceState);

        // Built after super returns; loadData and shouldShowTipView dereference it, so neither may
        // run before this line.
        categoryData = new CategoryPageLoader(activity, categoryId);

        // filterTabLay is assigned only in createSuspendView, so that method must have run by this
        // point or this line throws NullPointerException.
        filterTabLay.setSortType(sortType);
    }

    private void readArguments() {
        // A missing argument falls back to 0 for both values.
        categoryId = AndroidUtils.getIntOrDefault(getArguments(), "categoryId", 0);
        sortType = AndroidUtils.getIntOrDefault(getArguments(), "sortType", 0);
    }

    @Override
    protected void onTipReady(RelativeLayout footerLayout) {
        // The price panel starts GONE. Its 44dp top margin equals the filter tab height set in
        // createSuspendView, so the panel opens just below the tab bar.
        priceFilterLay = new GoodsPriceFilterLay(activity);
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((RelativeLayout.LayoutParams) params).setMargins(0, ScreenUtils.dpToPx(44.0f), 0, 0);
        // The toggle callback only records price order on the tab bar; the selection callback
        // stores the range and reloads the list.
        priceFilterLay.setToggleCallback(new PriceFilterToggleListener(this));
        priceFilterLay.setSelectionCallback(new FilterSelectionListener(this));
        footerLayout.addView(priceFilterLay, params);
        priceFilterLay.setVisibility(View.GONE);
    }

    @Override
    protected View createFirstView() {
        // Inflated without a parent, so the view gets explicit full-width params with
        // title_view_height as its height.
        View view = layoutInflater.inflate(R.layout.goods_category_header, null);
        headerTitle = (TextView) view.findViewById(R.id.item_title);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.title_view_height)));
        return view;
    }

    @Override
    protected View createHeaderView() {
        View container = layoutInflater.inflate(R.layout.goods_category_main_header, null);
        /**
         * 顶部广告BaneerPager
         */
        bannerLayout = container.findViewById(R.id.banner_layout);
        bannerPager = (LoopViewPager) container.findViewById(R.id.banner_pager);
        bannerIndicator = (CirclePageIndicator) container.findViewById(R.id.banner_indicator);

        /**
         * 当季推荐
         */
        featureImageLayout = container.findViewById(R.id.feature_images_layout);
        featureTitle = (TextView) container.findViewById(R.id.feature_title);
        bannerFrame = container.findViewById(R.id.banner_frame);
        featureImage1 = (FitImageView) container.findViewById(R.id.feature_image1);
        featureImage2 = (FitImageView) container.findViewById(R.id.feature_image2);
        featureImage3 = (FitImageView) container.findViewById(R.id.feature_image3);
        featureImage4 = (FitImageView) container.findViewById(R.id.feature_image4);
        featureImage5 = (FitImageView) container.findViewById(R.id.feature_image5);
        // Must follow the bannerFrame lookup above, since adjustBannerSize resizes that view's
        // existing layout params.
        adjustBannerSize();

        /**
         * 当季单品系列
         */
        gridContainer = container.findViewById(R.id.grid_layout_container);
        gridTitle = (TextView) container.findViewById(R.id.grid_title);
        gridPager = (LoopViewPager) container.findViewById(R.id.grid_pager);
        gridIndicator = (CirclePageIndicator) container.findViewById(R.id.grid_indicator);
        gridIndicator.setFillColor(resources.getColor(R.color.c_b2b2b2));
        gridIndicator.setPageColor(getResources().getColor(R.color.c_cccccc));
        gridIndicator.setStrokeColor(getResources().getColor(R.color.c_cccccc));
        /**
         * 底部显示（四格、专题、右滚、折扣、特惠）
         */
        menuContainer = (LinearLayout) container.findViewById(R.id.menus_layout);
        return container;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Before the first banner bind the pager has no adapter, so this guarded call does
        // nothing; bindBanners starts scrolling itself.
        startAutoScroll(bannerPager);
    }

    @Override
    public void onStop() {
        super.onStop();
        stopAutoScroll(bannerPager);
    }

    private void adjustBannerSize() {
        // Changes the existing params in place: full screen width and 0.696 of it as height, so a
        // 1080px width gives (int)(1080 * 0.696) = 751.
        ViewGroup.LayoutParams params = bannerFrame.getLayoutParams();
        params.width = AppContext.mScreenWidth;
        params.height = (int) (params.width * 0.696f);
    }

    @Override
    protected View createSuspendView() {
        filterTabLay = new GoodsFilterTabLay(activity);
        filterTabLay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(44.0f)));
        filterTabLay.setTabCallback(this);
        return filterTabLay;
    }

    @Override
    protected void loadData() {
        // bindContent later reads title, topBanners, popularBanners, tags and banners from this
        // same categoryData instance.
        categoryData.load(createDataCallback(categoryData));
    }

    @Override
    protected BaseFragment createFragment(int position) {
        // The only page (getPageCount returns 1) gets the category and initial sort. As its
        // Reloadable, this fragment answers reload by scrolling to the top.
        GoodsCategoryFragment categoryFragment = GoodsCategoryFragment.newInstance(categoryId, sortType);
        categoryFragment.setReloadable(this);
        return categoryFragment;
    }

    /**
     * 只显示一个tab，不做分类。
     */
    @Override
    protected int getPageCount() {
        return 1;
    }

    @Override
    protected boolean shouldShowTipView() {
        // True only when every source is absent. A non-null but empty topBanners, popularBanners
        // or tags still counts as content here, even though its binder hides that section.
        return TextUtils.isEmpty(categoryData.title) && categoryData.topBanners == null &&
                categoryData.popularBanners == null && categoryData.tags == null &&
                (categoryData.banners == null || categoryData.banners.isEmpty());
    }

    @Override
    protected void onDataResult(DataMessage message, BaseDataLoader loader, boolean cacheOnly, BooleanCallback fromCache) {
        super.onDataResult(message, loader, cacheOnly, fromCache);
        // For status 3 the header keeps its old binding and the filter is not pushed. Any other
        // status rebinds all sections and applies the filter without the loading state.
        if (message.status != 3) {
            bindContent();
            applyFilter(false);
        }
    }

    /**
     * Copies the tab bar's sort type and price range into the current list page, scrolls it to the
     * first item and reloads it. showLoading also sets state 2 first.
     */
    void applyFilter(boolean showLoading) {
        BaseFragment page = getCurrentFragment();
        if (page instanceof GoodsCategoryFragment) {
            GoodsCategoryFragment categoryFragment = (GoodsCategoryFragment) page;
            // A page that is not loaded yet is left untouched; the filter reaches it only on a
            // later call.
            if (categoryFragment.isLoaded()) {
                categoryFragment.scrollToFirst();
                categoryFragment.setFilter(filterTabLay.getSortType(), filterTabLay.getFilterMin(), filterTabLay.getFilterMax());
                if (showLoading) categoryFragment.setState(2);
                categoryFragment.reload();
            }
        }
    }

    private void bindContent() {
        // An empty title leaves the previous header text in place.
        if (!TextUtils.isEmpty(categoryData.title))
            headerTitle.setText(categoryData.title);

        bindBanners();
        bindFeatureImages();
        bindGrid();
        bindMenus();
    }

    /**
     * 顶部广告条
     */
    private void bindBanners() {
        if (categoryData.topBanners != null && categoryData.topBanners.size() > 0) {

            // Scrolling stops, and the shared list is emptied and announced to the pager and
            // indicator before it is refilled.
            if (bannerPager.getAdapter() != null)
                bannerPager.stopAutoScroll();
            bannerViews.clear();
            if (bannerPager.getAdapter() != null) {
                bannerPager.notifyDataSetChanged();
                bannerIndicator.notifyDataSetChanged();
            }

            for (int i = 0; i < categoryData.topBanners.size(); i++) {
                final CYZSImage item = categoryData.topBanners.get(i);
                FitImageView image = new FitImageView(activity);
                image.setWidthFromRatio(AppContext.mScreenWidth, AppContext.mScreenWidth, AppContext.mScreenWidth / 2);
                ImageLoadUtils.loadImageSized(item.getImage(), image, 600);
                AdImageClickListener clickAdImage = new AdImageClickListener(this, item);
                image.setOnClickListener(clickAdImage);
                // The first page gets a second FitImageView, loaded with the same image and click
                // listener, stored as its tag.
                if (i == 0) {
                    FitImageView newImg = new FitImageView(activity);
                    newImg.setOnClickListener(clickAdImage);
                    image.setTag(newImg);
                    ImageLoadUtils.loadImageSized(item.getImage(), newImg, 600);
                }
                // The last page gets such a copy only if it is not also the first. So one banner
                // yields one copy, and three banners yield copies on pages 0 and 2.
                if (!(i == 0) && i == categoryData.topBanners.size() - 1) {
                    FitImageView newImg = new FitImageView(activity);
                    newImg.setOnClickListener(clickAdImage);
                    image.setTag(newImg);
                    ImageLoadUtils.loadImageSized(item.getImage(), newImg, 600);
                }
                bannerViews.add(image);
            }
            // The first bind sizes the pager to half the screen width (540px on a 1080px screen),
            // creates the adapter and starts scrolling directly. Later binds notify the existing
            // adapter and restart scrolling through the guarded startAutoScroll.
            if (bannerAdapter == null) {
                int height = AppContext.getScreenWidth() / 2;
                bannerPager.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                bannerAdapter = new LoopPagerAdapter(bannerViews);
                bannerPager.setAdapter(bannerAdapter);
                bannerPager.startAutoScroll();
                bannerIndicator.setViewPager(bannerPager);
            } else {
                bannerPager.notifyDataSetChanged();
                bannerIndicator.notifyDataSetChanged();
                startAutoScroll(bannerPager);
            }
            bannerLayout.setVisibility(View.VISIBLE);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only on a pager that exists, has an adapter and is not scrolling, so repeated calls
     * have no extra effect.
     */
    public void startAutoScroll(LoopViewPager bannerPager) {
        if (bannerPager != null && bannerPager.getAdapter() != null && !bannerPager.isAutoScrolling()) {
            bannerPager.startAutoScroll();
        }
    }

    /**
     * Mirrors startAutoScroll: it stops only a pager that has an adapter and is scrolling.
     */
    public void stopAutoScroll(LoopViewPager bannerPager) {
        if (bannerPager != null && bannerPager.getAdapter() != null && bannerPager.isAutoScrolling()) {
            bannerPager.stopAutoScroll();
        }
    }

    /**
     * 当季推荐
     */
    private void bindFeatureImages() {
        // Needs at least five images and uses only the first five; with fewer, the whole block is
        // hidden.
        if (categoryData.popularBanners != null && categoryData.popularBanners.images != null &&
                categoryData.popularBanners.images.size() >= 5) {
            // The title is hidden when empty but still receives the text.
            featureTitle.setVisibility(TextUtils.isEmpty(categoryData.popularBanners.title) ? View.GONE : View.VISIBLE);
            featureTitle.setText(categoryData.popularBanners.title);

            List<GoodsCategoryImage> images = categoryData.popularBanners.images;
            ImageLoadUtils.loadImageSized(images.get(0).image, featureImage1, 600);
            ImageLoadUtils.loadImageSized(images.get(1).image, featureImage2, 600);
            ImageLoadUtils.loadImageSized(images.get(2).image, featureImage3, 600);
            ImageLoadUtils.loadImageSized(images.get(3).image, featureImage4, 600);
            ImageLoadUtils.loadImageSized(images.get(4).image, featureImage5, 600);

            // Each image records event 192; an image with an empty link keeps whatever click
            // listener it already had.
            bindLinkClick(featureImage1, images.get(0).link, images.get(0).advertisementId, 192);
            bindLinkClick(featureImage2, images.get(1).link, images.get(1).advertisementId, 192);
            bindLinkClick(featureImage3, images.get(2).link, images.get(2).advertisementId, 192);
            bindLinkClick(featureImage4, images.get(3).link, images.get(3).advertisementId, 192);
            bindLinkClick(featureImage5, images.get(4).link, images.get(4).advertisementId, 192);
            featureImageLayout.setVisibility(View.VISIBLE);
        } else {
            featureImageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 当季单品系列
     *
     */
    private void bindGrid() {
        // space is 8dp. columns is both the cells per row and the rows per page.
        int space = ScreenUtils.dpToPx(8.0f);
        int columns = 4;
        if (categoryData.tags != null && categoryData.tags.images != null && categoryData.tags.images.size() > 0) {
            gridContainer.setVisibility(View.VISIBLE);
            gridTitle.setVisibility(TextUtils.isEmpty(categoryData.tags.title) ? View.GONE : View.VISIBLE);
            gridTitle.setText(categoryData.tags.title);

            gridViews.clear();
            if (gridPager.getAdapter() != null) {
                gridPager.notifyDataSetChanged();
                gridIndicator.notifyDataSetChanged();
            }

            // At 3px per dp on a 1080px screen, space is 24 and cellSize = (1080 - 24 * 5) / 4 =
            // 240. maxSize is 195, so each image is 195px square in a 240px cell.
            int cellSize = (AppContext.getScreenWidth() - space * (columns + 1)) / columns;
            int maxSize = ScreenUtils.dpToPx(65.0f);
            int size = cellSize > maxSize ? maxSize : cellSize;
            List<GoodsCategoryImage> images = categoryData.tags.images;
            int count = images.size();
            // Both are ceiling divisions by 4: 10 images give 3 rows on 1 page, and 17 images give
            // 5 rows on 2 pages.
            int groupCount = count / columns + (count % columns == 0 ? 0 : 1);
            int pageCount = groupCount / columns + (groupCount % columns == 0 ? 0 : 1);
            for (int i = 0; i < pageCount; i++) {
                LinearLayout column = createImageColumn(space, cellSize, size, images, count, columns, groupCount, i);
                column.setClickable(true);
                gridViews.add(column);
                // As with the banners, the first page and a distinct last page each get a
                // separately built copy of their column stored as the tag.
                if (i == 0) {
                    LinearLayout newLayout = createImageColumn(space, cellSize, size, images, count, columns, groupCount, i);
                    newLayout.setClickable(true);
                    column.setTag(newLayout);
                }
                if (!(i == 0) && i == pageCount - 1) {
                    LinearLayout newLayout = createImageColumn(space, cellSize, size, images, count, columns, groupCount, i);
                    newLayout.setClickable(true);
                    column.setTag(newLayout);
                }
            }

            // Unlike the banner pager, the grid pager is never set to auto-scroll in this class.
            if (gridAdapter == null) {
                gridAdapter = new LoopPagerAdapter(gridViews);
                gridPager.setAdapter(gridAdapter);
                gridIndicator.setViewPager(gridPager);
            } else {
                gridPager.notifyDataSetChanged();
                gridIndicator.notifyDataSetChanged();
            }

        } else {
            gridContainer.setVisibility(View.GONE);
        }
    }

    private LinearLayout createImageColumn(int space, int cellSize, int size, List<GoodsCategoryImage> images, int count, int columns, int groupCount, int i) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // With groupCount 5, page 0 holds rows 0 to 3 and page 1 holds only row 4. For 17 images
        // that row is the sublist 16 to 17, a single cell.
        int end = (i * columns + columns) < groupCount ? i * columns + columns : groupCount;
        for (int j = i * columns; j < end; j++) {
            // only the very last row takes the remaining images
            if (j == groupCount - 1) {
                linearLayout.addView(createImageRow(images.subList(j * columns, count), size, cellSize, space));
            } else {
                linearLayout.addView(createImageRow(images.subList(j * columns, (j + 1) * columns), size, cellSize, space));
            }
        }
        return linearLayout;
    }

    private View createImageRow(List<GoodsCategoryImage> images, int size, int cellSize, int space) {
        LinearLayout imageRow = new LinearLayout(activity);
        imageRow.setOrientation(LinearLayout.HORIZONTAL);

        for (final GoodsCategoryImage categoryImage : images) {
            // Each cell is cellSize wide with a left margin of space, so four cells fill the width
            // minus one trailing space.
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(cellSize, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((LinearLayout.LayoutParams) params).leftMargin = space;

            View imageReg = layoutInflater.inflate(R.layout.goods_category_grid_cell, null);
            CYZSDraweeView imageView = (CYZSDraweeView) imageReg.findViewById(R.id.image);
            TextView imageName = (TextView) imageReg.findViewById(R.id.name);
            imageName.setText(categoryImage.name);
            // The image is clamped to size, which can be smaller than the cell width.
            imageView.getLayoutParams().width = size;
            imageView.getLayoutParams().height = size;
            ImageLoadUtils.loadImageSized(categoryImage.image, imageView, 300);

            // Tapping a cell searches by its name instead of following a link.
            imageReg.setOnClickListener(new GoodsImageClickListener(this, categoryImage));

            imageRow.addView(imageReg, params);
        }
        return imageRow;
    }

    private void bindLinkClick(View view, String link, String advertisementId, int eventId) {
        if (!TextUtils.isEmpty(link)) {
            view.setOnClickListener(new LinkClickListener(this, link, eventId, advertisementId));
        }
    }

    private void bindMenus() {
        // Every rebind removes the old blocks first, so blocks do not pile up.
        if (categoryData.banners == null || categoryData.banners.size() == 0) {
            menuContainer.setVisibility(View.GONE);
        } else {
            menuContainer.setVisibility(View.VISIBLE);
            menuContainer.removeAllViews();
            for (int i = 0; i < categoryData.banners.size(); i++) {
                View subView = createBannerView(categoryData.banners.get(i));
                // Invalid or unknown banners return null and are skipped, so the area can be
                // visible yet empty.
                if (subView != null) menuContainer.addView(subView);
            }
        }
    }

    /**
     * Maps type 1, 2, 4, 5 and 6 to GoodsMenuSingleView, GoodsMenuTwoView, GoodsMenuFourView,
     * GoodsMenuHorListView and GoodsMenuDiscountView, each with its own statistics listener.
     */
    private View createBannerView(TopBanner banner) {
        View subView = null;
        if (isBannerValid(banner)) {
            switch (banner.type) {
                case 1:
                    GoodsMenuSingleView singleView = new GoodsMenuSingleView(activity);
                    subView = singleView;
                    singleView.bind(banner);
                    singleView.setClickListener(new GoodsMenuSingleListener(this));
                    break;

                case 2:
                    GoodsMenuTwoView twoView = new GoodsMenuTwoView(activity);
                    subView = twoView;
                    twoView.bindBanner(banner);
                    twoView.setClickListener(new GoodsMenuTwoListener(this));
                    break;

                case 4:
                    GoodsMenuFourView fourView = new GoodsMenuFourView(activity);
                    subView = fourView;
                    fourView.bind(banner);
                    fourView.setClickListener(new GoodsMenuFourListener(this));
                    break;

                case 5:
                    GoodsMenuHorListView horListView = new GoodsMenuHorListView(activity);
                    horListView.setClickListener(new GoodsMenuHorListener(this));
                    subView = horListView;
                    horListView.bind(banner);
                    break;

                case 6:
                    GoodsMenuDiscountView discountView = new GoodsMenuDiscountView(activity);
                    discountView.setClickListener(new GoodsMenuDiscountListener(this));
                    subView = discountView;
                    discountView.bind(banner);
                    break;
            }
        }
        return subView;
    }

    /**
     * Each known type needs a non-null list of a minimum size: 2 for type 2, 4 for type 4, and 1
     * for types 1, 5 and 6. A type-4 banner with 3 items is rejected.
     */
    private boolean isBannerValid(TopBanner banner) {
        boolean ret = true;
        switch (banner.type) {
            case 1:
                ret = banner.list != null && banner.list.size() >= 1;
                break;

            case 2:
                ret = banner.list != null && banner.list.size() >= 2;
                break;

            case 4:
                ret = banner.list != null && banner.list.size() >= 4;
                break;

            case 5:
                ret = banner.list != null && banner.list.size() >= 1;
                break;

            case 6:
                ret = banner.list != null && banner.list.size() >= 1;
                break;

            // Any other type, 3 included, is invalid, which is why createBannerView's switch needs
            // no default.
            default:
                ret = false;
                break;
        }
        return ret;
    }

    /**
     * Tab 4 toggles the price panel and leaves the list as it is. Any other tab closes an open
     * panel, hides the keyboard and reloads the list with the loading state.
     */
    @Override
    public void onTabSelected(int tabId) {
        if (tabId == 4) {
            stickyNavLayout.setTopHidden(true);
            if (priceFilterLay.getVisibility() == View.VISIBLE) {
                priceFilterLay.hide();
            } else {
                // The panel opens preset with the range last stored on the tab bar.
                priceFilterLay.setPriceRange(filterTabLay.getFilterMin(), filterTabLay.getFilterMax());
                priceFilterLay.show();
            }
        } else {
            if (priceFilterLay.getVisibility() == View.VISIBLE) {
                priceFilterLay.hide();
            }
            ImageLoadUtils.hideSoftInput(activity, contentView);
            applyFilter(true);
        }
    }

    @Override
    public void reload() {
        stickyNavLayout.scrollToTop();
    }

    @Override
    protected void onSetupViewPager() {
        priceFilterLay.reset();
    }
}
