/*
 * Binds one guide image and its tags into a list row. bindTo loads the image and puts the first
 * tags into six fixed TextViews. When there are seven or more tags, the rest go into a FlowLayout
 * that shows only while expanded. The expanded flag lives on the bound model, so expandAction,
 * checkExpandState and later binds all read the same state. Clicking a tag text records a
 * statistic with its parent and tag ids, then opens the tag's link.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualAdapterModel.GuideTagsItemModel;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualModel.GuideTag;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FlowLayout;
import com.dralalio.common.util.ScreenUtils;

public class GuideTagsItemVH extends BaseViewHolder<GuideTagsItemModel> {

  private CYZSDraweeView imageView;
  private TextView textView1;
  private TextView textView2;
  private TextView textView3;
  private TextView textView4;
  private TextView textView5;
  private TextView textView6;
  private ImageView arrowImageView;
  private ImageView arrowImageViewReverse;
  /**
   * Currently bound model, compared by reference in bindTo; checkExpandState and expandAction
   * require it to be set first.
   */
  private GuideTagsItemModel guideTagsItemModel;

  private FlowLayout extraLay;

  private View lineView;
  private View otherMoreView;

  public GuideTagsItemVH(Context context, ViewGroup parent) {
    super(context, parent, R.layout.vh_guide_tags);
  }

  @Override
  public void findView(View view) {
    imageView = (CYZSDraweeView) view.findViewById(R.id.item_image);

    textView1 = (TextView) view.findViewById(R.id.text_1);
    textView2 = (TextView) view.findViewById(R.id.text_2);
    textView3 = (TextView) view.findViewById(R.id.text_3);
    textView4 = (TextView) view.findViewById(R.id.text_4);
    textView5 = (TextView) view.findViewById(R.id.text_5);
    textView6 = (TextView) view.findViewById(R.id.text_6);
    arrowImageView = (ImageView) view.findViewById(R.id.arrow_image);
    arrowImageViewReverse = (ImageView) view.findViewById(R.id.arrow_image_reverse);
    extraLay = (FlowLayout) view.findViewById(R.id.extra_lay);
    lineView = view.findViewById(R.id.line);
    otherMoreView = view.findViewById(R.id.other_more);

    arrowImageView.setOnClickListener(new GuideTagsFoldListener(this));
    arrowImageViewReverse.setOnClickListener(new GuideTagsMoreListener(this));
    otherMoreView.setOnClickListener(new GuideTagsToggleListener(this));
  }

  /**
   * With seven or more tags the arrows act as a toggle: collapsed shows the down arrow and hides
   * the extra row, while expanded shows the reverse arrow and the extra row, plus the divider only
   * for the last item (isEnd). With fewer tags both arrows are INVISIBLE, which keeps their space,
   * and the extra row and divider are hidden.
   */
  private void checkExpandState() {
    if (guideTagsItemModel.guideTagImage.tags.size() >= 7) {
      if (guideTagsItemModel.isExpanded) {
        arrowImageView.setVisibility(View.INVISIBLE);
        arrowImageViewReverse.setVisibility(View.VISIBLE);
        extraLay.setVisibility(View.VISIBLE);
        if (guideTagsItemModel.isEnd) {
          lineView.setVisibility(View.VISIBLE);
        } else {
          lineView.setVisibility(View.GONE);
        }
      } else {
        arrowImageView.setVisibility(View.VISIBLE);
        arrowImageViewReverse.setVisibility(View.INVISIBLE);
        extraLay.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
      }
    } else {
      arrowImageView.setVisibility(View.INVISIBLE);
      arrowImageViewReverse.setVisibility(View.INVISIBLE);
      extraLay.setVisibility(View.GONE);
      lineView.setVisibility(View.GONE);
    }
  }

  @Override
  public void bindTo(GuideTagsItemModel guideTagsItemModel, int position) {
    // The same model instance skips all work, so tags changed in place on an already bound model
    // are not redrawn.
    if (this.guideTagsItemModel != guideTagsItemModel) {
      this.guideTagsItemModel = guideTagsItemModel;
      ImageLoadUtils.loadImageSized(guideTagsItemModel.guideTagImage.image, imageView, 600);

      checkExpandState();
      // The holder is recycled, so overflow views from the previous model must be cleared before
      // new ones are added.
      extraLay.removeAllViews();

      // With seven tags max is 5: slots 0–4 get tags 0–4, slot 5 stays invisible, and tags 5–6 go
      // to the extra row. With six tags max is 6, all tags fill the slots, and the overflow loop
      // starts at 6 and never runs.
      int max;
      if (guideTagsItemModel.guideTagImage.tags.size() >= 7) {
        max = 5;
      } else {
        max = 6;
      }
      // Every slot is hidden and reset to the default size first, so text from an earlier, longer
      // tag list cannot stay visible.
      for (int i = 0; i < 6; i++) {
        TextView textView = getTextViewWithIndex(i);
        textView.setVisibility(View.INVISIBLE);
        adjustTextView(textView);
      }

      for (int i = 0; i < Math.min(max, guideTagsItemModel.guideTagImage.tags.size()); i++) {
        TextView textView = getTextViewWithIndex(i);
        textView.setVisibility(View.VISIBLE);
        textView.setText(guideTagsItemModel.guideTagImage.tags.get(i).tagName);
        textView.setOnClickListener(this);
        // onClick reads the GuideTag back from the view tag.
        textView.setTag(guideTagsItemModel.guideTagImage.tags.get(i));
        if (guideTagsItemModel.guideTagImage.tags.get(i).isHighlight > 0) {
          textView.setTextColor(AppContext.baseContext.getResources().getColor(R.color.green_btn));
        } else {
          textView.setTextColor(AppContext.baseContext.getResources().getColor(R.color.black_333));
        }
        adjustTextView(textView);
      }
      // Overflow tags get new TextViews with 30dp right and 20dp bottom padding to space them
      // inside the flow layout.
      for (int i = max; i < guideTagsItemModel.guideTagImage.tags.size(); i++) {
        TextView textView = new TextView(mContext);
        textView.setText(guideTagsItemModel.guideTagImage.tags.get(i).tagName);
        textView.setPadding(0, 0, ScreenUtils.dpToPx(30.0F), ScreenUtils.dpToPx(20.0F));
        textView.setOnClickListener(this);
        textView.setTag(guideTagsItemModel.guideTagImage.tags.get(i));
        if (guideTagsItemModel.guideTagImage.tags.get(i).isHighlight > 0) {
          textView.setTextColor(AppContext.baseContext.getResources().getColor(R.color.green_btn));
        } else {
          textView.setTextColor(AppContext.baseContext.getResources().getColor(R.color.black_333));
        }
        adjustTextView(textView);
        extraLay.addView(textView);
      }
    }

  }

  /**
   * The size is kept in a one-element array so this method and the pre-draw listener share one
   * mutable value. Each call starts again at 14sp.
   */
  private void adjustTextView(TextView textView) {
    final int[] fontSize = {14};
    textView.setTextSize(fontSize[0]);
    textView.getViewTreeObserver().addOnPreDrawListener(new TextShrinkPreDrawListener(this, textView, fontSize));
  }

  /**
   * Only visibilities change here; the extra row already holds the overflow tags built in bindTo.
   */
  final void expandAction() {
    guideTagsItemModel.isExpanded = !guideTagsItemModel.isExpanded;
    checkExpandState();
  }

  /**
   * Indices 0–5 map to the six fixed slots; any other index returns null.
   */
  private TextView getTextViewWithIndex(int i) {
    TextView textView = null;
    switch (i) {
      case 0:
        textView = textView1;
        break;
      case 1:
        textView = textView2;
        break;
      case 2:
        textView = textView3;
        break;
      case 3:
        textView = textView4;
        break;
      case 4:
        textView = textView5;
        break;
      case 5:
        textView = textView6;
        break;
    }
    return textView;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // A TextView whose tag is a GuideTag sends click event 255 with its parentId and tagId as
    // strings, then opens its link. A TextView without a GuideTag does nothing, and other views go
    // to the base handler.
    if (v instanceof TextView) {
      Object tag = v.getTag();
      if (tag != null && tag instanceof GuideTag) {
        GuideTag guideTag = (GuideTag) tag;
        StatisticsController.getInstance(mContext).statClickDefault(255, guideTag.parentId + "", guideTag.tagId + "");
        DeepLinkRouter.openUri(guideTag.link, mContext, true);
      }
    } else {
      super.onClick(v);
    }
  }
}
