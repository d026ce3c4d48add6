/*
 * Shows a forum item in a section list as either a still cover image or an inline video slot
 * driven by a VideoPlayController. setListVideoUtil must be called before bindTo, which stores the
 * item in value, fills title, author and read count, and for video items lets the controller place
 * the cover and play button and installs the tap interceptor and click listeners that read value.
 * The holder is also the player's share listener: each share method builds a map from value's
 * share info and calls ShareUtils, while show and cancel pause and resume playback.
 */
package com.dralalio.app.android.ui.page.section.vh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.page.section.SectionActivity;
import com.dralalio.app.android.ui.page.section.adapter.SectionAdapter;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.ShareUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.video.ShareActionListener;
import com.dralalio.app.android.video.VideoPlayController;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.HashMap;
import java.util.Map;

public class SectionVideoVH extends SectionVH<ForumContentListModel> implements ShareActionListener {

    /**
     * Created in code rather than found in the layout, so it can be placed in the container
     * directly or handed to the controller as the cover.
     */
    private CYZSDraweeView forumRecommendImage;
    RelativeLayout videoPlayerLayout;
    private FrameLayout listItemContainer;
    private TextView playTimeTextView;
    private View playLayout;

    //自定义的播放器
    VideoPlayController listVideoUtil;
    TextView videoTitle;
    private TextView videoRecommendColumn;
    /**
     * Last bound item; the listeners and share methods read it at call time.
     */
    ForumContentListModel value;
    /**
     * Refreshed by SectionVideoPlayClickListener after playback starts.
     */
    RecyclerView.Adapter adapter;

    public SectionVideoVH(Context context, ViewGroup viewGroup, SectionAdapter adapter) {
        super(context, viewGroup, R.layout.item_section_video);
        this.adapter = adapter;
    }

    @Override
    public void findView(View builder) {
        forumRecommendImage = new CYZSDraweeView(mContext);
        forumRecommendImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoTitle = (TextView) builder.findViewById(R.id.tv_recommend_title);
        videoPlayerLayout = (RelativeLayout) builder.findViewById(R.id.video_player_layout);
        // Posted so the 16:9 height is computed once layout has measured the player area.
        videoPlayerLayout.post(new SectionVideoLayoutRunnable(this));
        listItemContainer = (FrameLayout) builder.findViewById(R.id.list_item_container);
        videoRecommendColumn = (TextView) builder.findViewById(R.id.tv_recommend_column);
        playTimeTextView = (TextView) builder.findViewById(R.id.play_time);
        playLayout = builder.findViewById(R.id.play_layout);
    }

    @Override
    public void bindTo(ForumContentListModel value, int position) {
        this.value = value;
        //加载图片
        if(value.getImages() != null && value.getImages().size() > 0) {
                ImageLoadUtils.loadImageSized( value.getImages().get(0).getImage(), forumRecommendImage,500);
        } else {
            ImageLoadUtils.loadImageSized("", forumRecommendImage, 500);
        }

        videoTitle.setText(this.value.getTitle());

        videoRecommendColumn.setText(this.value.getAuthor());
        // A read count of 0 hides the whole read row, so a recycled row does not keep a previous
        // item's count.
        if( this.value.getReadCount()!= 0) {
            setText("" + this.value.getReadCount(), R.id.tv_recommend_column_read);
            setVisibiblity(R.id.read_root, View.VISIBLE);
        } else {
            setVisibiblity(R.id.read_root, View.GONE);
        }

        ImageLoadUtils.setSelectedState(videoTitle, value.isRecorded());

        if (value.getVideo()==null) {
            // No video: the container gets only the cover image and the play tag is reset to -1;
            // listVideoUtil must already be set here too.
            listItemContainer.removeAllViews();
            listItemContainer.addView(forumRecommendImage);
            listVideoUtil.setPlayTag(-1, SectionActivity.TAG);
        } else {
            // Copies the item's share info onto its video before the controller sets the view up.
            this.value.getVideo().setShareInfo(value.getShareInfo());
            playTimeTextView.setText(this.value.getVideo().getPlayTime());
            //增加封面和播放按钮
            listVideoUtil.switchView(position , forumRecommendImage, SectionActivity.TAG, listItemContainer,
                    playLayout);
            // The player from listVideoUtil gets an interceptor bound to this holder on each bind.
            listVideoUtil.getPlayer().setTapInterceptor(new SectionVideoTapInterceptor(this));
            playLayout.setOnClickListener(new SectionVideoPlayClickListener(this , position, value));
            // Taps on the rest of the row open the item's link through
            // SectionVideoItemClickListener.
            itemView.setOnClickListener(new SectionVideoItemClickListener(this));
        }




    }

    /**
     * Must be called before bindTo, which uses the controller in both branches.
     */
    public void setListVideoUtil(VideoPlayController listVideoUtil) {
        this.listVideoUtil = listVideoUtil;
    }

    /**
     * 组装分享参数
     */
    private Map<String,String> buildShareParams(){

        // Reads value.getShareInfo(), so it needs a bound item with share info. "type" is always
        // "3", the same number passed as the share type below.
        Map<String,String> shareMap = new HashMap<>();

        shareMap.put("title", value.getShareInfo().getTitle());
        shareMap.put("content", value.getShareInfo().getContent());
        shareMap.put("image", value.getShareInfo().getImage());
        shareMap.put("shareLink", value.getShareInfo().getLink());
        shareMap.put("type", String.valueOf(3));

        return shareMap;
    }

    @Override
    public void shareToWeChat() {
        Map<String, String> shareMap = buildShareParams();
        // mContext must be a BaseActivity for these casts to succeed; WeChat and Circle differ
        // only in the third argument, 0 or 1.
        ShareUtils.share((BaseActivity)mContext, shareMap, 0, 3, String.valueOf(value.getRelatedId()), false);
    }

    @Override
    public void shareToCircle() {

        Map<String, String> shareMap = buildShareParams();
        ShareUtils.share((BaseActivity)mContext, shareMap, 1, 3, String.valueOf(value.getRelatedId()),false);
    }

    @Override
    public void shareToQQ() {

        Map<String, String> shareMap = buildShareParams();
        shareMap.remove("Share_Platform");

        ShareUtils.shareToOther((BaseActivity) mContext, shareMap, 3, String.valueOf(value.getRelatedId()), null);

    }

    @Override
    public void shareToQZone() {

        Map<String, String> shareMap = buildShareParams();
        shareMap.put("Share_Platform", "2");

        ShareUtils.shareWithListener((BaseActivity) mContext, shareMap, 3, String.valueOf(value.getRelatedId()), null);
    }

    @Override
    public void shareToSine() {

        // buildShareParams returns a HashMap, so the cast holds; the copy is what gets modified
        // below.
        HashMap<String, String> shareWeiboMap = ShareUtils.copyMap((HashMap<String, String>) buildShareParams());
        //判断是否已经绑定过新浪微博
        shareWeiboMap.put("Share_Platform", "1");
        // The Weibo text is title and content joined by a space, e.g. "Title" and "Body" give
        // "Title Body".
        shareWeiboMap.put("content", shareWeiboMap.get("title") + " " + shareWeiboMap.get("content"));

        // Shares only when user.oauthInfo has an entry under key 1; otherwise starts the login
        // flow instead of sharing.
        if (AppContext.user.oauthInfo.indexOfKey(1) >= 0) {
            ShareUtils.shareWithListener((BaseActivity) mContext, shareWeiboMap, 3, String.valueOf(value.getRelatedId()), null);
        } else {
            LoginHelper.startLogin((BaseActivity) mContext, 1, 3, 21,false, null, false);
        }
    }

    @Override
    public void show() {
        // Pauses playback on show and resumes it on cancel; replay does nothing here.
        listVideoUtil.pauseVideo();
    }

    @Override
    public void cancel() {
        listVideoUtil.resumeVideo();
    }

    @Override
    public void replay() {

    }
}
