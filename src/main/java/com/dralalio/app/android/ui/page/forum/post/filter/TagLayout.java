/*
 * A RelativeLayout over the photo that keeps its tags both as a list and as child views laid out
 * by EditPhotoTagUtils. A tap, a touch whose down and up points differ by under 10 pixels on each
 * axis, opens one reused AddTagDialog. The tap point is passed as percentages of the layout's
 * size. addTag and removeTag keep the child views and the list in step.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterSubItem;
import com.dralalio.app.android.utils.LogUtil;

import java.util.ArrayList;

public class TagLayout extends RelativeLayout {

    private ArrayList<FilterSubItem> tags = new ArrayList<FilterSubItem>();
    private EditPhotoActivity activity;

    /**
     * When true every touch event is claimed. This keeps the rest of a gesture arriving after
     * ACTION_DOWN, so ACTION_UP can open the dialog.
     */
    private boolean consumeTouch;

    private AddTagDialog tagDialog;

    private float downX;
    private float downY;

    private float touchX;
    private float touchY;

    public TagLayout(final Context context) {
        super(context);
        init();
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The layout must sit inside EditPhotoActivity; any other context makes this cast throw
        // when the view is created.
        activity = (EditPhotoActivity) getContext();
    }

    public void setConsumeTouch(boolean consumeTouch) {
        this.consumeTouch = consumeTouch;
    }

    public void setTags(ArrayList<FilterSubItem> list) {
        // The caller's list is copied, and old child views are cleared before the copies are laid
        // out.
        tags = copyTags(list);
        removeAllViews();
        EditPhotoTagUtils.layoutTagsAsync(getContext(), tags, this, true);
    }

    public ArrayList<FilterSubItem> getTags() {
        return tags;
    }

    /**
     * Null or empty input gives an empty list. Each element is a new FilterSubItem filled by
     * copyFrom.
     */
    private ArrayList<FilterSubItem> copyTags(ArrayList<FilterSubItem> src) {
        ArrayList<FilterSubItem> copy = new ArrayList<>();
        if (src != null && src.size() > 0) {
            for (int i = 0; i < src.size(); i++) {
                FilterSubItem origin = src.get(i);
                FilterSubItem sub = new FilterSubItem();
                sub.copyFrom(origin);
                copy.add(sub);
            }
        }
        return copy;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        LogUtil.debug("onTouchEvent TagLayout x:" + touchX + ",y:" + touchY + ",action:" + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = touchX;
                downY = touchY;
                break;
            case MotionEvent.ACTION_UP:
                if (isTap()) {
                    showAddTagDialog(touchX, touchY);
                }
                break;
            default:
                break;
        }
        // Without consumeTouch, the RelativeLayout default decides. If it rejects ACTION_DOWN, the
        // gesture stops coming here and no tap is seen.
        return consumeTouch ? true : super.onTouchEvent(event);
    }

    private void showAddTagDialog(final float lastX, final float lastY) {
        if (tagDialog == null) {
            tagDialog = new AddTagDialog();
        }
        // Position as a percentage of size: a tap at 270 px on a 540 px wide layout gives x = 50.
        float x = lastX / getWidth() * 100;
        float y = lastY / getHeight() * 100;
        LogUtil.debug("tag:click X:" + x + ",y:" + y
                + ",lastX:" + lastX + ",lastY:" + lastY
                + ",width:" + getWidth() + ",height:" + getHeight());
        // The single dialog instance is shown only when it is not attached, visible or being
        // removed, so repeated taps cannot add it twice.
        if (!tagDialog.isAdded() && !tagDialog.isVisible() && !tagDialog.isRemoving()) {
            tagDialog.setTagPosition(x, y);
            tagDialog.setTagList(this.tags);
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            AddTagDialog dialog = tagDialog;
            if (!(dialog instanceof DialogFragment)) {
                dialog.show(ft, "addTagClick");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) dialog, ft, "addTagClick");
            }
        }
    }

    /**
     * Compares the down point with the latest touch point. Down at (100, 100) and up at (105, 108)
     * is a tap; up at (112, 100) is not.
     */
    public boolean isTap() {
        return Math.abs(downX - touchX) < 10 && Math.abs(downY - touchY) < 10;
    }

    public void addTag(FilterSubItem tag) {
        EditPhotoTagUtils.layoutTagAsync(activity, tag, this, true);
        activity.updateTagHint(false);
        tags.add(tag);
    }

    public void removeTag(FilterSubItem tag) {
        // The child is found by the view tag "tag_" plus the item's toString. The list entry is
        // removed even when no such view exists.
        View child = findViewWithTag("tag_" + tag.toString());
        if (child != null) {
            removeView(child);
        }
        tags.remove(tag);
    }

}
