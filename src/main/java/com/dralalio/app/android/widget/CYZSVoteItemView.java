/*
 * One option row of a poll. It inflates a full-width row 45 dp high and either shows a selectable
 * circle with a divider or, in result mode, hides those and shows a NumberProgressBar with the
 * option's percent and vote count. setVoteListener makes a tap check the row once and report its
 * option id to the owning CYZSVoteView, which calls reset() on the other rows. bindResult switches
 * an existing row to results and removes its tap handler.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSVote;
import com.dralalio.common.util.ScreenUtils;

public class CYZSVoteItemView extends RelativeLayout {
	
	private Context context;
	private Resources resources;
	private View optionContainer;
	ImageView voteIcon;
	private TextView nameText;
	NumberProgressBar progressBar;
	private ImageView divider;
	
	CYZSVote.Options option;
	/**
	 * True once this row has been tapped. It blocks repeat reports until reset() clears it.
	 */
	boolean voted;

	public CYZSVoteItemView(Context context) {
		super(context);
		initView(context);
	}

	public CYZSVoteItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CYZSVoteItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context){
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		resources = context.getResources();
		
		View view = inflater.inflate(R.layout.view_vote_item, null);
		if(view != null) {
			view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(45.0F)));
			addView(view);
		}
		bindViews();
	}
	
	private void bindViews(){
		optionContainer = findViewById(R.id.vote_option_container);
		voteIcon = (ImageView) findViewById(R.id.vote_icon);
		nameText = (TextView) findViewById(R.id.option_name);
		progressBar = (NumberProgressBar) findViewById(R.id.progress_bar);
		divider = (ImageView) findViewById(R.id.divider);
	}

	/**
	 * option must be non-null because its fields are read directly. In result mode the percent
	 * reaches the bar twice, through setPercent and through setVoteInfo.
	 */
	public void bindOption(CYZSVote.Options option, boolean showResult){
		this.option = option;
		
		nameText.setText(this.option.name);
		if(showResult){
			voteIcon.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
			nameText.setTextColor((resources.getColor(R.color.pink_cyz)));
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setPercent(this.option.percent);
			progressBar.setVoteInfo(this.option.percent, this.option.voteCount);
		}else{
			nameText.setTextColor((resources.getColor(R.color.text_cyz)));
			voteIcon.setVisibility(View.VISIBLE);
			divider.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}
	}
	
	public void setDividerVisible(boolean visible){
		divider.setVisibility(visible?View.VISIBLE:View.GONE);
	}
	
	public void reset(){
		voted = false;
		voteIcon.setImageResource(R.drawable.self_circle);
	}
	
	public int getOptionId(){
		// Returns 0 when no option is bound, which is the same value CYZSVoteView stores when
		// nothing is selected.
		return option!=null?option.optionId:0;
	}
	
	public void setVoteListener(final CYZSVoteView voteView){
		optionContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!voted){
					voted = true;
					voteIcon.setImageResource(R.drawable.icon_checked);
					voteView.setSelectedOption(getOptionId(), voted);
				}
			}
		});
	}

	public void bindResult(CYZSVote.Options options){
		this.option = options;
		optionContainer.setOnClickListener(null);
		voteIcon.setVisibility(View.GONE);
		divider.setVisibility(View.GONE);
		nameText.setTextColor((resources.getColor(R.color.pink_cyz)));
		progressBar.setVisibility(View.VISIBLE);
		progressBar.setVoteInfo(this.option.percent, this.option.voteCount);
		// Unlike bindOption, this does not call setPercent. Instead, a VoteCountHandler tied to
		// this row receives message 1 after 10 ms.
		new VoteCountHandler(this).sendEmptyMessageDelayed(1, 10);

	}

}
