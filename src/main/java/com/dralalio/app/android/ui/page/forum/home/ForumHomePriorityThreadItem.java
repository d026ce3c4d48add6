/*
 * A pinned-thread row inflated from a layout that shows an image, title, read count and either an
 * "ended" label or a remaining-time countdown, rebinding only when given a different thread
 * object.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.forumhome.ForumHomeThread;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.Date;

/**
 * 论坛首页置顶帖子项
 */
public class ForumHomePriorityThreadItem extends LinearLayout{
    private CYZSDraweeView imageView;
    private TextView titleView;
    private TextView timeView;
    private TextView readCountView;

    ForumHomeThread thread;

    public ForumHomePriorityThreadItem(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.forum_home_priority_thread_item, this);
        imageView = (CYZSDraweeView) findViewById(R.id.image);
        titleView = (TextView) findViewById(R.id.title);
        timeView = (TextView) findViewById(R.id.time);
        readCountView = (TextView) findViewById(R.id.readCount);
        setOnClickListener(new PriorityThreadClickListener(this));
    }

    public void setThread(ForumHomeThread thread) {
        // This is a reference comparison, so passing the same instance again does nothing, even if
        // its fields have changed.
        if (this.thread != thread){
            this.thread = thread;
            // The width starts at 300 and is stretched only for landscape images. A ratio of 2
            // gives 600, while portrait or square images keep 300.
            double ratio = thread.image.width / thread.image.height;
            int width = 300;
            if (ratio > 1){
                width = (int) (width * ratio);
            }
            ImageLoadUtils.loadImageNoHolder(thread.image.image, imageView, width);
            titleView.setText(thread.title);
            readCountView.setText(thread.readCount + "");
            timeView.setVisibility(View.VISIBLE);
            if (thread.isEnd){
                timeView.setTextColor(getResources().getColor(R.color.cl_9));
                timeView.setText("已结束");
            } else {
                // endTime is compared in seconds against the current epoch seconds. For example,
                // 90 seconds left gives d = 90, which is passed as 90000 ms to the formatter.
                long d = thread.endTime - new Date().getTime() / 1000;
                if (d > 0){
                    timeView.setTextColor(getResources().getColor(R.color.txt_price_red));
                    String formatTime= DateUtils.formatDurationRounded(d * 1000);
                    if (!TextUtils.isEmpty(formatTime)){
                        timeView.setText("剩余时间: " + formatTime);
                    } else {
                        // INVISIBLE rather than GONE keeps the row's layout stable when there is
                        // no countdown text.
                        timeView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    timeView.setVisibility(View.INVISIBLE);
                }

            }
        }
    }
}
