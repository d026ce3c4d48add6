/*
 * Shows a swipeable set of goods detail pages, one GoodsDetailFragment per pager position for the
 * ids passed in the intent, with a shared footer and title bar. onCreate reads the extras, builds
 * the views, registers the collect receiver and starts DetailLoadTask on the app executor; the
 * pager adapter is only attached on the first onResume. Whenever a page is selected, or
 * refreshForGoods matches the current page, goodsDetail is taken from that page's fragment and the
 * card dialog and footer buttons are rebuilt from it. addSkuToCart either opens the payment screen
 * (request 44) or adds to the cart with a fly-to-cart animation, and onActivityResult plays the
 * cart animations or reloads the page.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoodsCard;
import com.dralalio.app.android.bean.CYZSGoodsDetail;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.controller.CartController;
import com.dralalio.app.android.ui.CYZSShareViewChooser;
import com.dralalio.app.android.ui.dialog.GoodsCardDialog;
import com.dralalio.app.android.ui.fragment.GoodsDetailFragment;
import com.dralalio.app.android.ui.page.order.MyPayActivity;
import com.dralalio.app.android.util.AppContextHolder;
import com.dralalio.app.android.util.DateFormatter;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.CYZSTitleView;
import com.dralalio.app.android.widget.ShareBackListener;
import com.dralalio.app.android.widget.TimeTextView;

import java.util.ArrayList;

public class GoodsDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, ShareBackListener{

	private ViewPager contentPager;
	private CYZSTitleView titleView;
	private ImageView cartIcon;
	ImageView cartAnimFloat;
	TimeTextView seckillTimeView;
	private View footerView;
	private RelativeLayout shareButton;
	private TextView goBuyButton;
	private View selfSuitLikeLayout;
	private TextView collectText;
	
	private TextView shareText;
	private ImageView shareIcon;
	
	TextView addCartCountText;

	/**
	 * Set to the count of the SKU most recently passed to addSkuToCart.
	 */
	int addedCount = 0;
	
	/**
	 * When true, addSkuToCart sends the SKU straight to payment instead of adding it to the cart.
	 */
	Boolean payDirectly = false;
	
	ArrayList<String> goodsIds = new ArrayList<String>();
	
	CYZSGoodsDetail goodsDetail;
	
	TranslateAnimation cartFloatAnim;
	private Animation cartScaleAnim;
	Animation cartCountUpAnim;
	
	boolean showGestureTips;
	
	int fromPageId;
	
	public int enterPosition;
	private CountDownTimer seckillTimer;
	
	private CartController cartController;
	
	ImageView collectIcon;
	
	/**
	 * Recomputed by updateButtons for non-sold-out goods of type 1; stays true when no SKU has
	 * stock above zero.
	 */
	boolean noStock = true;
	
	TranslateAnimation addCartAnim;

	/**
	 * When extras exist, onCreate overwrites this with getInt("extra_tab"), which reads 0 if the
	 * key is absent, so -1 survives only when there are no extras.
	 */
	int extraTab = -1;
	
	/**
	 * Maps pager position to its fragment; onPageSelected, refreshForGoods and onActivityResult
	 * look pages up here, and clearPages empties it.
	 */
	SparseArray<GoodsDetailFragment> pageFragments = new SparseArray<GoodsDetailFragment>();
	
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    private BroadcastReceiver collectReceiver = new GoodsCollectReceiver(this);
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_detail_lay);
        if(getIntent() != null){
        	Bundle argu = getIntent().getExtras();
        	if(argu != null){
        		showGestureTips = argu.getBoolean("extra_show_gesture_tips",false);
        		// Falls back to 9 when the caller gave no page id; the value is forwarded to the
        		// payment screen.
        		fromPageId = argu.getInt("fromPageId",9);
        		enterPosition = argu.getInt("enter_position",0);
        		goodsIds = argu.getStringArrayList("goodsId");
        		extraTab = argu.getInt("extra_tab");
        	}
        }
        // Views must exist before the load task starts and before onResume attaches the adapter to
        // contentPager.
        initViews();
        cartController = CartController.getInstance(AppContext.baseContext);
        AppContextHolder.getBroadcastManager().registerReceiver(collectReceiver, new IntentFilter("cyzs_collect_goods"));
        ensureDelegate();
	}
	
	private void ensureDelegate(){
		AppContext.executor.execute(new DetailLoadTask(this));
	}

	@Override
    protected void onResume() {
		super.onResume();
		reportPageDuration();
	}
	
	
	/**
	 * Attaches the pager adapter only on the first resume; later resumes find an adapter and do
	 * nothing, unless clearPages has set it back to null.
	 */
	private void reportPageDuration(){
		
		if(contentPager.getAdapter() == null){
			contentPager.setAdapter(new GoodsPagerAdapter(this, getSupportFragmentManager()));
			// Position 0 is skipped because a fresh pager already starts there.
			if(enterPosition != 0){
				contentPager.setCurrentItem(enterPosition);
			}
		}
		
	}
	
	/**
	 * Releases every registered page fragment, removes it from the fragment manager, empties the
	 * position map and detaches the adapter so the next onResume builds a new one.
	 */
	final void clearPages(){
		FragmentManager fm = getSupportFragmentManager();
		if(fm != null){
			int len = pageFragments.size();
			for(int i = 0; i < len; i++){
				GoodsDetailFragment fragment = pageFragments.valueAt(i);
				if(fragment != null){
					fragment.release();
					// commitAllowingStateLoss lets the removal go through even after the activity
					// state has been saved, where a plain commit throws.
					fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
				}
			}
		}
		pageFragments.clear();
		contentPager.setAdapter(null);
	}

	private void initViews(){
		
		contentPager = (ViewPager) findViewById(R.id.goods_content_pager);
		contentPager.addOnPageChangeListener(this);
		
		titleView = (CYZSTitleView) findViewById(R.id.good_detail_title);
		// The activity itself receives title clicks through shareClick and backClick.
		titleView.setOnTitleClickListener(this);
		titleView.setShowCart(true);
		
		cartIcon = titleView.getCartIcon();
		cartAnimFloat = (ImageView) findViewById(R.id.cart_anim_float);
		
		seckillTimeView = (TimeTextView) findViewById(R.id.sec_kill_tv);
		
		footerView = findViewById(R.id.newFooter);
		// A null listener still marks the footer clickable, so taps on it are consumed instead of
		// reaching views beneath it.
		footerView.setOnClickListener(null);
		
		shareButton = (RelativeLayout) findViewById(R.id.share_bt);
		shareIcon = (ImageView) findViewById(R.id.share_bt_img);
		shareText = (TextView) findViewById(R.id.share_bt_tv);
		
		goBuyButton = (TextView) findViewById(R.id.go_buy_lay);
		
		collectText = (TextView) findViewById(R.id.new_collect_tv);
		collectText.setOnClickListener(new CollectClickListener(this));
		
		goBuyButton.setOnClickListener(new BuyClickListener2(this));
		
		addCartCountText = (TextView) findViewById(R.id.add_cart_count);
		
		/**
		 * 搭配单品
		 */
		selfSuitLikeLayout = findViewById(R.id.self_suit_like_lay);
		collectIcon = (ImageView) findViewById(R.id.self_collect_icon);
		selfSuitLikeLayout.setOnClickListener(new SelfSuitLikeClickListener(this));
		
	}
	
	GoodsCardDialog goodsCardDialog;
	
	/**
	 * The dialog is built once, with card type 2, from the goodsDetail current at that moment;
	 * later page changes reset it and rebind the card rather than recreating it. The guard skips
	 * show while the dialog is already added, visible or being removed, since showing an added
	 * fragment again throws.
	 */
	final void showCardDialog(){
		if(goodsCardDialog == null){
			goodsCardDialog = new GoodsCardDialog();
			goodsCardDialog.setGoodsCard(CYZSGoodsCard.goodsDetailToCard(goodsDetail));
			goodsCardDialog.setOnCardListener(new GoodsCardListener(this));
			goodsCardDialog.setCardType(2);
		}
		if(!goodsCardDialog.isAdded() && !goodsCardDialog.isVisible() &&  !goodsCardDialog.isRemoving()){
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            goodsCardDialog.show(transaction, "goodsDetailCardClick");
		}
		
	}
	
	/**
	 * Copies the source type, subtype and ydCustom fields of the current goods onto the SKU and
	 * wraps it in a one-item list. In pay mode the card dialog is closed and MyPayActivity opens
	 * with request 44; otherwise a translate animation is prepared and the list goes to
	 * CartController with a callback that keeps the tapped view.
	 */
	private void addSkuToCart(OrderSKU sku,View target){
		
		ArrayList<OrderSKU> skus = new ArrayList<OrderSKU>();
		
		addedCount = sku.count;
		//设定sourceType；
		sku.sourceType = goodsDetail.goods.sourceType;
		//设定sourceSubType；
		sku.sourceSubType = goodsDetail.goods.sourceSubType;
	    
		//设定ydCustom
		sku.ydCustom = goodsDetail.goods.ydCustom;
		
		skus.add(sku);
		if(payDirectly){
			if(goodsCardDialog.isVisible()){
				goodsCardDialog.dismissCard();
			}
			MyPayActivity.launchForResult(GoodsDetailActivity.this, "", skus, fromPageId, 44);
		}else{
			
			//动画位置
			int[] startLocation = new int[2];
			int[] endLocation = new int[2];
			
			cartIcon.getLocationOnScreen(endLocation);
			target.getLocationOnScreen(startLocation);
			
			// Worked example: target at (100, 800), cart icon at (600, 50), 30dp = 90px gives x
			// from 100 to 510 and y from 0 to 50 - 800 + 90 = -660.
			addCartAnim = new TranslateAnimation(Animation.ABSOLUTE, startLocation[0], Animation.ABSOLUTE, endLocation[0] - ScreenUtils.dpToPx(30), Animation.ABSOLUTE, 0, Animation.ABSOLUTE, endLocation[1] - startLocation[1] + ScreenUtils.dpToPx(30));
			addCartAnim.setDuration(600);
			
	        cartController.addToCart(skus, new AddCartCallback(this,target));
		}
	}
	
	@Override
    public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		// Screen positions are only meaningful once the window is laid out, so the animations are
		// built on the first focus gain; a null cartScaleAnim marks them as not built yet.
		if(cartScaleAnim == null && hasFocus){
			initAnimations();
		}
		
	}
	
	private void initAnimations(){
		
		int[] startLocation = new int[2];
		int[] endLocation = new int[2];
		cartAnimFloat.getLocationOnScreen(startLocation);
		cartIcon.getLocationOnScreen(endLocation);
		// Horizontal delta ends 40dp short of the right screen edge, vertical delta is the gap
		// between icon and float. Example: screen 1080, float at (900, 1500), icon y 60, 40dp =
		// 120px gives x 0 to 60 and y 0 to -1440.
		cartFloatAnim = new TranslateAnimation(0.0F, AppContext.getScreenWidth() - startLocation[0] - ScreenUtils.dpToPx(40), 0.0F, endLocation[1] - startLocation[1]);
		cartFloatAnim.setDuration(600);
		cartScaleAnim = AnimationUtils.loadAnimation(this, R.anim.cart_scale_anim);
		cartCountUpAnim = AnimationUtils.loadAnimation(this, R.anim.cart_count_up);
		cartCountUpAnim.setAnimationListener(new CountUpAnimationListener2(this));
		cartScaleAnim.setAnimationListener(new ScaleAnimationListener2(this));
		cartFloatAnim.setAnimationListener(new CartFloatAnimationListener(this));
	}
	
	@Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}


	@Override
    public void onPageScrollStateChanged(int arg0) {
		
	}


	@Override
    public void onPageSelected(int position) {
		// A position with no registered fragment changes nothing; a fragment whose detail is still
		// null only rebinds the title scroll, and refreshForGoods updates the footer once that
		// goods loads.
		GoodsDetailFragment fragment = pageFragments.get(position);
		if(fragment != null){
			goodsDetail = fragment.getGoodsDetail();
			titleView.bindScrollView(fragment.getScrollView());
			titleView.setScrollOffset(fragment.getScrollView().getScrollY());
			if(goodsDetail != null){
				if(goodsCardDialog != null){
					goodsCardDialog.reset();
					goodsCardDialog.setGoodsCard(CYZSGoodsCard.goodsDetailToCard(goodsDetail));
				}
				updateButtons();
			}
		}
	}


	/**
	 * Same refresh as onPageSelected, but only when goodsId, which must be non-null, belongs to
	 * the fragment on screen, so data arriving for another page leaves the footer alone.
	 */
	public void refreshForGoods(String goodsId){
		GoodsDetailFragment fragment = pageFragments.get(contentPager.getCurrentItem());
		if(fragment != null && goodsId.equals(fragment.getGoodsId())){
			goodsDetail = fragment.getGoodsDetail();
			titleView.bindScrollView(fragment.getScrollView());
			titleView.setScrollOffset(fragment.getScrollView().getScrollY());
			if(goodsDetail != null){
				if(goodsCardDialog != null){
					goodsCardDialog.reset();
					goodsCardDialog.setGoodsCard(CYZSGoodsCard.goodsDetailToCard(goodsDetail));
				}
				updateButtons();
			}
		}
	}
	
	/**
	 * Needs a non-null goodsDetail. Goods type 1 turns share into contact-seller and collect into
	 * add-to-cart, then picks the buy button state from sold-out, seckill and stock; any other
	 * type shows share and collect and grays the buy button only when sold out.
	 */
	private void updateButtons(){
		collectIcon.setImageResource(goodsDetail.goods.isCollected ? R.drawable.mid_like_icon :R.drawable.mid_dislike_icon);
		if(goodsDetail.goods.goodsType == 1){
			shareText.setText(R.string.contact_seller);
			shareIcon.setImageResource(R.drawable.chat_red);
			shareButton.setOnClickListener(new ContactSellerClickListener(this));
			
			// The add-to-cart text is grayed for any seckill goods and for sold-out goods.
			if(goodsDetail.goods.seckill != null || goodsDetail.goods.isSoldOut){
				collectText.setBackgroundColor(resources.getColor(R.color.cyzs_gray_EAEAEA));
			}else{
				collectText.setBackgroundColor(resources.getColor(R.color.cyzs_purple_C79AF2));
			}
			collectText.setText(R.string.good_size_add_cart);
			if(!goodsDetail.goods.isSoldOut){
				noStock = true;
				// Example: SKU stocks 0, 0, 3 set noStock to false at the third; an empty SKU list
				// leaves it true.
				for(OrderSKU sku : goodsDetail.goodSkus){
					if(sku.stock > 0){
						noStock = false;
						break;
					}
				}
				
				// Inside the seckill branch noStock is not consulted; the wait text, then the
				// start time, decide the button.
				if(goodsDetail.goods.seckill != null){
					if(!TextUtils.isEmpty(goodsDetail.goods.seckill.waitToast)){
						seckillTimeView.setVisibility(View.VISIBLE);
						seckillTimeView.setText(goodsDetail.goods.seckill.waitToast);
						goBuyButton.setBackgroundColor(resources.getColor(R.color.cyzs_gray_CCCCCC));
						goBuyButton.setText(getString(R.string.good_size_at_once_buy));
					}else{
						if(goodsDetail.goods.seckill.startTimeLeft > 0){
							seckillTimeView.setVisibility(View.GONE);
							goBuyButton.setBackgroundColor(resources.getColor(R.color.cyzs_gray_CCCCCC));
							goBuyButton.setText("未开始");
						}else{
							goBuyButton.setBackgroundColor(resources.getColor(R.color.cyzs_purple_7566D8));
							goBuyButton.setText(getString(R.string.good_size_at_once_buy));
						}
					}

				}else{
					seckillTimeView.setVisibility(View.GONE);
					if(noStock){
						goBuyButton.setBackgroundColor(resources.getColor(R.color.cyzs_gray_CCCCCC));
						goBuyButton.setText("已下架");
					}else{
						goBuyButton.setBackgroundColor(resources.getColor(R.color.cyzs_purple_7566D8));
						goBuyButton.setText(getString(R.string.good_size_at_once_buy));
					}
				}
				
			}else{
				// Sold-out goods with time left show a countdown; any earlier timer is cancelled
				// first so only one ticks. Example: remainSeconds 90 starts a 90000 ms timer
				// ticking every 1000 ms.
				if(goodsDetail.goods.remainSeconds <= 0){
					goBuyButton.setBackgroundColor(resources.getColor(R.color.cyzs_gray_CCCCCC));
					goBuyButton.setText(goodsDetail.goods.soldOutBtnContent);
				}else{
					seckillTimeView.setVisibility(View.VISIBLE);
					seckillTimeView.setTime(DateFormatter.formatSeconds(goodsDetail.goods.remainSeconds), 4);
					if(seckillTimer != null){
						seckillTimer.cancel();
					}
					seckillTimer = new SeckillCountDownTimer(this,goodsDetail.goods.remainSeconds * 1000, 1000);
					seckillTimer.start();
					goBuyButton.setBackgroundColor(resources.getColor(R.color.cyzs_gray_CCCCCC));
					goBuyButton.setText(getString(R.string.good_size_at_once_buy));
				}
			}
		}else{
			seckillTimeView.setVisibility(View.GONE);
			shareText.setText(R.string.share);
			shareIcon.setImageResource(R.drawable.share_gray);
			shareButton.setOnClickListener(new ShareClickListener2(this));

			collectText.setText(R.string.collect);
			if(goodsDetail.goods.isSoldOut){
				goBuyButton.setBackgroundColor(resources.getColor(R.color.cyzs_gray_CCCCCC));
				goBuyButton.setText(goodsDetail.goods.soldOutBtnContent);
			}else{
				goBuyButton.setBackgroundColor(resources.getColor(R.color.cyzs_purple_7566D8));
				goBuyButton.setText(getString(R.string.good_size_at_once_buy));
			}
		}
	}
	
	
	@Override
	public void shareClick(View v){
		// Does nothing until details with an owner are present; the price is turned into text by
		// string concatenation.
		if(goodsDetail != null && goodsDetail.selfOwner != null){
			CYZSShareViewChooser.shareGoods(GoodsDetailActivity.this, goodsDetail.goods.goodsId, goodsDetail.goods.shareLink, "来自穿衣助手 " + goodsDetail.selfOwner.username, goodsDetail.goods.name, goodsDetail.goods.image, goodsDetail.goods.price + "");
		}
	}
	
	@Override
	public void backClick(View v){
		goBack(v);
	}
	
	 /**
	  * Every launcher stores the id list and start position; the variants add fromPageId,
	  * extra_tab or the gesture flag. The ForResult variants cast context to Activity and use
	  * request code 33, so they need an Activity.
	  */
	 public static void launch(Context context,int position,ArrayList<String> goodsIds){
	    	Intent intent = new Intent(context,GoodsDetailActivity.class);
	        Bundle bundle = new Bundle();
	        bundle.putStringArrayList("goodsId", goodsIds);
	        bundle.putInt("enter_position", position);
	        intent.putExtras(bundle);
	        context.startActivity(intent);
	 }
	 
	 public static void launchFromPage(Context context,int position,ArrayList<String> goodsIds,int pageId){
	    	Intent intent = new Intent(context,GoodsDetailActivity.class);
	        Bundle bundle = new Bundle();
	        bundle.putStringArrayList("goodsId", goodsIds);
	        bundle.putInt("enter_position", position);
	        bundle.putInt("fromPageId", pageId);
	        intent.putExtras(bundle);
	        context.startActivity(intent);
	 }
	 
	 public static void launchForResult(Context context,int position,ArrayList<String> goodsIds){
	    	Intent intent = new Intent(context,GoodsDetailActivity.class);
	        Bundle bundle = new Bundle();
	        bundle.putStringArrayList("goodsId", goodsIds);
	        bundle.putInt("enter_position", position);
	        intent.putExtras(bundle);
	        ((Activity)context).startActivityForResult(intent, 33);
	 }
    
	 public static void launchForResultFromPage(Context context,int position,ArrayList<String> goodsIds,int pageId){
	    	Intent intent = new Intent(context,GoodsDetailActivity.class);
	        Bundle bundle = new Bundle();
	        bundle.putStringArrayList("goodsId", goodsIds);
	        bundle.putInt("enter_position", position);
	        bundle.putInt("fromPageId", pageId);
	        intent.putExtras(bundle);
	        ((Activity)context).startActivityForResult(intent, 33);
	 }
	 
	    
	 public static void launchForResultWithTab(Context context,int position,ArrayList<String> goodsIds,int pageId,int tab){
	    	Intent intent = new Intent(context,GoodsDetailActivity.class);
	        Bundle bundle = new Bundle();
	        bundle.putStringArrayList("goodsId", goodsIds);
	        bundle.putInt("enter_position", position);
	        bundle.putInt("fromPageId", pageId);
	        bundle.putInt("extra_tab", tab);
	        intent.putExtras(bundle);
	        ((Activity)context).startActivityForResult(intent, 33);
	 }
	 
	 public static void launchWithGestureTips(Context context,int position,ArrayList<String> goodsIds,int fromPageId){
	    	Intent intent = new Intent(context,GoodsDetailActivity.class);
	        Bundle bundle = new Bundle();
	        bundle.putStringArrayList("goodsId", goodsIds);
	        bundle.putInt("enter_position", position);
	        bundle.putInt("fromPageId", fromPageId);
	        bundle.putBoolean("extra_show_gesture_tips", true);
	        intent.putExtras(bundle);
	        context.startActivity(intent);
	 }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops countdown ticks from reaching views after the activity is gone.
		if(seckillTimer != null){
			seckillTimer.cancel();
		}
		AppContextHolder.getBroadcastManager().unregisterReceiver(collectReceiver);
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored for every request code.
		if(resultCode != Activity.RESULT_OK){
			return;
		}
		switch(requestCode){
		// Builds the animations here if window focus never triggered it; a missing count extra
		// shows "+0".
		case 26:
			if(cartScaleAnim == null){
				initAnimations();
			}
			if(data != null){
				addCartCountText.setText("+" + data.getIntExtra("addCartCount",0));
			}
			cartAnimFloat.startAnimation(cartScaleAnim);
			break;
		case 44:
			// Either of these two codes from the payment screen closes the card dialog and reloads
			// the page on screen.
			if("7216".equals(data.getStringExtra("extra_second_kill_end")) || "7221".equals(data.getStringExtra("extra_second_kill_end"))){
				goodsCardDialog.dismissAllowingStateLoss();
				pageFragments.get(contentPager.getCurrentItem()).reload();
			}
			break;
		}
	}
	
	
}
