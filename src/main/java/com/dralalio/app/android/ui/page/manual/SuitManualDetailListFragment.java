/*
 * Lists suits for a set of tag ids in a waterfall, under a header of images, media entries and up
 * to two thread cards. The first loadNextPage call inflates the header and creates a
 * ManualSuitLoader seeded with category 0 and the tag ids, plus a SuitListAdapter over its
 * dataList; loadFirstPage and startLoad then request pages through that loader. In onDataReceived
 * the header is bound a single time from the loader's detailCache, once the loader's current page
 * reads 2. isAdapterEmpty reports empty only when both the list and every header section are
 * empty.
 */
package com.dralalio.app.android.ui.page.manual;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.waterfall.WaterfallFlow;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.ui.adapter.SuitListAdapter;
import com.dralalio.app.android.ui.base.fragment.BaseWaterfallWithViewPagerFragment;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

public class SuitManualDetailListFragment extends BaseWaterfallWithViewPagerFragment {

    private ArrayList<String> tagIds = new ArrayList<>();
    public static String ARG_TAG_IDS = "tag_ids";
    private TextView threadTitleView;
    private TextView threadCountView;
    private View threadMoreView;

    private LinearLayout mediaContainer;
    private View firstThreadView;
    private View secondThreadView;
    private LinearLayout imageContainer;

    private View threadSection;
    private View sectionDivider;
    /**
     * Guards bindHeaders, which appends views and would repeat the header content if it ran twice.
     */
    private boolean headerBound;

    public static SuitManualDetailListFragment newInstance(ArrayList<String> tagIds, int position) {
        Bundle args = new Bundle();
        // Tag ids travel in the arguments bundle so they survive fragment recreation; onCreate
        // copies them into tagIds.
        args.putStringArrayList(ARG_TAG_IDS, tagIds);
        SuitManualDetailListFragment fragment = new SuitManualDetailListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            ArrayList<String> keywords = arguments.getStringArrayList(ARG_TAG_IDS);
            if (keywords != null) {
                // Added into the existing list, so tagIds stays non-null and empty when the
                // argument is missing.
                tagIds.addAll(keywords);
            }
        }
    }

    private void bindHeaders() {
        // Requires loadNextPage to have made dataLoader a ManualSuitLoader; its detailCache lists
        // are read without null checks.
        final ManualInfo info = ((ManualSuitLoader) dataLoader).detailCache;
        if (!info.images.isEmpty()) {
            imageContainer.setVisibility(View.VISIBLE);
            int size = info.images.size();
            for (int i = 0; i < size; i++) {
                final ManualImage i2 = info.images.get(i);
                // The last image gets no bottom margin, so the 10dp gaps appear only between
                // images.
                FitImageView imageView = createImageView(i2, i == size - 1);
                imageContainer.addView(imageView);
            }
        } else {
            imageContainer.setVisibility(View.GONE);
        }
        // The divider shows whenever a media or thread section follows the images.
        if (info.media.isEmpty() && info.forums.isEmpty()) {
            sectionDivider.setVisibility(View.GONE);
        } else {
            sectionDivider.setVisibility(View.VISIBLE);
        }
        if (!info.media.isEmpty()) {
            mediaContainer.setVisibility(View.VISIBLE);
            int size = info.media.size();
            for (int i = 0; i < size; i++) {
                final ManualMedia m = info.media.get(i);
                View mediaView = createMediaView(m, i == size - 1);
                mediaContainer.addView(mediaView);
            }
        } else {
            mediaContainer.setVisibility(View.GONE);
        }
        if (!info.forums.isEmpty()) {
            threadSection.setVisibility(View.VISIBLE);
            int size = info.forums.size();
            // The More link is hidden at two threads or fewer, which the two cards can already
            // show; this checks the reported threadCount, while the cards below use the size of
            // forums.
            if (info.threadCount <= 2) {
                threadMoreView.setVisibility(View.GONE);
            } else {
                threadMoreView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(info.tagName)) {
                    String title = resources.getString(2131231283, info.tagName);
                    SpannableStringBuilder spannable = new SpannableStringBuilder(title);
                    spannable.setSpan(new ForegroundColorSpan(resources.getColor(R.color.cyzs_purple_D075EA)), 6, 9 + info.tagName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    threadTitleView.setText(spannable);
                }

                threadCountView.setText(resources.getString(2131231700, info.threadCount));
                // The More link only gets a click handler in this branch, when the reported count
                // is above two.
                threadMoreView.setOnClickListener(new ManualShareClickListener(this, info));
            }
            // max is the index of the last card shown: one thread gives 0, two or more give 1, so
            // only that card is marked last.
            int max = size <= 2 ? size - 1 : 1;
            // Threads beyond the second fall to default and get no card.
            for (int i = 0; i < size; i++) {
                final ManualThread thread = info.forums.get(i);
                switch (i) {
                    case 0:
                        bindSuitCard(firstThreadView, thread, max == 0, info.threadCount);
                        break;
                    case 1:
                        bindSuitCard(secondThreadView, thread, max == 1, info.threadCount);
                        break;
                    default:
                        break;
                }
            }
        } else {
            threadSection.setVisibility(View.GONE);
        }
    }

    private void bindSuitCard(View view, ManualThread thread, boolean isLast, int count) {
        view.setVisibility(View.VISIBLE);
        // At two threads or fewer, where the More link is hidden, the card's side spacer is shown
        // instead.
        if (count <= 2) {
            View space = view.findViewById(R.id.side_space);
            space.setVisibility(View.VISIBLE);
        }
        TextView titleView = (TextView) view.findViewById(R.id.manual_thread_title);
        titleView.setText(thread.title);
        TextView viewCountView = (TextView) view.findViewById(R.id.manual_thread_view_count);
        viewCountView.setText(String.valueOf(thread.clickCount));
        TextView replyCountView = (TextView) view.findViewById(R.id.manual_thread_reply_count);
        replyCountView.setText(String.valueOf(thread.replyCount));

        View textArea = view.findViewById(R.id.text_area);
        CYZSDraweeView imageSimpleDraweeView = (CYZSDraweeView) view.findViewById(R.id.manual_thread_image);
        // With an image, a 65dp right margin narrows the text area to leave room for it.
        if (!TextUtils.isEmpty(thread.image)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textArea.getLayoutParams();
            params.rightMargin = ScreenUtils.dpToPx(65);
            textArea.setLayoutParams(params);
            imageSimpleDraweeView.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageSized(thread.image, imageSimpleDraweeView, 200);
        }
        if (isLast) {
            textArea.setVisibility(View.GONE);
        }

        view.setOnClickListener(new ManualDownloadClickListener(this, thread));
    }

    private View createMediaView(ManualMedia media, boolean isLast) {
        // Inflated without a parent, so its LayoutParams are set explicitly before it is added to
        // mediaContainer.
        View channelView = layoutInflater.inflate(R.layout.manual_detail_media_header, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same spacing rule as the header images: 10dp below every entry but the last.
        if (!isLast) {
            layoutParams.bottomMargin = ScreenUtils.dpToPx(10);
        }
        channelView.setLayoutParams(layoutParams);
        TextView name = (TextView) channelView.findViewById(R.id.channel_name_tv);
        FitImageView imageView = (FitImageView) channelView.findViewById(R.id.iv_ad);
        name.setText(2131231432);

        if (!TextUtils.isEmpty(media.image)) {
            // Sized from the screen width minus 20dp and the media's own width and height; with no
            // image the view is hidden and only the label shows.
            imageView.setWidthFromRatio(AppContext.getScreenWidth() - ScreenUtils.dpToPx(20), media.width, media.height);
            ImageLoadUtils.loadImageSized(media.image, imageView, 600);
        } else {
            imageView.setVisibility(View.GONE);
        }
        channelView.setOnClickListener(new ManualCollectClickListener(this, media));
        return channelView;
    }

    private FitImageView createImageView(final ManualImage i, boolean isLast) {
        // Built in code, so layout params, size, click handling and image loading are all set
        // here.
        FitImageView iv = new FitImageView(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!isLast) {
            layoutParams.bottomMargin = ScreenUtils.dpToPx(10);
        }
        // Same width basis as the media images: screen width minus 20dp, scaled by the image's own
        // width and height.
        iv.setWidthFromRatio(AppContext.getScreenWidth() - ScreenUtils.dpToPx(20), i.width, i.height);
        iv.setLayoutParams(layoutParams);
        iv.setOnClickListener(new ManualDetailClickListener(this, i));
        ImageLoadUtils.loadImageSized(i.image, iv, 600);
        return iv;
    }

    @Override
    protected void onContentContainerReady(RelativeLayout contentContainer) {
    }

    @Override
    protected void loadNextPage() {
        // adapter == null marks the first call; every later call does nothing here, as further
        // pages come from startLoad.
        if (adapter == null) {
            inflateHeader();
            dataLoader = new ManualSuitLoader(activity);
            ((ManualSuitLoader) dataLoader).setCategoryId(0);
            ((ManualSuitLoader) dataLoader).addKeywords(tagIds);
            adapter = new SuitListAdapter(activity, dataLoader.dataList);
        }
    }

    @Override
    protected void postViewState(int state) {
    }

    @Override
    public boolean isAdapterEmpty() {
        ManualInfo detailCache = ((ManualSuitLoader) dataLoader).detailCache;
        // Example: no suits but one header image returns false, because the header alone still has
        // content.
        return (adapter == null || adapter.isEmpty()) && detailCache.images.isEmpty() && detailCache.media.isEmpty() && detailCache.forums.isEmpty();
    }

    @Override
    protected void onViewsReady() {
        // With no emptyView nothing is added, so the empty-state text and background are set up
        // only when the base fragment provides one.
        if (emptyView != null) {
            View view = layoutInflater.inflate(R.layout.tip_no_data, null);
            View content = view.findViewById(R.id.empty_container);
            AndroidUtils.setBackgroundResourceCompat(content, 2130838462);
            TextView tipView = (TextView) view.findViewById(R.id.empty_message_tv);
            tipView.setText(2131231974);
            emptyView.addView(view);
        }
    }

    private void inflateHeader() {
        View headerView = layoutInflater.inflate(R.layout.suit_manual_detail_header, null);
        imageContainer = (LinearLayout) headerView.findViewById(R.id.image_container);
        sectionDivider = headerView.findViewById(R.id.third_part_divider);
        mediaContainer = (LinearLayout) headerView.findViewById(R.id.media_container);
        threadSection = headerView.findViewById(R.id.third_part);
        threadMoreView = headerView.findViewById(R.id.suit_more);
        threadTitleView = (TextView) headerView.findViewById(R.id.suit_more_title);
        threadCountView = (TextView) headerView.findViewById(R.id.suit_more_count);
        firstThreadView = headerView.findViewById(R.id.suit_card_1);
        secondThreadView = headerView.findViewById(R.id.suit_card_2);
        WaterfallFlow listView = refreshView.getRefreshableView();
        listView.addHeaderView(headerView);
    }

    @Override
    protected void onDataReceived(DataMessage<Object> data, boolean userRequest) {
        super.onDataReceived(data, userRequest);
        // 头部只绑定一次
        if (dataLoader.getCurrentPage() == 2 && !headerBound) {
            // headerBound keeps a later response that again leaves the loader on page 2 from
            // appending the header views a second time.
            bindHeaders();
            headerBound = true;
        }
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        // Refresh is offered only by pulling from the start of the list.
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void loadFirstPage() {
        dataLoader.load(createRequestCallback(false));
    }

    @Override
    protected void startLoad() {
        dataLoader.loadMore(createRequestCallback(true));
    }

}
