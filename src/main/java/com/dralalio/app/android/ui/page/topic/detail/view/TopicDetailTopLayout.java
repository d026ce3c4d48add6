/*
 * Header view for a topic detail page. bindData fills the banner, title, brief, article count,
 * description, related bloggers and advertise block from a TopicDetailModel. Banner height changes
 * that come through the BloggerHeader methods are passed on to TopBannerHelper. The gradient
 * overlay follows those changes through the change and reset callbacks. Child views are inflated
 * in the constructor and fetched through findViewCache, so bindData must come after construction.
 * topImageView, sContext and mHandler are each created lazily on first access and then reused.
 */
package com.dralalio.app.android.ui.page.topic.detail.view;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSImageLinkDistrict;
import com.dralalio.app.android.bean.hotzone.CYZSBannerHotLink;
import com.dralalio.app.android.bean.hotzone.CYZSBannerHotLinkRect;
import com.dralalio.app.android.kotlin.banner.BloggerHandler;
import com.dralalio.app.android.kotlin.banner.BloggerHeader;
import com.dralalio.app.android.kotlin.banner.TopBannerHelper;
import com.dralalio.app.android.kotlin.custom.CYZSScaleImageView;
import com.dralalio.app.android.ui.page.icon.all.follow.IconInfoAdapter;
import com.dralalio.app.android.ui.page.icon.all.model.IconListInfo;
import com.dralalio.app.android.ui.page.topic.detail.model.HotImageModel;
import com.dralalio.app.android.ui.page.topic.detail.model.TopicDetailModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.MediumTextView;
import com.dralalio.app.android.widget.recycler.CYZSLinearLayoutManager;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TopicDetailTopLayout extends FrameLayout implements BloggerHeader {
   /**
    * Filled in the static block in the order topImageView, sContext, mHandler. The getters read
    * slots 0, 1 and 2, but their result comes only from the matching Lazy.
    */
   static final KProperty[] propertyRefs;
   /**
    * totalDiff and request are state required by BloggerHeader. This class only stores them
    * through the overrides and never reads them itself.
    */
   private int totalDiff;
   private boolean request;
   /**
    * BannerImageGetter runs once, on the first getTopImageView call, and every later call returns
    * the same view.
    */
   private final Lazy topImageViewDelegate = LazyKt.lazy((Function0)(new BannerImageGetter(this)));
   /**
    * This delegate and mHandlerDelegate are created in the three-argument constructor because they
    * need the context and this.
    */
   private final Lazy sContextDelegate;
   private final Lazy mHandlerDelegate;
   private Matrix imageMatrix;
   private int extraHeight;
   private HashMap viewCache;

   @Override
   public int getTotalDiff() {
      return this.totalDiff;
   }

   @Override
   public void setTotalDiff(int totalDiff) {
      this.totalDiff = totalDiff;
   }

   @Override
   public boolean getRequest() {
      return this.request;
   }

   @Override
   public void setRequest(boolean request) {
      this.request = request;
   }

   /**
    * extraHeight is read and written only through these static accessors, which take the layout as
    * an argument.
    */
   public static final int getExtraHeight(TopicDetailTopLayout layout) {
      return layout.extraHeight;
   }

   public static final void setExtraHeight(TopicDetailTopLayout layout, int extraHeight) {
      layout.extraHeight = extraHeight;
   }

   /**
    * The distance is passed straight to TopBannerHelper, which works on this header through the
    * BloggerHeader methods.
    */
   @Override
   public void changeTopImageHeight(float distance) {
      TopBannerHelper.scrollTopImage(this, distance);
   }

   @Override
   public int getBannerHeight() {
      // The fixed height is 312dp converted to pixels for the current screen. The gradient overlay
      // resets to this same value.
      return ScreenUtils.dpToPx(312.0F);
   }

   @Override
   public int getTopImageHeight() {
      return TopBannerHelper.getTopImageHeight(this);
   }

   @Override
   public void performRelease() {
      TopBannerHelper.sendScrollMessage(this);
   }

   @Override
   public void resetTopImageStatus() {
      TopBannerHelper.resetTopImage(this);
   }

   /**
    * The banner matrix is applied before the image is requested. The banner load uses size 600 and
    * the caller's listener.
    */
   public final void bindData(TopicDetailModel data, CompoundButton.OnCheckedChangeListener checkedChange, com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> imageLoadListener) {
      ((CYZSScaleImageView)this.findViewCache(R.id.bannerImage)).setImageMatrix(this.imageMatrix);
      CYZSImage topBanner = data.getTopBanner();
      // A null topBanner sends a null image address to the loader instead of skipping the call.
      ImageLoadUtils.loadImageSizedListener(topBanner != null?topBanner.image:null, (CYZSScaleImageView)this.findViewCache(R.id.bannerImage), 600, imageLoadListener);
      ((TextView)((MediumTextView)this.findViewCache(R.id.titleTextView))).setText((CharSequence)data.getTitle());
      ((TextView)this.findViewCache(R.id.briefTextView)).setText((CharSequence)data.getBrief());
      TextView articleCountView = (TextView)this.findViewCache(R.id.articleCountTextView);
      CharSequence articleCountText;
      // A count of zero leaves the label blank. Any other count is formatted into a string
      // resource, for example 12 fills the resource's placeholder with 12.
      if(data.getArticleCount() == 0) {
         articleCountText = (CharSequence)"";
      } else {
         articleCountText = (CharSequence)this.getContext().getString(2131230881, new Object[]{Integer.valueOf(data.getArticleCount())});
      }

      // After this, descriptionAlign picks the description gravity: 0 gives 3 (Gravity.LEFT), 1
      // gives 17 (Gravity.CENTER) and any other value gives 5 (Gravity.RIGHT).
      articleCountView.setText(articleCountText);
      ((TextView)this.findViewCache(R.id.descriptionTextView)).setGravity(data.getDescriptionAlign() == 0?3:(data.getDescriptionAlign() == 1?17:5));
      ((TextView)this.findViewCache(R.id.descriptionTextView)).setText((CharSequence)data.getDescription());
      TextView descTextView = (TextView)this.findViewCache(R.id.descriptionTextView);
      ViewTreeObserver tree = descTextView.getViewTreeObserver();
      // DescriptionLineListener runs on a later global layout, once the new description text has
      // been laid out. The show-more checkbox set next gets a ShowMoreCheckListener that wraps the
      // caller's checkedChange.
      ViewTreeObserver.OnGlobalLayoutListener descListener = (ViewTreeObserver.OnGlobalLayoutListener)(new DescriptionLineListener(this));
      tree.addOnGlobalLayoutListener(descListener);
      ((CheckBox)this.findViewCache(R.id.showMoreImageView)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)(new ShowMoreCheckListener(this, checkedChange)));
      int descriptionVisibility;
      // Hidden when the description is null or empty, and visible otherwise.
      if(data.getDescription() != null) {
         CharSequence description = (CharSequence)data.getDescription();
         if(description != null && description.length() != 0) {
            descriptionVisibility = View.VISIBLE;
         } else {
            descriptionVisibility = View.GONE;
         }
      } else {
         descriptionVisibility = View.GONE;
      }

      ((TextView)this.findViewCache(R.id.descriptionTextView)).setVisibility(descriptionVisibility);
      // A null list hides the category title and the list, the same as an empty list or a zero
      // showRelated.
      if(data.getRelatedBloggers() != null) {
         List<IconListInfo> relatedBloggers = data.getRelatedBloggers();
         // Both a non-empty list and a nonzero showRelated are needed. When the related title is
         // empty the header falls back to "ICONS". The list scrolls horizontally.
         if(!relatedBloggers.isEmpty() && data.getShowRelated() != 0) {
            ((MediumTextView)this.findViewCache(R.id.categoryTextView)).setVisibility(View.VISIBLE);
            ((MediumTextView)this.findViewCache(R.id.categoryTextView)).setText(TextUtils.isEmpty((CharSequence)data.getRelatedTitle())?(CharSequence)"ICONS":(CharSequence)data.getRelatedTitle());
            ((RecyclerView)this.findViewCache(R.id.recyclerView)).setVisibility(View.VISIBLE);
            ((RecyclerView)this.findViewCache(R.id.recyclerView)).setLayoutManager((RecyclerView.LayoutManager)(new CYZSLinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false)));
            ((RecyclerView)this.findViewCache(R.id.recyclerView)).setAdapter((RecyclerView.Adapter)(new IconInfoAdapter(this.getContext(), data.getRelatedBloggers(), false)));
         } else {
            ((RecyclerView)this.findViewCache(R.id.recyclerView)).setVisibility(View.GONE);
            ((MediumTextView)this.findViewCache(R.id.categoryTextView)).setVisibility(View.GONE);
         }
      } else {
         ((RecyclerView)this.findViewCache(R.id.recyclerView)).setVisibility(View.GONE);
         ((MediumTextView)this.findViewCache(R.id.categoryTextView)).setVisibility(View.GONE);
      }

      // The advertise block is bound last and decides its own visibility.
      this.bindAdvertise(data);
   }

   /**
    * If the hot image has a usable height, this shows the advertise block, copies its hot-zone
    * rectangles into hot links and sizes the image to the screen width. It then loads the image
    * with a listener that carries those links.
    */
   private final void bindAdvertise(TopicDetailModel data) {
      List hotLinks = (List)(new ArrayList());
      HotImageModel hotImage = data.getHotImage();
      // A missing or non-positive height, or a non-positive width, hides the advertise block
      // completely, so no hot links are built and no image is loaded.
      if(StringUtils.parseIntOrZero(hotImage != null?hotImage.getHeight():null) <= 0 || (hotImage.getWidth() != null && hotImage.getWidth().intValue() <= 0)) {
         ((RelativeLayout)this.findViewCache(R.id.advertiseLayout)).setVisibility(View.GONE);
      } else {
         ((RelativeLayout)this.findViewCache(R.id.advertiseLayout)).setVisibility(View.VISIBLE);
         HotImageModel rectImage = data.getHotImage();
         if(rectImage != null) {
            List<CYZSImageLinkDistrict> districts = rectImage.getRect();
            if(districts != null) {
               // Each district becomes one hot link with the same corner coordinates, link and
               // title. Every link's name is set to the topic title.
               for(CYZSImageLinkDistrict district : districts) {
                  CYZSBannerHotLink hotLink = new CYZSBannerHotLink();
                  CYZSBannerHotLinkRect hotLinkRect = new CYZSBannerHotLinkRect();
                  hotLink.link = district.link;
                  hotLinkRect.x1 = district.x1;
                  hotLinkRect.x2 = district.x2;
                  hotLinkRect.y1 = district.y1;
                  hotLinkRect.y2 = district.y2;
                  hotLink.rect = hotLinkRect;
                  hotLink.title = district.title;
                  hotLink.name = data.getTitle();
                  hotLinks.add(hotLink);
               }
            }
         }

         // Fit the advertise image to the screen width, keeping its aspect ratio
         float screenWidth = 1.0F * (float)AppContext.getScreenWidth();
         HotImageModel widthImage = data.getHotImage();
         Integer width;
         int widthValue;
         if(widthImage != null && (width = widthImage.getWidth()) != null) {
            widthValue = width.intValue();
         } else {
            // A missing width falls back to 1, so the division below never divides by a null
            // width.
            widthValue = 1;
         }

         // With a 1080 px screen and a 750 px wide image, scale is 1.44.
         float scale = screenWidth / (float)widthValue;
         int heightValue = 1;
         HotImageModel heightImage = data.getHotImage();
         if(heightImage != null) {
            Integer height = heightImage.getHeight();
            if(height != null) {
               heightValue = height.intValue();
            }
         }

         // Continuing the example, a height of 300 gives 432.0. setRatio then receives 1080 and
         // 432, with the fraction cut off by the int cast.
         float scaledHeight = (float)heightValue * scale;
         ((FitImageView)this.findViewCache(R.id.advertiseImageView)).setRatio(AppContext.getScreenWidth(), (int)scaledHeight);
         HotImageModel imageModel = data.getHotImage();
         String image;
         if(imageModel != null) {
            image = imageModel.getImage();
         } else {
            image = null;
         }

         // The image is loaded at size 800. The listener receives the hot links only after the
         // final image is set.
         ImageLoadUtils.loadImageSizedListener(image, (FitImageView)this.findViewCache(R.id.advertiseImageView), 800, (com.facebook.drawee.controller.BaseControllerListener)(new TopicDetailAdvertiseListener(this, hotLinks)));
      }
   }

   @Override
   public void performChangeTopExtraOperation(ViewGroup.LayoutParams params, int previousHeight) {
      ViewGroup.LayoutParams gradientParams = ((ImageView)this.findViewCache(R.id.gradientImage)).getLayoutParams();
      // The gradient grows by exactly as much as the banner did. For example, going from 936 to
      // 1000 px adds 64 px to the gradient.
      gradientParams.height += params.height - previousHeight;
      ((ImageView)this.findViewCache(R.id.gradientImage)).setLayoutParams(gradientParams);
   }

   @Override
   public void performResetTopExtraOperation() {
      ViewGroup.LayoutParams gradientParams = ((ImageView)this.findViewCache(R.id.gradientImage)).getLayoutParams();
      // Reset drops the gradient back to the fixed banner height, undoing any growth added above.
      gradientParams.height = this.getBannerHeight();
      ((ImageView)this.findViewCache(R.id.gradientImage)).setLayoutParams(gradientParams);
   }

   public TopicDetailTopLayout(Context context) {
      // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
      this(context, (AttributeSet)null, 0, 6, (kotlin.jvm.internal.DefaultConstructorMarker)null);
   }

   public TopicDetailTopLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
      // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0. For example, mask 4
      // keeps attrs and uses style 0.
      this(context, (mask & 2) != 0?(AttributeSet)null:attrs, (mask & 4) != 0?0:defStyleAttr);
   }

   public TopicDetailTopLayout(Context context, AttributeSet attrs) {
      // Mask 4 keeps the given attrs and defaults only defStyleAttr to 0.
      this(context, attrs, 0, 4, (kotlin.jvm.internal.DefaultConstructorMarker)null);
   }

   public TopicDetailTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      // The lazy delegates are created before the layout is inflated into this FrameLayout, so
      // every child exists once construction returns.
      super(context, attrs, defStyleAttr);
      this.sContextDelegate = LazyKt.lazy((Function0)(new ContextGetter(context)));
      this.mHandlerDelegate = LazyKt.lazy((Function0)(new LayoutViewModelGetter(this)));
      LayoutInflater.from(context).inflate(R.layout.topic_detail_top_item, (ViewGroup)this);
   }

   /**
    * The map is created on first use, and each id costs one findViewById. A null lookup is stored
    * as null, and because get then returns null, that id is looked up again on the next call.
    */
   public View findViewCache(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(id));
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   @Override
   public BloggerHandler getMHandler() {
      // The property reference is read but not used. The handler comes from LayoutViewModelGetter
      // on the first call and is reused after that.
      Lazy delegate = this.mHandlerDelegate;
      KProperty property = propertyRefs[2];
      return (BloggerHandler)delegate.getValue();
   }

   @Override
   public Context getSContext() {
      // The context is captured from the constructor argument and produced once by ContextGetter.
      Lazy delegate = this.sContextDelegate;
      KProperty property = propertyRefs[1];
      return (Context)delegate.getValue();
   }

   @Override
   public CYZSScaleImageView getTopImageView() {
      // Same pattern as the other getters: slot 0 is read, and the view comes from
      // topImageViewDelegate.
      Lazy delegate = this.topImageViewDelegate;
      KProperty property = propertyRefs[0];
      return (CYZSScaleImageView)delegate.getValue();
   }

   static {
      // The array order must match the indices the getters read: topImageView at 0, sContext at 1
      // and mHandler at 2.
      KProperty[] properties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TopicDetailTopLayout.class), "topImageView", "getTopImageView()Lcom/dralalio/app/android/kotlin/custom/CYZSScaleImageView;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TopicDetailTopLayout.class), "sContext", "getSContext()Landroid/content/Context;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TopicDetailTopLayout.class), "mHandler", "getMHandler()Lcom/dralalio/app/android/kotlin/impl/CYZSVHTopPullRefreshDecorate$InnerHandler;"))};
      propertyRefs = properties;
   }
}
