/*
 * Binds a two-option vote card: a header image, a title, a participant count and one of two
 * layouts. The layout is chosen by whether the model holds a chosen option id. Unvoted cards get
 * option buttons whose heights VoteLayoutListener later matches to their container. Their click
 * listeners pass the chosen option to postEventBus, which posts a SectionVoteEvent on the default
 * EventBus. Voted cards show per-option progress bars and percentages instead.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.event.SectionVoteEvent;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSImageView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

public class SectionVoteVH extends BaseViewHolder<ForumContentListModel> {

    /**
     * Inflates forum_home_choice_thread_vote_item through the BaseViewHolder constructor. That
     * constructor is expected to call findView so the fields below are set before bindTo runs.
     */
    public SectionVoteVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.forum_home_choice_thread_vote_item);
    }

    private CYZSImageView voteImage;
    private TextView voteNum;
    private TextView voteTitle;
    /**
     * These three fields are package-private because VoteLayoutListener reads them to size the
     * option buttons.
     */
    RelativeLayout voteNotLay;
    ShapeTextView voteLeft;
    ShapeTextView voteRight;

    private LinearLayout voteYesLay;
    private TextView voteYesLeft1;
    private TextView voteYesLeft2;
    private ProgressBar votePb1;
    private ProgressBar votePb2;
    private TextView voteYesRight1;
    private TextView voteYesRight2;

    private FrameLayout voteFlag;

    @Override
    public void findView(View view) {
        voteImage = (CYZSImageView) view.findViewById(R.id.vote_image);
        voteNum = (TextView) view.findViewById(R.id.vote_num);
        voteTitle = (TextView) view.findViewById(R.id.vote_title);

        voteNotLay = (RelativeLayout) view.findViewById(R.id.vote_not_lay);
        voteLeft = (ShapeTextView) view.findViewById(R.id.vote_left);
        voteRight = (ShapeTextView) view.findViewById(R.id.vote_right);

        voteYesLay = (LinearLayout) view.findViewById(R.id.vote_yes_lay);
        voteYesLeft1 = (TextView) view.findViewById(R.id.vote_yes_left_1);
        voteYesLeft2 = (TextView) view.findViewById(R.id.vote_yes_left_2);
        voteYesRight1 = (TextView) view.findViewById(R.id.vote_yes_right_1);
        voteYesRight2 = (TextView) view.findViewById(R.id.vote_yes_right_2);
        votePb1 = (ProgressBar) view.findViewById(R.id.vote_pb_1);
        votePb2 = (ProgressBar) view.findViewById(R.id.vote_pb_2);

        voteFlag = (FrameLayout) view.findViewById(R.id.vote_flag);
    }

    @Override
    public void bindTo(ForumContentListModel item, final int position) {
        // The first image sets the header width. That width is the screen width minus 10dp on each
        // side, so a 1080px screen at density 3 gives 1020px. The model must carry at least one
        // image.
        voteImage.setWidthFromRatio(AppContext.getScreenWidth() - ScreenUtils.dpToPx(10.0F) * 2, item.getImages().get(0).getWidth(), item.getImages().get(0).getHeight());

        ImageLoadUtils.loadImageSized(item.getImages().get(0).getImage(), voteImage, 500);


        // Copies the image's layout height at this point into the flag frame, so the overlay
        // covers the same height as the image.
        voteFlag.getLayoutParams().height = voteImage.getLayoutParams().height;

        voteTitle.setText(item.getTitle());

        // With fewer than two options, the count text is cleared and both vote layouts are
        // hidden. Only options 0 and 1 are ever used.
        if (item.getOptions() != null && item.getOptions().size() >= 2) {
            // The participant count is the sum of the first two options only. For example, 3 and 1
            // votes show 4.
            final int num = item.getOptions().get(0).getVoteCount() + item.getOptions().get(1).getVoteCount();
            voteNum.setText("投票 | " + num + "人已参与");
            // A chosen option id of 0 is treated as not yet voted.
            if (item.getVoteOptionId() != 0) {
                voteYesLay.setVisibility(View.VISIBLE);
                voteNotLay.setVisibility(View.GONE);

                voteYesLeft1.setText(item.getOptions().get(0).getOption());
                voteYesLeft2.setText(item.getOptions().get(1).getOption());
                // The matching option gets the select drawable and the forum_board_bg colour. If
                // the id does not match option 0, option 1 is highlighted.
                if (item.getVoteOptionId() == item.getOptions().get(0).getOptionId()) {
                    votePb1.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.home_user_vote_card_select_seekbar));
                    votePb2.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.home_user_vote_card_normal_seekbar));
                    voteYesRight1.setTextColor(mContext.getResources().getColor(R.color.forum_board_bg));
                    voteYesRight2.setTextColor(mContext.getResources().getColor(R.color.color_gray));
                } else {
                    votePb2.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.home_user_vote_card_select_seekbar));
                    votePb1.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.home_user_vote_card_normal_seekbar));
                    voteYesRight2.setTextColor(mContext.getResources().getColor(R.color.forum_board_bg));
                    voteYesRight1.setTextColor(mContext.getResources().getColor(R.color.color_gray));
                }

                // The progress bars use integer division while the labels use a separate rounding.
                // For example, votes 1 and 2 give bars 33 and 66, but the labels read 33% and 67%.
                votePb1.setProgress(item.getOptions().get(0).getVoteCount() * 100 / num);
                votePb2.setProgress(item.getOptions().get(1).getVoteCount() * 100 / num);

                // The second label is 100 minus the first, so the two labels always add up to 100.
                int i = (int)(item.getOptions().get(0).getVoteCount() / (double) num * 100);

                voteYesRight1.setText(i + "%");
                voteYesRight2.setText(100 - i + "%");
            } else {
                // The heights are reset to WRAP_CONTENT so the buttons measure naturally on a
                // reused holder before the one-shot listener stretches them to the container's
                // height.
                voteLeft.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                voteRight.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                voteNotLay.getViewTreeObserver().addOnGlobalLayoutListener(new VoteLayoutListener(this));
                voteYesLay.setVisibility(View.GONE);
                voteNotLay.setVisibility(View.VISIBLE);

                voteLeft.setText(item.getOptions().get(0).getOption());
                voteRight.setText(item.getOptions().get(1).getOption());
                // Each listener captures this model and adapter position. Option 0 reports chooseP
                // 0 and option 1 reports chooseP 1.
                voteLeft.setOnClickListener(new VoteOption1ClickListener(this, item,position));
                voteRight.setOnClickListener(new VoteOption2ClickListener(this, item, position));
            }
        } else {
            voteNum.setText("");
            voteYesLay.setVisibility(View.GONE);
            voteNotLay.setVisibility(View.GONE);
            // The listeners are cleared so a recycled holder does not keep firing votes for an
            // earlier item.
            voteLeft.setOnClickListener(null);
            voteRight.setOnClickListener(null);
        }

    }

    /**
     * Packs the vote id, option id, adapter position and chosen index into a Bundle under fixed
     * keys. It then posts the bundle in a SectionVoteEvent on the default EventBus, where
     * subscribers read the same keys.
     */
    final void postEventBus(int voteId, int voteOptionId, int positon, int chooseP) {
        Bundle data = new Bundle();
        data.putInt("voteId", voteId);
        data.putInt("optionId", voteOptionId);
        data.putInt("position", positon);
        data.putInt("choosePosition", chooseP);
        SectionVoteEvent event = new SectionVoteEvent(null, data);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);

    }
}
