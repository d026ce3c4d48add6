package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.MessageCommonAdapter;
import com.dralalio.app.android.bean.MessageCenter;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.MessageListLoader;
import com.dralalio.app.android.util.BundleUtils;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.List;

/**
 * 消息中心, 普通分页加载信息类型的列表页
 */
public class MessageCommonListActivity extends BaseListActivity {

	private MessageListLoader loader;

	private List<MessageCenter> messages;

	private int messageType;

	public static final String EXTRA_MESSAGE_TYPE = "message_type";

	/**标题*/
	private TextView titleText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if(getIntent() != null) {
			messageType = getIntent().getIntExtra(EXTRA_MESSAGE_TYPE, 1);
		}
		super.onCreate(savedInstanceState);
		((ListView)listView.getRefreshableView()).setDivider(null);

		if(titleText != null) {
			switch (messageType) {
				case 2:
					//订单助手
					titleText.setText(R.string.order_helper);
					break;
				case 3:
					//优惠券助手
					titleText.setText(R.string.coupon_helper);
					break;
				case 4:
					//活动页面
					titleText.setText(R.string.activity_notice);
					break;
				case 5:
					//评价消息(店主app)
					titleText.setText(R.string.evaluate_helper);
					break;
				case 6:
					//退款助手(店主app)
					titleText.setText(R.string.refund_helper);
					break;
				case 7:
					//缺货补货(店主app)
					titleText.setText(R.string.stock_helper);
					break;
				default:
					break;
			}
		}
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
			loader = new MessageListLoader(this, messageType, 0);
		}

		//初始化adapter
		if (adapter == null) {
			messages = loader.items;
			adapter = new MessageCommonAdapter(this, messages);
		}
	}

	@Override
	protected void addEmptyView(RelativeLayout contentLayout) {
		View emptyView = inflater.inflate(R.layout.tip_no_data, null);
		if (null != emptyView) {
			View imgNoData = emptyView.findViewById(R.id.no_data_img);
			BundleUtils.setDrawable(imgNoData, R.drawable.no_data);

			TextView txtNoData = (TextView) emptyView.findViewById(R.id.no_data_text);
			txtNoData.setText(R.string.tip_no_news);

			contentContainer.addView(emptyView);
		}

	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int headCount = ((ListView) listView.getRefreshableView()).getHeaderViewsCount();
		if (position >= headCount) {
			int index = position - headCount;
			if(index < messages.size()) {
				MessageCenter msg = messages.get(index);
				if (msg != null) {
					DeepLinkRouter.openUri(msg.link, this, true);
				}
			}
		}
	}


	@Override
	public void onContentShown() {
		super.onContentShown();
		if (messages.isEmpty()) {
			setLoadState(2);
			loadFirstPage();
		}
	}

	@Override
	protected void loadFirstPage() {
		loader.loadFirstPage(createCallback(true));
	}

	@Override
	protected void loadNextPage() {
		loader.loadNextPage(createCallback(false));
	}

	@Override
	public void reloadData() {
		loader.reload(createCallback(false));
	}

	private DataCallback<MessageCenter> createCallback(boolean isFirstPage) {
		return new MessageCommonDataCallback(this, isFirstPage);
	}

	public static void start(Context context, int messageType) {
		Intent intent = new Intent();
		intent.setClass(context, MessageCommonListActivity.class);
		intent.putExtra(EXTRA_MESSAGE_TYPE, messageType);
		context.startActivity(intent);
	}

	/**
	 * 添加添加标题栏
	 */
	@Override
	protected void addTitleBar(RelativeLayout titleLayout) {
		View contentView = inflater.inflate(R.layout.title_has_back_btn, null);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				(int) resources.getDimension(R.dimen.header_height));
		if (null != contentView) {
			titleText = (TextView) contentView.findViewById(R.id.title_txt);
			titleLayout.addView(contentView, params);
		}
	}
}
