/*
 * A FrameLayout that holds a 45dp-square inflated mark layout with three images, each of which can
 * run one shared animation shaped by a SineInterpolator. postTick sends an empty message to a
 * MarkViewHandler bound to the main looper. playAnimation starts the animation on the first,
 * second or third image for index 0, 1 or 2.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

public class MarkView extends FrameLayout {
	
	private Context context;
	
	private LayoutInflater inflater;
	
	private Handler handler;
	
	private ImageView firstImage;
	private ImageView secondImage;
	private ImageView thirdImage;
	
	private Animation animation;
	
	
	public MarkView(Context context){
		super(context);
		init(context);
	}
	
	public MarkView(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context);
	}
	
	public MarkView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.mark_lay, null);
		if(view != null){
			// The view is inflated without a parent, so these params alone set its size: 45dp by
			// 45dp, converted to pixels.
			LayoutParams params = new LayoutParams(ScreenUtils.dpToPx(45), ScreenUtils.dpToPx(45));
			view.setLayoutParams(params);
			this.addView(view);
		}
		findViews();
	}
	
	private void findViews(){
		
		// The fields map image2, image3 and image4 in the layout to first, second and third.
		firstImage = (ImageView) findViewById(R.id.image2);
		secondImage = (ImageView) findViewById(R.id.image3);
		thirdImage = (ImageView) findViewById(R.id.image4);
		
		animation = AnimationUtils.loadAnimation(context, R.anim.fasion_mark_anim);
		// One Animation instance serves all three images, so starting it on one image restarts
		// that shared timing.
		animation.setInterpolator(new SineInterpolator(this));
		
		
		// The handler is bound to the main looper, so ticks posted from any thread are handled on
		// the UI thread.
		handler = new MarkViewHandler(Looper.getMainLooper(), this);
		

	}
	
	public void postTick(){
		if(handler != null){
			handler.sendEmptyMessage(0);
		}
	}
	
	/**
	 * Begin mark position animation.
	 * @param index [0,2]
	 */
	public void playAnimation(int index){
		
		// Indexes outside 0 to 2 start nothing.
		switch (index) {
		case 0:
			firstImage.startAnimation(animation);
			break;

		case 1:
			secondImage.startAnimation(animation);
			break;
			
		case 2:
			thirdImage.startAnimation(animation);
			break;

		default:
			break;
		}
		
	}

}
