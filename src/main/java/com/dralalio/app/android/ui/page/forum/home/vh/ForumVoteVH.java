/*
 * Binds a two-option vote card: an image, title and author row, plus either two buttons to vote
 * or, once the model holds a chosen option id, result bars and percentages for both options. Only
 * the first two options in the model are read. Taps on the option buttons go to listeners built
 * from this holder, the model and the adapter position. postEventBus packs a vote's ids and
 * positions into a Bundle and posts it as a ForumVoteEvent on the default EventBus.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.event.ForumVoteEvent;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSUserAvatarLay;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.ShapeTextView;

public class ForumVoteVH extends BaseViewHolder<ForumContentListModel> {

    private FitImageView voteImage;
    private TextView voteTitle;
    RelativeLayout voteNotLay;
    ShapeTextView voteLeft, voteRight;
    private LinearLayout voteYesLay;
    private TextView voteYesLeft1, voteYesLeft2, voteYesRight1, voteYesRight2;
    private ProgressBar votePb1, votePb2;
    private TextView joinCountTextView, authorTextView;
    private CYZSUserAvatarLay avatarLayout;
    private View avatarLinearLayout;

    public ForumVoteVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_fragment_vote);
    }

    @Override
    public void findView(View v) {
        voteImage = (FitImageView) v.findViewById(R.id.vote_image);
        voteTitle = (TextView) v.findViewById(R.id.vote_title);
        voteNotLay = (RelativeLayout) v.findViewById(R.id.vote_not_lay);
        voteLeft = (ShapeTextView) v.findViewById(R.id.vote_left);
        voteRight = (ShapeTextView) v.findViewById(R.id.vote_right);
        voteYesLay = (LinearLayout) v.findViewById(R.id.vote_yes_lay);
        voteYesLeft1 = (TextView) v.findViewById(R.id.vote_tv_yes_left);
        voteYesLeft2 = (TextView) v.findViewById(R.id.vote_tv_yes_left2);
        voteYesRight1 = (TextView) v.findViewById(R.id.vote_tv_yes_right);
        voteYesRight2 = (TextView) v.findViewById(R.id.vote_tv_yes_right2);
        votePb1 = (ProgressBar) v.findViewById(R.id.vote_pb1);
        votePb2 = (ProgressBar) v.findViewById(R.id.vote_pb2);
        joinCountTextView = (TextView) v.findViewById(R.id.joinCountTextView);
        avatarLayout = (CYZSUserAvatarLay) v.findViewById(R.id.avatarLayout);
        avatarLinearLayout = v.findViewById(R.id.avatarLinearLayout);
        authorTextView = (TextView) v.findViewById(R.id.recommend_author);
    }

    @Override
    public void bindTo(final ForumContentListModel model, final int position) {
        // The image keeps a fixed 345:196 width-to-height ratio on every card.
        voteImage.setRatio(345, 196);
        // Reads image 0 without a check, so a vote model must carry at least one image.
        ImageLoadUtils.loadImageSized(model.getImages().get(0).getImage(), voteImage, 500);
        voteTitle.setText(model.getTitle());
        avatarLayout.setAvatar(model.getAvatar(), false);
        avatarLinearLayout.setOnClickListener(new VoteAvatarClickListener(this, model));
        authorTextView.setText(model.getColumnName());
        // With fewer than two options only the image, title and author are bound, and the count
        // and both vote layouts are cleared. Only the first two options are ever used.
        if (model.getOptions() == null || model.getOptions().size() < 2) {
            voteYesLay.setVisibility(View.GONE);
            voteNotLay.setVisibility(View.GONE);
            voteLeft.setOnClickListener(null);
            voteRight.setOnClickListener(null);
            joinCountTextView.setText("");
            return;
        }
        // The participant count is the sum of the first two options' votes. For example, 30 and 10
        // give 40.
        int totalNum = model.getOptions().get(0).getVoteCount() + model.getOptions().get(1).getVoteCount();
        joinCountTextView.setText(mContext.getString(R.string.forum_join_participate, totalNum));
        // A nonzero voteOptionId shows the results layout, and 0 shows the voting buttons.
        if (model.getVoteOptionId() != 0) {
            voteYesLay.setVisibility(View.VISIBLE);
            voteNotLay.setVisibility(View.GONE);
            voteYesLeft1.setText(model.getOptions().get(0).getOption());
            voteYesLeft2.setText(model.getOptions().get(1).getOption());
            // The option whose id matches voteOptionId gets the red bar and accent text, and the
            // other gets gray. Any id that does not match option 0 marks option 1 as chosen.
            if (model.getVoteOptionId() == model.getOptions().get(0).getOptionId()) {
                votePb1.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.vote_progress_bg_red));
                votePb2.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.vote_progress_bg_gray));
                voteYesRight1.setTextColor(mContext.getResources().getColor(R.color.text_accent));
                voteYesRight2.setTextColor(mContext.getResources().getColor(R.color.text_secondary));
            } else {
                votePb2.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.vote_progress_bg_red));
                votePb1.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.vote_progress_bg_gray));
                voteYesRight2.setTextColor(mContext.getResources().getColor(R.color.text_accent));
                voteYesRight1.setTextColor(mContext.getResources().getColor(R.color.text_secondary));
            }
            // Bar progress uses integer division, so 3 and 1 votes give 75 and 25.
            votePb1.setProgress(model.getOptions().get(0).getVoteCount() * 100 / totalNum);
            votePb2.setProgress(model.getOptions().get(1).getVoteCount() * 100 / totalNum);
            // The left label truncates a double, and the right label is 100 minus it, so the
            // labels always sum to 100. For example, with 1 and 2 votes the bars are 33 and 66,
            // while the labels read 33% and 67%.
            int voteCountP1 = (int) (((double) model.getOptions().get(0).getVoteCount()) / totalNum * 100);
            voteYesRight1.setText(voteCountP1 + "%");
            voteYesRight2.setText((100 - voteCountP1) + "%");
        } else {
            // Both button heights are set back to wrap content before a new global layout listener
            // is registered on voteNotLay. A listener is added on every bind of an unvoted card.
            voteLeft.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            voteRight.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            voteNotLay.getViewTreeObserver().addOnGlobalLayoutListener(new ForumVoteLayoutListener(this));
            voteYesLay.setVisibility(View.GONE);
            voteNotLay.setVisibility(View.VISIBLE);
            voteLeft.setText(model.getOptions().get(0).getOption());
            voteRight.setText(model.getOptions().get(1).getOption());
            // The two buttons get different listener classes, each given this holder, the model
            // and the position.
            voteLeft.setOnClickListener(new VoteOptionClickListener(this, model, position));
            voteRight.setOnClickListener(new VoteOption2TrackingClickListener(this, model, position));
        }
    }

    /**
     * Subscribers read the four values from the Bundle by these keys: voteId, optionId, position
     * and choosePosition. The event's first argument is null.
     */
    final void postEventBus(int voteId, int optionId, int position, int choosePosition) {
        Bundle bundle = new Bundle();
        bundle.putInt("voteId", voteId);
        bundle.putInt("optionId", optionId);
        bundle.putInt("position", position);
        bundle.putInt("choosePosition", choosePosition);
        ForumVoteEvent event = new ForumVoteEvent(null, bundle);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
