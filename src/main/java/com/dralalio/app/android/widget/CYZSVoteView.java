/*
 * Renders a poll: a title, a stack of CYZSVoteItemView rows, and either a vote button or a "voted"
 * panel that names the chosen option. setVote rebuilds every row from the CYZSVote, in result mode
 * when isVoted is positive and in choice mode otherwise. Rows report taps back through
 * setSelectedOption so that only one stays checked. showVoted turns an existing choice-mode screen
 * into results, and showVoteButton brings the button back.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSVote;

public class CYZSVoteView extends LinearLayout {
	
	private Context context;
	private LayoutInflater inflater;
	private TextView titleText;
	private LinearLayout optionsContainer;
	TextView voteButton;
	private View votedPanel;
	private TextView votedText;
	
	CYZSVote vote;
	/**
	 * Option id of the checked row, or 0 when none is checked.
	 */
	int selectedOption = 0;
	
	Handler handler = new VoteViewHandler(this);

	public CYZSVoteView(Context context) {
		super(context);
		initView(context);
	}

	public CYZSVoteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CYZSVoteView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
		setOrientation(VERTICAL);
		
		View v = inflater.inflate(R.layout.view_vote_detail, null);
		titleText = (TextView) v.findViewById(R.id.title);
		optionsContainer = (LinearLayout) v.findViewById(R.id.options_container);
		voteButton = (TextView) v.findViewById(R.id.vote_button);
		votedPanel = v.findViewById(R.id.voted_panel);
		votedText = (TextView) v.findViewById(R.id.voted_text);
		
		addView(v);
	}
	
	public void setVote(CYZSVote cyzsVote){
		this.vote = cyzsVote;
		
		optionsContainer.removeAllViews();
		titleText.setText(this.vote.title);
		
		// isVoted is a 1-based index into optionsList, so isVoted 2 names optionsList.get(1).
		if(vote.isVoted > 0){
			voteButton.setVisibility(TextView.GONE);
			votedPanel.setVisibility(TextView.VISIBLE);
			votedText.setVisibility(TextView.VISIBLE);
			String voteName = vote.optionsList.get(vote.isVoted - 1).name;
			// Names longer than 10 characters become their first 9 characters plus "...", so a
			// 14-character name shows as 12 characters.
			if (voteName.length() > 10) {
				voteName = voteName.substring(0, 9) + "...";
			}
			votedText.setText(context.getResources().getString(R.string.voted_result, voteName));
			for(CYZSVote.Options options:vote.optionsList){
				CYZSVoteItemView itemView = new CYZSVoteItemView(context);
				itemView.bindOption(options, true);
				optionsContainer.addView(itemView);
			}
		}else{
			voteButton.setVisibility(TextView.VISIBLE);
			votedPanel.setVisibility(TextView.GONE);
			votedText.setVisibility(TextView.GONE);
			voteButton.setOnClickListener(new VoteClickListener(this));
			
			int size = this.vote.optionsList.size();
			for(int i = 0 ; i < size ; i++){
				CYZSVote.Options option = vote.optionsList.get(i);
				CYZSVoteItemView itemView = new CYZSVoteItemView(context);
				itemView.bindOption(option, false);
				// The last row hides its divider so none is drawn below the list.
				if (i == size - 1) {
					itemView.setDividerVisible(false);
				} else {
					itemView.setDividerVisible(true);
				}
				itemView.setVoteListener(this);
				optionsContainer.addView(itemView);
			}
		}
	}
	
	final void showVoteButton() {
		voteButton.setVisibility(TextView.VISIBLE);
		votedPanel.setVisibility(TextView.GONE);
		votedText.setVisibility(TextView.GONE);
		
		voteButton.setText(R.string.vote_now);
	}
	
	final void showVoted() {
		voteButton.setVisibility(TextView.GONE);
		votedPanel.setVisibility(TextView.VISIBLE);
		votedText.setVisibility(TextView.VISIBLE);
		// vote.isVoted must already be at least 1 here, because it is read as a 1-based index.
		String voteName = vote.optionsList.get(vote.isVoted - 1).name;
		if (voteName.length() > 10) {
			voteName = voteName.substring(0, 9) + "...";
		}
		votedText.setText(context.getResources().getString(R.string.voted_result, voteName));
		int size = optionsContainer.getChildCount();
		for(int i = 0 ; i < size ; i++){
			View view = optionsContainer.getChildAt(i);
			if(view instanceof CYZSVoteItemView){
				CYZSVoteItemView itemView = (CYZSVoteItemView) view;
				// Child i is matched to optionsList entry i. This holds because setVote adds the
				// rows in list order and adds nothing else to the container.
				itemView.bindResult(vote.optionsList.get(i));
			}
		}
	}

	/**
	 * position receives an option id from getOptionId, not a list index. Every row with a
	 * different id is reset, so only one check mark remains. When voted is false, the selection is
	 * cleared to 0.
	 */
	public void setSelectedOption(int position,boolean voted){
		if(voted){
			this.selectedOption = position;
			int size = optionsContainer.getChildCount();
			for(int i = 0 ; i < size ; i++){
				View view = optionsContainer.getChildAt(i);
				if(view instanceof CYZSVoteItemView){
					CYZSVoteItemView itemView = (CYZSVoteItemView) view;
					if(this.selectedOption != itemView.getOptionId()){
						itemView.reset();
					}
				}
			}
		}else{
			this.selectedOption = 0;
		}
	}

}
