/*
 * Hosts a ViewPager of fashion topic pages together with a shared title and a bottom bar for
 * comment, like and share. onCreate reads the media id, topic id and type from the intent.
 * loadData then either places a single fragment in the empty container, when there is no media id,
 * or asks FashionController for the neighbouring media, which MediaListCallback handles.
 * Bottom-bar clicks go to currentFragment or, when that is null, to the fragment stored at
 * currentIndex; fragments report back through setTitle and updateMediaState. Page selection
 * updates the current media, statistics and title, and reportDuration logs browse time per page
 * and again on destroy.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.FashionMediaModel;
import com.dralalio.app.android.controller.FashionController;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.forum.detail.view.ArticleCommentView;
import com.dralalio.app.android.ui.page.forum.detail.view.CommentActionListener;
import com.dralalio.app.android.utils.LoginHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FashionTopicViewPagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener, CommentActionListener {

    ViewPager viewPager;

    private TextView titleView;

    /**
     * Selected pager position, set in onPageSelected; it picks both the fragment in fragments and
     * the entry in mediaList.
     */
    int currentIndex;

    /**
     * Last selected position, compared in onPageSelected to decide which swipe direction is
     * counted.
     */
    int previousIndex;

    private ArticleCommentView commentView;

    /**
     * True only while the user is dragging, which limits overlay updates in onPageScrolled to
     * finger-driven scrolling.
     */
    private boolean isScrolling;

    /**
     * Starts as the intent's id and then follows the selected page, so it names the media
     * currently shown.
     */
    String mediaId;

    private String topicId;
    private int type;

    View toolbar;

    View bottomBar;

    private View emptyView;

    /**
     * Media models indexed by pager position; updateMediaState writes into the entry at
     * currentIndex.
     */
    ArrayList<FashionMediaModel> mediaList = new ArrayList<>();

    /**
     * Fragments keyed by pager position, used for forwarding bar actions and for overlay updates
     * while scrolling.
     */
    SparseArray<FashionTopicDetailFragment> fragments = new SparseArray<>();

    int viewedCount = 0;
    /**
     * Set only by the no-media-id path of loadData; when set, bar actions go to it ahead of
     * fragments.
     */
    private FashionTopicDetailFragment currentFragment;
    /**
     * Its settling flag decides the "full" value in reportDuration and is cleared after each
     * report.
     */
    public RecyclerScrollListener pageListener = new BottomBarScrollListener(this);
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent is read before super.onCreate, so queryParams is already set when the base
        // class runs its setup.
        Intent extras = getIntent();
        if (extras != null) {
            mediaId = extras.getStringExtra("mediaId");
            topicId = extras.getStringExtra("topicId");
            type = extras.getIntExtra("type", 0);
            queryParams = "mediaId=" + mediaId + "&type=" + type + "&topicId=" + topicId;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fashion_topic);
        initViews();
        loadData();
        startTime = System.currentTimeMillis();
        // Created after loadData; the fragments' dialogSaveImage passes it to
        // FileUtils.loadImageAsync.
        helper = new SaveImageHandler(this);
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title_view);
        viewPager = (ViewPager) findViewById(R.id.media_content_view);
        emptyView = findViewById(R.id.empty);
        toolbar = findViewById(R.id.toolbar);
        bottomBar = findViewById(R.id.bottom_bar);
        toolbar.findViewById(R.id.retry_button).setOnClickListener(new RetryClickListener(this));
        viewPager.addOnPageChangeListener(this);
        commentView = (ArticleCommentView) findViewById(R.id.comment_view);
        commentView.setListener(this);
    }

    final void loadData() {
        // Without a media id the pager is hidden and a single-page fragment goes in the empty
        // container. Otherwise a delayed loading view is shown while the neighbouring media list
        // is fetched.
        if (TextUtils.isEmpty(mediaId)) {
            viewPager.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            if (!isFinishing()) {
                currentFragment = FashionTopicDetailFragment.newInstance(mediaId, type, false, true, "", true, 0, -1);
                getSupportFragmentManager().beginTransaction().replace(R.id.empty, currentFragment).commitAllowingStateLoss();
                currentFragment.setScrollListener(pageListener);
            }
        } else {
            showLoadingDelayed(true);
            FashionController.getInstance(this).getMediaNextPrev(mediaId, new MediaListCallback(this));
        }
    }

    public void setTitle(String title, int index) {
        // Empty titles are ignored, and so are calls from pages that are not current. For example,
        // a fragment at index 2 while currentIndex is 3 leaves the title unchanged.
        if (!TextUtils.isEmpty(title) && currentIndex == index) {
            titleView.setText(title);
        }
    }

    @Override
    public void onSecondIconClick(ImageView shareButton) {
        // Each bar callback uses currentFragment first and falls back to the fragment at
        // currentIndex; it does nothing if neither exists.
        FashionTopicDetailFragment fragment = currentFragment;
        if (fragment == null) {
            fragment = fragments.get(currentIndex);
        }
        if (fragment != null) {
            fragment.share();
        }
    }

    @Override
    public void onFirstIconClick(ImageView likeView) {
        FashionTopicDetailFragment fragment = currentFragment;
        if (fragment == null) {
            fragment = fragments.get(currentIndex);
        }
        if (fragment != null) {
            fragment.toggleCollect(likeView);
        }
    }

    @Override
    public void onCommentButtonClick(View commentView) {
        FashionTopicDetailFragment fragment = currentFragment;
        if (fragment == null) {
            fragment = fragments.get(currentIndex);
        }
        if (fragment != null) {
            fragment.openComments(false);
        }
    }

    @Override
    public void onCommentEditViewClick(View editTextView) {
        FashionTopicDetailFragment fragment = currentFragment;
        if (fragment == null) {
            fragment = fragments.get(currentIndex);
        }
        if (fragment != null) {
            fragment.openComments(true);
        }
    }

    public void updateMediaState(Object fragment, boolean canComment, boolean isCollected, int commentCount) {
        // The list entry is updated only when the caller is the fragment at currentIndex.
        // onPageSelected passes the activity itself, so only the bar changes there. The comment
        // bar is updated for every caller.
        if (fragment == fragments.get(currentIndex)) {
            FashionMediaModel media = mediaList.get(currentIndex);
            media.canComment = canComment;
            media.isCollected = isCollected;
            media.commentCount = commentCount;
        }
        if (commentView != null) {
            commentView.setLikeVisible(canComment);
            commentView.setEditVisible(canComment);
            commentView.setCommentCount(commentCount);
            commentView.setLikeIcon(isCollected);
        }
    }

    @Override
    public void onPageScrolled(int position, float progressPercent, int pixelOffset) {
        // offset is the pager's scroll past the current page in screen widths. For example, a
        // 1080-pixel screen, current item 2 and scrollX 2268 give (2268 - 2160) / 1080 = 0.1,
        // which counts as moving toward the next page.
        if (mediaList.size() > 1 && isScrolling) {
            float offset = (viewPager.getScrollX() - (viewPager.getCurrentItem() * AppContext.getScreenWidth())) / (float) AppContext.getScreenWidth();
            if (offset > 0) {
                // 往右滑
                int nextIndex = currentIndex + 1;
                FashionTopicDetailFragment fragment = fragments.get(nextIndex);
                if (fragment != null) {
                    // The next page's left overlay appears only in the first half of the swipe;
                    // progressPercent 0.2 gives (0.5 - 0.2) / 0.5 = 0.6.
                    if (progressPercent <= 0.5f) {
                        fragment.scrollSlidePage(false, (0.5f - progressPercent) / 0.5f);
                    }
                }
            } else if (offset < 0) {
                // 往左滑
                int previousIndex = currentIndex - 1;
                FashionTopicDetailFragment fragment = fragments.get(previousIndex);
                if (fragment != null) {
                    // Moving back, the previous page's right overlay appears in the second half;
                    // progressPercent 0.8 gives (0.8 - 0.5) / 0.5 = 0.6.
                    if (progressPercent >= 0.5f) {
                        fragment.scrollSlidePage(true, (progressPercent - 0.5f) / 0.5f);
                    }
                }
            }
        }
    }

    @Override
    public void onPageSelected(int index) {
        // Positions outside mediaList are ignored. The FASHION_MUSIC event with life cycle value 2
        // carries the outgoing mediaId, because mediaId is replaced only afterwards.
        if (index < mediaList.size()) {
            if (!TextUtils.isEmpty(mediaId)) {
                Bundle args = new Bundle();
                args.putInt("key_life_cycle", 2);
                args.putString("key_media_id", mediaId);
                EventBus.getDefault().post(new AppEvent(EventType.FASHION_MUSIC, args));
            }
            currentIndex = index;
            FashionMediaModel media = mediaList.get(index);
            mediaId = media.mediaId;
            // A higher index than the previous one logs one swipe statistic, and anything else
            // logs the other.
            if (currentIndex > previousIndex) { /**@usage 统计，时尚爆点上滑次数*/
                StatisticsController.getInstance(this).statClickWithSubType(181, "1", "", new ActivityNoopCallback(this));
            } else {/**@usage 统计，时尚爆点下滑次数*/
                StatisticsController.getInstance(this).statClickWithSubType(181, "0", "", new ActivityNoopErrorCallback(this));
            }
            previousIndex = index;
            setTitle(media.subject, currentIndex);
            updateMediaState(this, media.canComment, media.isCollected, media.commentCount);
            // Overlays are hidden on every stored fragment, so none stays visible after a page
            // settles.
            int count = fragments.size();
            for (int i = 0; i < count; i++) {
                FashionTopicDetailFragment fragment = fragments.valueAt(i);
                if (fragment != null) {
                    fragment.hideSlidePages();
                }
            }
            queryParams = "mediaId=" + media.mediaId + "&type=" + media.type + "&topicId=" + topicId;
            // Asks the adapter for the page object at this position. Only when it is a fragment is
            // the elapsed duration reported and the bottom-bar scroll listener attached.
            Object object = viewPager.getAdapter().instantiateItem(viewPager, index);
            if (object != null && object instanceof FashionTopicDetailFragment) {
                reportDuration();
                ((FashionTopicDetailFragment) object).setScrollListener(pageListener);
            }
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 用以上报浏览时长
     */
    private void reportDuration() {
        // Reports the milliseconds since startTime and whether pageListener saw settling, then
        // resets both so each interval is reported once. For example, startTime 10000 and now
        // 25000 sends "15000".
        Map<String, String> event = new HashMap<>();
        event.put("duration", String.valueOf(System.currentTimeMillis() - startTime));
        event.put("full", pageListener.settling ? "1" : "0");
        EventStats.trackEventWithType("", "", "inspire", "detailbrowse", event);
        startTime = System.currentTimeMillis();
        pageListener.settling = false;
    }

    @Override
    protected void onDestroy() {
        // Reports the time spent on the last page before the activity goes away.
        viewedCount = 0;
        reportDuration();
        super.onDestroy();
    }

    @Override
    protected String getPageUrlPath() {
        return "media";
    }

    public SaveImageHandler helper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Request 34 comes back from the comment screen; a
        // positive count is added to currentFragment if set, or else to the fragment at
        // currentIndex. The inner break only leaves the switch, so the login handling below still
        // runs.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case 34:
                    if (data != null) {
                        int commentCount = data.getIntExtra("commentCount", 0);
                        if (commentCount > 0) {
                            if (currentFragment != null) {
                                currentFragment.addCommentCount(commentCount);
                                break;
                            }
                            FashionTopicDetailFragment fragment = fragments.get(currentIndex);
                            if (fragment != null) {
                                fragment.addCommentCount(commentCount);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            // Every successful result except request code 17 is also passed to LoginHelper.
            if(requestCode != 17) {
                LoginHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Settling and idle states both turn this off, so overlays follow only the user's finger.
        isScrolling = (state == ViewPager.SCROLL_STATE_DRAGGING);
    }


    public static void start(Context context, String topicId, String mediaId, int type) {
        // Does nothing for an empty media id; topicId is passed as given and may be null.
        if (TextUtils.isEmpty(mediaId)) return;
        Intent intent = new Intent(context, FashionTopicViewPagerActivity.class);
        intent.putExtra("mediaId", mediaId);
        intent.putExtra("topicId", topicId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

}
