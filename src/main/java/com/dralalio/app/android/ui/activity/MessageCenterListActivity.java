package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.MessageCenterAdapter;
import com.dralalio.app.android.bean.MessageCenter;
import com.dralalio.app.android.controller.NotifyController;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.MessageListLoader;
import com.dralalio.app.android.service.NoticeReadService;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.List;

/**
 * 消息中心
 */
public class MessageCenterListActivity extends BaseListActivity {

	private MessageListLoader loader;

	private List<MessageCenter> messages;

	private NotifyController notifyController;

	@Override
	protected void addHeader(ListView pullRefreshListView) {
		View headerView = inflater.inflate(R.layout.message_center_header, null);

		orderHelperCount = (TextView) headerView.findViewById(R.id.order_helper_count);
		couponHelperCount = (TextView) headerView.findViewById(R.id.coupon_helper_count);
		activityNoticeCount = (TextView) headerView.findViewById(R.id.activity_notice_count);
		refundHelperCount = (TextView) headerView.findViewById(R.id.refund_helper_count);
		evaluateHelperCount = (TextView) headerView.findViewById(R.id.evaluate_helper_count);
		stockHelperCount = (TextView) headerView.findViewById(R.id.stock_helper_count);
		refundHelperLay = headerView.findViewById(R.id.refund_helper_lay);
		evaluateHelperLay = headerView.findViewById(R.id.evaluate_helper_lay);
		stockHelperLay = headerView.findViewById(R.id.stock_helper_lay);

		headerView.findViewById(R.id.order_helper_lay).setOnClickListener(new OrderHelperClickListener(this));
		headerView.findViewById(R.id.coupon_helper_lay).setOnClickListener(new CouponHelperClickListener(this));
		headerView.findViewById(R.id.activity_notice_lay).setOnClickListener(new ActivityNoticeClickListener(this));
		refundHelperLay.setOnClickListener(new RefundHelperClickListener(this));
		evaluateHelperLay.setOnClickListener(new EvaluateHelperClickListener(this));
		stockHelperLay.setOnClickListener(new StockHelperClickListener(this));

		if (AppContext.user != null && AppContext.user.userType == 16) {
			evaluateHelperLay.setVisibility(View.VISIBLE);
			refundHelperLay.setVisibility(View.VISIBLE);
			stockHelperLay.setVisibility(View.VISIBLE);
		} else {
			evaluateHelperLay.setVisibility(View.GONE);
			refundHelperLay.setVisibility(View.GONE);
			stockHelperLay.setVisibility(View.GONE);
		}
		pullRefreshListView.addHeaderView(headerView);
	}

	private View refundHelperLay;
	private View evaluateHelperLay;
	private View stockHelperLay;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		notifyController = NotifyController.getInstance(this);
		((ListView) listView.getRefreshableView()).setDivider(null);
	}

	@Override
	protected PullToRefreshBase.Mode ensureDelegate() {
		return PullToRefreshBase.Mode.PULL_FROM_START;
	}

	@Override
	protected void onLoadStateChanged(int currState) {

	}

	@Override
	protected AbsListView.OnScrollListener reportPageDuration() {
		return defaultScrollListener;
	}

	@Override
	protected void initAdapter() {
		//初始化loader
		if (loader == null) {
			loader = new MessageListLoader(this, 1, 0);
		}

		//初始化adapter
		if (adapter == null) {
			messages = loader.items;
			adapter = new MessageCenterAdapter(this, messages);
		}
	}

	int orderUnreadCount;
	int couponUnreadCount;
	int activityUnreadCount;
	int stockUnreadCount;
	int refundUnreadCount;
	int evaluateUnreadCount;
	TextView orderHelperCount;
	/**红点*/
	TextView couponHelperCount;
	TextView activityNoticeCount;
	TextView refundHelperCount;
	TextView evaluateHelperCount;
	TextView stockHelperCount;

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int headCount = ((ListView) listView.getRefreshableView()).getHeaderViewsCount();
		if (position >= headCount) {
			MessageCenter msg = messages.get(position - headCount);
			if (msg != null) {
				if (!msg.isRead) {
					AppContext.totalUnreadCount--;
					AppContext.messageUnreadCount--;
					msg.isRead = true;

					if (!AppContext.feedbackRead) {
						Uri uriSite = Uri.parse(msg.link);
						if("cyzs".equals(uriSite.getScheme()) && "feedback".equals(uriSite.getHost())) {
							AppContext.feedbackRead = true;
						}
					}

					//设置此条消息已读
					NoticeReadService.getInstance(AppContext.instance).markRead(msg.noticeId);

					view.findViewById(R.id.msg_circle_tips).setVisibility(View.GONE);
					//设置“一键已读”按钮的显隐
					updateAllReadButton();
				}
				DeepLinkRouter.openUri(msg.link, this, true);
			}
		}
	}


	@Override
	public void onContentShown() {
		super.onContentShown();
		if (messages.isEmpty()) {
			setLoadState(2);
			loadFirstPage();
		} else {
			//设置一键已读的显隐
			updateAllReadButton();
		}
	}

	private boolean hasUnread() {
		if (orderUnreadCount > 0 || couponUnreadCount > 0 || activityUnreadCount > 0) {
			//如果订单助手、优惠卷助手、活动信息有未读数，则说明有未读消息，显示一键已读
			return true;
		}
		if (messages != null && !messages.isEmpty()) {
			for (MessageCenter msg : messages) {
				//消息中心只要有未读的消息，就显示一键已读按钮
				if (!msg.isRead) return true;
			}
		}
		return false;
	}

	View allReadLay;

	final void updateAllReadButton() {
		if (hasUnread()) {
			allReadLay.setVisibility(View.VISIBLE);
			allReadLay.setOnClickListener(new AllReadClickListener(this));
		} else {
			allReadLay.setVisibility(View.GONE);
		}
	}

	final void markAllRead() {
		AppContext.totalUnreadCount -= AppContext.messageUnreadCount;
		AppContext.messageUnreadCount = 0;

		if (orderHelperCount != null) {
			orderUnreadCount = 0;
			couponUnreadCount = 0;
			activityUnreadCount = 0;
			refundUnreadCount = 0;
			stockUnreadCount = 0;
			evaluateUnreadCount = 0;

			orderHelperCount.setVisibility(View.GONE);
			couponHelperCount.setVisibility(View.GONE);
			activityNoticeCount.setVisibility(View.GONE);
			refundHelperCount.setVisibility(View.GONE);
			evaluateHelperCount.setVisibility(View.GONE);
			stockHelperCount.setVisibility(View.GONE);
		}

		if (!messages.isEmpty()) {
			for (MessageCenter msg : messages) {
				msg.isRead = true;
			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void loadFirstPage() {
		loader.loadFirstPage(createCallback(true));
		//刷新消息中心的未读数
		refreshNotifyCount();
	}

	private void refreshNotifyCount() {
		notifyController.fetchUnreadCount(new NotifyRefreshCallback(this));
	}

	@Override
	protected void loadNextPage() {
		loader.loadNextPage(createCallback(false));
	}

	@Override
	public void reloadData() {
		loader.reload(createCallback(false));
		//刷新消息中心的未读数
		refreshNotifyCount();
	}

	private DataCallback<MessageCenter> createCallback(boolean isFirstPage) {
		return new MessageCenterDataCallback(this, isFirstPage);
	}

	public static void start(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, MessageCenterListActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 添加添加标题栏
	 */
	@Override
	protected void addTitleBar(RelativeLayout titleLayout) {
		View contentView = inflater.inflate(R.layout.message_center_title_lay, null);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				(int) resources.getDimension(R.dimen.header_height));
		if (null != contentView) {
			allReadLay = contentView.findViewById(R.id.all_read_lay);
			titleLayout.addView(contentView, lp);
		}
	}
}
