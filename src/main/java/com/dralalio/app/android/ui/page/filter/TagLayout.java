/*
 * Keeps its own list of tag data for a photo and draws one child view per tag through
 * TagViewBuilder. A short tap opens an AddTagDialog at the tap point, given as a percentage of
 * this view's width and height. addTag and removeTag change the child views and the list together.
 * The constructors cast the context to EditPhotoActivity, so this layout only works inside that
 * activity.
 */
package com.dralalio.app.android.ui.page.filter;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralalio.app.android.ui.page.filter.model.TagInfo;
import com.dralalio.app.android.utils.LogUtil;

import java.util.ArrayList;

/**
 * @Description 标签的图层
 */
public class TagLayout extends RelativeLayout {


    public TagLayout(Context context) {
        super(context);
        initActivity();
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initActivity();
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initActivity();
    }

    private void initActivity() {
        // Inflating this view under any other context makes the cast throw ClassCastException.
        activity = (EditPhotoActivity) getContext();
    }

    private EditPhotoActivity activity;
    /**
     * When this is true, onTouchEvent claims every event, ACTION_DOWN included, so this layout
     * keeps getting the gesture up to ACTION_UP even where the parent class would not claim it.
     */
    private boolean consumeTouch;

    public void setConsumeTouch(boolean consumeTouch) {
        this.consumeTouch = consumeTouch;
    }


    private ArrayList<TagInfo> tags = new ArrayList<TagInfo>();

    /**
     * The list is copied, so later edits to the caller's list do not reach this layout.
     * removeAllViews clears every child, not only the tag views, before the tags are drawn again.
     */
    public void setTags(ArrayList<TagInfo> tags2) {
        tags = copyTags(tags2);
        //需要清除
        removeAllViews();

        TagViewBuilder.addTagViews(getContext(), tags, this, true);
    }

    public ArrayList<TagInfo> getTags() {
        return tags;
    }


    /**
     * Each element is copied into a new TagInfo through copyFrom. A null or empty input gives a
     * new empty list.
     */
    private ArrayList<TagInfo> copyTags(ArrayList<TagInfo> tags2) {
        ArrayList<TagInfo> tags3 = new ArrayList<TagInfo>();
        if (tags2 != null && tags2.size() > 0) {
            for (int i = 0; i < tags2.size(); i++) {
                TagInfo info = new TagInfo();
                info.copyFrom(tags2.get(i));
                tags3.add(info);
            }
        }
        return tags3;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // These coordinates are relative to this view. They are saved on every event, so on
        // ACTION_UP they hold the release point.
        touchX = event.getX();
        touchY = event.getY();

        LogUtil.debug("onTouchEvent TagLayout x:" + touchX
                + ",y:" + touchY + ",action:" + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = touchX;
                downY = touchY;
                break;
            case MotionEvent.ACTION_UP:
                if (isClick()) {
                    showAddTagDialog(touchX, touchY);
                }
                break;
            default:
                break;

        }
        return consumeTouch ? true : super.onTouchEvent(event);
    }

    private AddTagDialog addTagDialog;
    private float touchX, touchY, downX, downY;

    /**
     * The tap is stored as a percentage of the view size. For example, a tap at (270, 480) on a
     * 1080×1920 layout gives x=25 and y=25.
     */
    private void showAddTagDialog(float lastX, float lastY) {
        if (addTagDialog == null) {
            addTagDialog = new AddTagDialog();
        }
        //转换为百分比
        float x = (float) ((lastX / getWidth() * 100));
        float y = (float) ((lastY / getHeight() * 100));
        LogUtil.debug("tag:click X:"
                + x + ",y:" + y + ",lastX:"
                + lastX + ",lastY:" + lastY + ",width:" + getWidth()
                + ",height:" + getHeight());

        // One dialog instance is reused. It is shown only when it is not already added, visible or
        // being removed, so quick repeated taps cannot add it twice. It gets this layout's own
        // list, not a copy.
        if (!addTagDialog.isAdded() && !addTagDialog.isVisible() && !addTagDialog.isRemoving()) {
            addTagDialog.setTagPosition(x, y);
            addTagDialog.setTags(tags);
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            addTagDialog.show(ft, "addTagClick");
        }
    }


    /**
     * A tap counts as a click only if the release point is under 10 px from the down point on both
     * axes.
     */
    public boolean isClick() {
        return Math.abs(downX - touchX) < 10 && Math.abs(downY - touchY) < 10;
    }

    /**
     * Unlike setTags, the caller's own object is kept in the list, not a copy of it.
     */
    public void addTag(TagInfo tag) {
        TagViewBuilder.addTagView(activity, tag, this, true);
        activity.updateTagTip(false);
        tags.add(tag);
    }

    /**
     * The view is found by the tag string "tag_" plus tag.toString(), and the list entry is
     * removed by equals. Both lookups must match what was stored for the view to go.
     */
    public void removeTag(TagInfo tag) {
        View findViewWithTag = findViewWithTag("tag_" + tag.toString());
        if (findViewWithTag != null) {
            removeView(findViewWithTag);
        }
        tags.remove(tag);
    }

}
