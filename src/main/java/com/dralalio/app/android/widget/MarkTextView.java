/*
 * A horizontal LinearLayout that inflates a mark label, shows a mark's title on a background
 * facing left or right, and animates one of three small images on the visible side. bindMark sets
 * the text, an optional click listener and the side, which it reads from markPosition, so
 * setMarkPosition must be called before bindMark to take effect. postTick sends an empty message
 * to a MarkTextViewHandler on the main looper. playAnimation runs the one shared animation on the
 * image that matches index 0, 1 or 2.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSuit.Mark;
import com.dralalio.common.util.ScreenUtils;

public class MarkTextView extends LinearLayout {
	
	Context context;
	private LayoutInflater inflater;
	
	private Handler handler;
	
	private View markLay;
	
	private View leftLay;
	private ImageView leftImage2;
	private ImageView leftImage3;
	private ImageView leftImage4;
	
	private TextView markName;
	private View rightLay;
	private ImageView rightImage2;
	private ImageView rightImage3;
	private ImageView rightImage4;
	
	
	private Animation animation;
	
	/**
	 * A value of 1 means the mark_left background with the right-hand images shown; any other
	 * value selects mark_right with the left-hand images.
	 */
	private int markPosition = 1;
	
	public MarkTextView(Context context) {
		super(context);
		init(context);
	}
	
	public MarkTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public MarkTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.setOrientation(LinearLayout.HORIZONTAL);
		
		// The view is inflated without a parent, so the params set below fix its size: full width
		// and wrapped height.
		View view = inflater.inflate(R.layout.mark_item_lay, null);
		if(view != null){
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(params);
			addView(view);
		}
		findViews();
	}
	
	private void findViews(){
		markLay = findViewById(R.id.mark_lay);
		
		leftLay = findViewById(R.id.left_lay);
		leftImage2 = (ImageView) findViewById(R.id.left_image2);
		leftImage3 = (ImageView) findViewById(R.id.left_image3);
		leftImage4 = (ImageView) findViewById(R.id.left_image4);
		
		
		markName = (TextView) findViewById(R.id.mark_name);
		
		rightLay = findViewById(R.id.right_lay);
		rightImage2 = (ImageView) findViewById(R.id.right_image2);
		rightImage3 = (ImageView) findViewById(R.id.right_image3);
		rightImage4 = (ImageView) findViewById(R.id.right_image4);
		
		// The title is kept to one line, which is the line width that measureTitleWidth estimates.
		markName.setMaxLines(1);
		
		// The same Animation object is shared by all six images, so only one of them is expected
		// to run it at a time.
		animation = AnimationUtils.loadAnimation(context, R.anim.mark_anim);
		
		// The handler is built on the main looper, so messages from postTick are handled on the UI
		// thread whichever thread posts them.
		handler = new MarkTextViewHandler(Looper.getMainLooper(), this);
		
		
	}
	
	public void bindMark(Mark mark, boolean showLink){
		// A null mark leaves the view exactly as it was.
		if(mark != null){
			markName.setText(mark.title);
			
			// The listener is only set when the mark has a link and showLink is true; otherwise
			// any listener already on markLay is left in place.
			if(!TextUtils.isEmpty(mark.link) && showLink ){
				markLay.setOnClickListener(new MarkClickListener(this, mark));
			}
			
			// Only the side's images are switched here; the images on the hidden side stay GONE
			// through their container.
			if(1 == markPosition){
				leftLay.setVisibility(View.GONE);
				rightLay.setVisibility(View.VISIBLE);
				
				markLay.setBackgroundResource(R.drawable.mark_left);
			}else{
				leftLay.setVisibility(View.VISIBLE);
				rightLay.setVisibility(View.GONE);
				

				markLay.setBackgroundResource(R.drawable.mark_right);
			}
			
			
		}
		
	}
	
	/**
	 * The width is the measured text width plus 16dp and 20 pixels. If measuring throws, it falls
	 * back to 30 pixels per character: a 4-character title gives 120 + dpToPx(16) + 20.
	 */
	public float measureTitleWidth(String title){
		float width;
		try {
			width = markName.getPaint().measureText(title)
					+ ScreenUtils.dpToPx(16) + 20;
		} catch (Exception e) {
			width = title.length() * 30
					+ ScreenUtils.dpToPx(16) + 20;
		}
		return width;
	}
	
	public void setMarkPosition(int position){
		this.markPosition = position;
	}
	
	public int getMarkPosition(){
		return this.markPosition;
	}
	
	public void postTick(){
		if(handler != null){
			// The message is 0; its meaning is whatever MarkTextViewHandler gives it.
			handler.sendEmptyMessage(0);
		}
	}
	
	/**
	 * Begin mark position animation.
	 * @param index [0,2]
	 */
	public void playAnimation(int index){
		// The index picks image 2, 3 or 4 on the shown side: the right images when markPosition is
		// 1, otherwise the left. An index outside 0 to 2 starts nothing.
		switch (index) {
		case 0:
			if(1 == this.markPosition){
				rightImage2.startAnimation(animation);
			}else{
				leftImage2.startAnimation(animation);
			}
			
			break;

		case 1:
			if(1 == this.markPosition){
				rightImage3.startAnimation(animation);
			}else{
				leftImage3.startAnimation(animation);
			}
			
			break;
			
		case 2:
			if(1 == this.markPosition){
				rightImage4.startAnimation(animation);
			}else{
				leftImage4.startAnimation(animation);
			}
			break;

		default:
			break;
		}
		
	}
	
}
