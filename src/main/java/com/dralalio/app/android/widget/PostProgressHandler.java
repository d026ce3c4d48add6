/*
 * Runs the post or reply upload sequence on the layout's handler. Message 101 updates the progress
 * bar and text, and 104 advances photo by photo until all are handled, then posts the content. 102
 * and 103 switch the layout to success or failure, and 105 removes the progress view. The messages
 * come from PostImageLoadRunnable, PostImageSizeCallback and PostSubmitCallback.
 */
package com.dralalio.app.android.widget;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.DraftStoreUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.StringUtils;

class PostProgressHandler extends Handler {

    final PostProgressLayout layout;

    /**
     * No Looper is passed, so the handler binds to the looper of the thread that constructs it.
     */
    PostProgressHandler(PostProgressLayout layout) {
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 更新进度
            case 101 : {
                // The IntPair holds the finished step count in first and the total steps in
                // second.
                IntPair info = (IntPair) msg.obj;
                layout.progressBar.setProgress(info.first);
                Log.v("TAG","current:" + info.first + "total:" + info.second);
                // The percent is first / second * 100, truncated; for example, 4 of 5 steps gives
                // 80%.
                layout.statusText.setText(layout.getResources().getString(R.string.post_loading,StringUtils.truncateToInteger(info.first * 1.0f / info.second * 100) + "%"));
                break;
            }

            // 发帖成功
            case 102 : {
                // Removal is scheduled 5 seconds out before the state changes, so it happens for
                // both post and reply success.
                sendEmptyMessageDelayed(105,5 * 1000);

                // A type of 1 is handled as a new post, and any other type as a reply.
                if (layout.postBean.type == 1) {
                    layout.setState(PostState.POST_SUCCESS);
                } else {
                    layout.setState(PostState.REPLY_SUCCESS);

                    Bundle bundle = msg.getData();
                    int floor = 0;
                    // Without a floor key the value stays 0 and no tip is shown; only floor 1
                    // triggers it.
                    if (bundle.containsKey("floor")) {
                        floor = bundle.getInt("floor");
                    }
                    if (floor == 1) {
                        ImageLoadUtils.showToast(layout.getResources().getString(R.string.goto_post_tip));
                    }
                }
                break;
            }

            // 发帖失败，保存草稿
            case 103 : {
                // msg.obj must be non-null here; PostSubmitCallback always puts a message string
                // in it.
                layout.setState(layout.postBean.type == 1 ? PostState.POST_FAILURE : PostState.REPLY_FAILURE);
                ImageLoadUtils.showToastDuration(msg.obj.toString(), Toast.LENGTH_SHORT);

                // The draft goes into the store keyed by the thread id, and PostSubmitCallback
                // flushes that same store on success.
                DraftStoreUtils.submitDraftSave(DraftStoreUtils.createDraftStore(layout.postBean.threadId), layout.postBean.postDraft);
                break;
            }

            // 一张图片处理完毕，继续下一张或提交内容
            case 104: {
                int index = msg.arg1;

                // After the last photo (index + 1 equals the size) the bar shows size + 1 of size
                // + 2 and the content is posted. For example, with 3 photos, index 2 gives 4 of 5.
                if (index + 1 >= layout.selectedPhotos.size()) {

                    Message m = Message.obtain();
                    m.what = 101;
                    m.obj = new IntPair(layout, layout.selectedPhotos.size() + 1, layout.selectedPhotos.size() + 2);
                    layout.handler.sendMessage(m);

                    layout.postContent(index + 1);
                } else {
                    Message m = Message.obtain();
                    m.what = 101;
                    // Otherwise the bar shows index + 2 of size + 2 and the next photo uploads.
                    // For example, index -1 with 3 photos gives 1 of 5 and starts photo 0.
                    m.obj = new IntPair(layout, index + 2, layout.selectedPhotos.size() + 2);
                    layout.handler.sendMessage(m);

                    layout.uploadImage(layout.selectedPhotos.get(index + 1).getLabel()
                            , layout.createUploadCallback(index + 1));
                }
                break;
            }
            case 105: {
                // Delivered 5 s after success, this asks the app-wide progress controller to
                // remove this layout for its post bean.
                AppContext.instance.getPostProgressController().removeProgress(layout, layout.postBean);
            }
        }
    }

}
