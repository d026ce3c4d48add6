/*
 * Renders a poll inside a content item. bindTo clears the option container, sets the poll type
 * label and title, then adds one row per option. Until the user has voted each row is a tappable
 * button from buildVotingLayout; after voting each row is an inflated result row from
 * buildVotedLayout, with count, percentage and progress bar. The send button's text follows the
 * same state, changeSendVoteStatus sets its gradient colors, and its click goes to a
 * VoteClickListener. Each option button's listener receives this holder and the send button, and
 * changeSendVoteStatus is visible to the rest of the package.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.kotlin.ContextExtensions;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerVoteInfoModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerVoteItemDetailModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.MediumTextView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.lang.CharSequence;

public final class BloggerDynamicVoteVH extends BaseViewHolder<BloggerContentModel> {
  public BloggerDynamicVoteVH(Context context, ViewGroup parent) {
    super(context, parent, R.layout.item_blogger_dynamic_vote);
  }

  public static final void access$setMContext$p(BloggerDynamicVoteVH vh, Context mContext) {
    vh.mContext = mContext;
  }

  @Override
  public void findView(View itemView) {
  }

  @Override
  public void bindTo(final BloggerContentModel value, int position) {
    // Both the model and its vote info must be non-null; otherwise the previous rows and texts
    // stay in place.
    if (value != null && value.getVoteInfo() != null) {
      ((LinearLayout) itemView.findViewById(R.id.voteContent)).removeAllViews();
      ((ShapeTextView) itemView.findViewById(R.id.voteType))
          .setText(value.getVoteInfo().getType() == 0 ? (CharSequence) mContext.getString(2131231858) : (CharSequence) mContext.getString(2131231452));
      ((MediumTextView) itemView.findViewById(R.id.voteTitle)).setText((CharSequence) value.getVoteInfo().getTitle());
      // An isVoted value of 0 builds selectable option buttons; any other value builds result
      // rows.
      if (value.getVoteInfo().isVoted() == 0) {
        // Counts from 0 as the index of the option being built, so the third option's listener
        // gets 2.
        int TYPE_VOTING = 0;

        for (BloggerVoteItemDetailModel voteItemDetailModel : value.getVoteInfo().getOptions()) {
          // Each option is full width and 36 dp tall, with 20 dp below it.
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(36.0f));
          params.bottomMargin = ScreenUtils.dpToPx(20.0f);
          // The send button and vote info are passed to each option's builder, so every option's
          // listener can reach them.
          ShapeTextView sendVote = (ShapeTextView) itemView.findViewById(R.id.sendVote);
          BloggerVoteInfoModel it = value.getVoteInfo();
          ((LinearLayout) itemView.findViewById(R.id.voteContent))
              .addView((View) buildVotingLayout(voteItemDetailModel, sendVote, it, TYPE_VOTING), (ViewGroup.LayoutParams) params);
          ++TYPE_VOTING;
        }

        ((ShapeTextView) itemView.findViewById(R.id.sendVote)).setText((CharSequence) mContext.getString(2131232036));
      } else {
        for (BloggerVoteItemDetailModel voteItemDetailModel : value.getVoteInfo().getOptions()) {
          // Result rows take the height of their inflated layout.
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
          params.bottomMargin = ScreenUtils.dpToPx(20.0f);
          ((LinearLayout) itemView.findViewById(R.id.voteContent)).addView(buildVotedLayout(voteItemDetailModel), (ViewGroup.LayoutParams) params);
        }

        ((ShapeTextView) itemView.findViewById(R.id.sendVote)).setText((CharSequence) mContext.getString(2131232044));
      }

      ((ShapeTextView) itemView.findViewById(R.id.sendVote)).setGradientType(0);
      ((ShapeTextView) itemView.findViewById(R.id.sendVote)).setGradientOrientation(0);
      // The gradient type and orientation are set above for both states, then changeSendVoteStatus
      // picks its colors from the current selection.
      BloggerVoteInfoModel it = value.getVoteInfo();
      ShapeTextView sendVote = (ShapeTextView) itemView.findViewById(R.id.sendVote);
      changeSendVoteStatus(it, sendVote);
      ((TextView) itemView.findViewById(R.id.voteNumber)).setText((CharSequence) mContext.getString(2131232037, value.getVoteInfo().getUserCount()));
      ((ShapeTextView) itemView.findViewById(R.id.sendVote)).setOnClickListener(new VoteClickListener(this, value, position));
    }
  }

  /**
   * When any option id is selected the button gets the cyzs_ea73ff to cyzs_7f4dfe gradient; with
   * none selected both ends are cyzs_gray_EAEAEA, so it shows one flat color. postInvalidate then
   * asks for a redraw and may be called from any thread.
   */
  final void changeSendVoteStatus(BloggerVoteInfoModel voteInfo, ShapeTextView sendView) {
    if (voteInfo.getSelectedOptionsId().size() > 0) {
      sendView.setGradientStartColor(ContextExtensions.getColor(mContext, R.color.cyzs_ea73ff));
      sendView.setGradientEndColor(ContextExtensions.getColor(mContext, R.color.cyzs_7f4dfe));
    } else {
      sendView.setGradientStartColor(ContextExtensions.getColor(mContext, R.color.cyzs_gray_EAEAEA));
      sendView.setGradientEndColor(ContextExtensions.getColor(mContext, R.color.cyzs_gray_EAEAEA));
    }

    sendView.postInvalidate();
  }

  /**
   * Fill, stroke and text color all follow isSelected() == 1. A selected option gets cyzs_EFE2FF
   * fill with cyzs_B1_1 stroke and text; any other value gets cyzs_f9f9f9 fill, cyzs_gray_EAEAEA
   * stroke and cyzs_gray_333333 text.
   */
  private final ShapeTextView buildVotingLayout(BloggerVoteItemDetailModel option, ShapeTextView sendView, BloggerVoteInfoModel voteInfo, int TYPE_VOTING) {
    boolean selected = option.isSelected() == 1;
    ShapeTextView voteItem = new ShapeTextView(mContext);
    int color;
    if (selected) {
      color = ContextExtensions.getColor(mContext, R.color.cyzs_EFE2FF);
    } else {
      color = ContextExtensions.getColor(mContext, R.color.cyzs_f9f9f9);
    }

    voteItem.setFillColor(color);
    if (option.isSelected() == 1) {
      color = ContextExtensions.getColor(mContext, R.color.cyzs_B1_1);
    } else {
      color = ContextExtensions.getColor(mContext, R.color.cyzs_gray_EAEAEA);
    }

    voteItem.setStrokeColor(color);
    if (option.isSelected() == 1) {
      color = ContextExtensions.getColor(mContext, R.color.cyzs_B1_1);
    } else {
      color = ContextExtensions.getColor(mContext, R.color.cyzs_gray_333333);
    }

    voteItem.setTextColor(color);
    // Sizes are converted from dp to pixels: 8 dp corners, 0.5 dp stroke and 16 dp side padding,
    // with no vertical padding so the 36 dp row height set by bindTo holds.
    voteItem.setCornerRadius(ScreenUtils.dpToPx(8.0f));
    voteItem.setStrokeWidth(ScreenUtils.dpToPx(0.5f));
    voteItem.setText((CharSequence) option.getName());
    voteItem.setTextSize(15.0f);
    voteItem.setGravity(Gravity.CENTER_VERTICAL);
    voteItem.setPadding(ScreenUtils.dpToPx(16.0f), 0, ScreenUtils.dpToPx(16.0f), 0);
    // The listener gets the button, this holder, the option, the whole vote info, the option's
    // index and the send button.
    voteItem.setOnClickListener(new BloggerVoteClickListener(voteItem, this, option, voteInfo, TYPE_VOTING, sendView));
    return voteItem;
  }

  /**
   * Inflated with no parent, so the row's size comes from the layout params bindTo passes to
   * addView.
   */
  private final View buildVotedLayout(BloggerVoteItemDetailModel option) {
    View voteView = LayoutInflater.from(mContext).inflate(R.layout.item_blogger_dynamic_vote_progress_bar, (ViewGroup) null);
    ((TextView) voteView.findViewById(R.id.voteItemTitle)).setText((CharSequence) option.getName());
    // Counts below 10000 show as they are, e.g. 9876. From 10000 up the count is divided by 10000
    // and passed with 1 to truncateDecimal, then "w" is appended; 12345 becomes
    // truncateDecimal(1.2345, 1) followed by "w".
    String count = option.getVoteCount() < 10000 ? String.valueOf(option.getVoteCount()) : StringUtils.truncateDecimal(option.getVoteCount() / 10000.0D, 1) + "w";
    String text = mContext.getString(2131232042, count);
    SpannableStringBuilder builder = new SpannableStringBuilder((CharSequence) text);
    // The whole formatted text is colored.
    builder.setSpan(new ForegroundColorSpan(ContextExtensions.getColor(mContext, R.color.cyzs_B1_1)), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    ((TextView) voteView.findViewById(R.id.voteCount)).setText((CharSequence) builder);
    ((TextView) voteView.findViewById(R.id.voteRate)).setText((CharSequence) (String.valueOf(option.getRate()) + "%"));
    ((ProgressBar) voteView.findViewById(R.id.voteProgressBar)).setProgress(option.getRate());
    View view = voteView;
    return view;
  }
}
