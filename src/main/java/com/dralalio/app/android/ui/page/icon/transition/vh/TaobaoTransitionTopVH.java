/*
 * Binds the header row of the transition page: a large top image, the goods name, the price and
 * the source. As a BloggerHeader, it lets the banner helpers scale and reset the top image while
 * the list scrolls. The image view, context and handler are created lazily on first access through
 * three initializer objects. Every header callback passes this holder to a TopBannerHelper
 * function, which reads and writes the totalDiff and request state through the accessors here.
 */
package com.dralalio.app.android.ui.page.icon.transition.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.kotlin.banner.BloggerHandler;
import com.dralalio.app.android.kotlin.banner.BloggerHeader;
import com.dralalio.app.android.kotlin.banner.TopBannerHelper;
import com.dralalio.app.android.kotlin.custom.CYZSScaleImageView;
import com.dralalio.app.android.ui.page.icon.transition.model.TaobaoTransitionTopModel;
import com.dralalio.app.android.utils.ImageLoadUtils;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class TaobaoTransitionTopVH extends com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder<TaobaoTransitionTopModel> implements BloggerHeader {
    @Override
    public CYZSScaleImageView getTopImageView() {
        // The first call runs the initializer that looks up the view in itemView, and later calls
        // return the cached view.
        return (CYZSScaleImageView) this.topImageView$delegate.getValue();
    }

    /**
     * Lazy holders for the handler, the context and the top image view; each is filled on its
     * first get and reused afterwards.
     */
    private final kotlin.Lazy mHandler$delegate;
    private final kotlin.Lazy sContext$delegate;
    /**
     * request and totalDiff are plain state that the banner helpers read and write through the
     * BloggerHeader accessors; this class only stores them.
     */
    private boolean request;

    private int totalDiff;
    private final kotlin.Lazy topImageView$delegate;
    // Property references of the lazily initialized delegates
    static final KProperty[] propertyDelegates;

    public TaobaoTransitionTopVH(Context selfContext, ViewGroup parent) {
        super(selfContext, parent, R.layout.taobao_transition_top);


        // The delegates are built after super() has set up itemView and mContext, which the
        // initializers read. Nothing is resolved until a getter runs.
        this.topImageView$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0)(new TopImageViewInitializer(this)));
        this.sContext$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0)(new TopContextInitializer(this)));
        this.mHandler$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0)(new TopHandlerInitializer(this)));
    }

    /**
     * Each BloggerHeader callback below forwards to TopBannerHelper with this holder, so the
     * helper can reach its image view, handler and scroll state.
     */
    @Override
    public void changeTopImageHeight(float scaleRatio) {
        TopBannerHelper.scrollTopImage(this, scaleRatio);
    }

    @Override
    public int getBannerHeight() {
        return TopBannerHelper.getScrollRange(this);
    }

    @Override
    public int getTopImageHeight() {
        return TopBannerHelper.getTopImageHeight(this);
    }

    @Override
    public void performChangeTopExtraOperation(android.view.ViewGroup.LayoutParams params, int height) {
        TopBannerHelper.onTopImageChanged(this, params, height);
    }

    @Override
    public void performRelease() {
        TopBannerHelper.sendScrollMessage(this);
    }

    @Override
    public void performResetTopExtraOperation() {
        TopBannerHelper.onScrollIdle(this);
    }

    @Override
    public void resetTopImageStatus() {
        TopBannerHelper.resetTopImage(this);
    }

    @Override
    public int getTotalDiff() {
        return totalDiff;
    }

    @Override
    public void setTotalDiff(int value) {
        totalDiff = value;
    }

    @Override
    public boolean getRequest() {
        return request;
    }

    @Override
    public void setRequest(boolean value) {
        request = value;
    }

    @Override
    public void findView(View view) {

    }

    @Override
    public void bindTo(final TaobaoTransitionTopModel cyzsModel, final int position) {

        CYZSImage image = cyzsModel == null ? null : cyzsModel.getImage();

        // Loads the image straight into the top image view, with 500 as the size passed to the
        // sized loader. A null model or null image passes a null url.
        ImageLoadUtils.loadImageSized(image == null ? null : image.image, (CYZSScaleImageView) itemView.findViewById(R.id.topImageView), 500);

        CharSequence name = cyzsModel == null ? null : cyzsModel.getName();
        // A missing or empty name hides the view. Otherwise the text is set and the view is made
        // visible again, which matters for a recycled holder after an earlier hide.
        if(name == null || name.length() == 0){
            ((TextView) itemView.findViewById(R.id.goodsName)).setVisibility(View.GONE);
        }else{
            ((TextView) itemView.findViewById(R.id.goodsName)).setText(cyzsModel == null ? null : cyzsModel.getName());
            ((TextView) itemView.findViewById(R.id.goodsName)).setVisibility(View.VISIBLE);
        }

        ((TextView) itemView.findViewById(R.id.goodsPrice)).setText(mContext.getString(R.string.cyzs_label_symbol,cyzsModel == null ? null : cyzsModel.getPrice()));

        // The source gets the same hide-or-show handling, with a fixed label put in front of the
        // text.
        CharSequence source = cyzsModel == null ? null : cyzsModel.getSource();
        if(source == null || source.length() == 0){
            ((TextView) itemView.findViewById(R.id.goodsSource)).setVisibility(View.GONE);
        }else{
            ((TextView) itemView.findViewById(R.id.goodsSource)).setText("来源："+(cyzsModel == null ? null :cyzsModel.getSource()));
            ((TextView) itemView.findViewById(R.id.goodsSource)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public BloggerHandler getMHandler() {
        // The first call builds a BloggerHandler bound to this holder, and later calls return that
        // same instance.
        return (BloggerHandler)this.mHandler$delegate.getValue();
    }

    @Override
    public Context getSContext() {
        return (Context)this.sContext$delegate.getValue();
    }

    static {
        // Builds reflective references for the three lazily backed properties, in the order image
        // view, context, handler.
        KProperty[] properties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaobaoTransitionTopVH.class), "topImageView", "getTopImageView()Lcom/dralalio/app/android/kotlin/custom/CYZSScaleImageView;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaobaoTransitionTopVH.class), "sContext", "getSContext()Landroid/content/Context;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaobaoTransitionTopVH.class), "mHandler", "getMHandler()Lcom/dralalio/app/android/kotlin/impl/CYZSVHTopPullRefreshDecorate$InnerHandler;"))};
        propertyDelegates = properties;
    }
}
