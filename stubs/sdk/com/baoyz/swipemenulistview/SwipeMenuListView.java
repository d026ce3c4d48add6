// Small replacement for the SwipeMenuListView library view com.baoyz.swipemenulistview.SwipeMenuListView: a ListView
// whose rows slide left on a horizontal swipe to show menu buttons made by a SwipeMenuCreator.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/** List with swipe-to-reveal row menus. */
public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private MenuRow openRow;
    private MenuRow touchedRow;
    private float downX;
    private float downY;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    /** Closes the open menu. */
    public void smoothCloseMenu() {
        // Closing resets the row at once with scrollTo, unlike the library, whose smoothCloseMenu
        // animates the row shut with a scroller.
        if (openRow != null) {
            openRow.scrollTo(0, 0);
            openRow = null;
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
                touchedRow = child instanceof MenuRow ? (MenuRow) child : null;
                if (openRow != null && openRow != touchedRow) {
                    smoothCloseMenu();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = downX - ev.getX();
                if (touchedRow != null && Math.abs(dx) > Math.abs(ev.getY() - downY) && Math.abs(dx) > 10) {
                    // The row follows the finger with plain scrollTo, and on release it jumps to
                    // fully open or closed, without the scroller animation the library uses for
                    // both.
                    touchedRow.scrollTo((int) Math.max(0, Math.min(dx, touchedRow.menuWidth())), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchedRow != null && touchedRow.getScrollX() > 0) {
                    boolean open = touchedRow.getScrollX() > touchedRow.menuWidth() / 2;
                    touchedRow.scrollTo(open ? touchedRow.menuWidth() : 0, 0);
                    openRow = open ? touchedRow : null;
                    touchedRow = null;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** A row: the item view at full width, followed by the menu buttons. */
    private final class MenuRow extends LinearLayout {
        final LinearLayout menuView;
        int position;

        MenuRow(Context context) {
            super(context);
            menuView = new LinearLayout(context);
        }

        int menuWidth() {
            int width = 0;
            for (int i = 0; i < menuView.getChildCount(); i++) {
                width += menuView.getChildAt(i).getLayoutParams().width;
            }
            return width;
        }

        void bind(View content, int rowPosition) {
            position = rowPosition;
            removeAllViews();
            addView(content, new LayoutParams(SwipeMenuListView.this.getWidth() > 0
                    ? SwipeMenuListView.this.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            menuView.removeAllViews();
            if (menuCreator != null) {
                final SwipeMenu menu = new SwipeMenu();
                menuCreator.create(menu);
                for (int i = 0; i < menu.items.size(); i++) {
                    SwipeMenuItem item = menu.items.get(i);
                    TextView button = new TextView(getContext());
                    button.setGravity(Gravity.CENTER);
                    if (item.backgroundRes != 0) {
                        button.setBackgroundResource(item.backgroundRes);
                    }
                    if (item.titleRes != 0) {
                        button.setText(item.titleRes);
                    }
                    button.setTextColor(item.titleColor);
                    final int index = i;
                    // The menu always closes after the listener runs. In the library, the listener
                    // returns a boolean, and the menu stays open when that value is true.
                    button.setOnClickListener(v -> {
                        if (menuItemClickListener != null) {
                            menuItemClickListener.onMenuItemClick(position, menu, index);
                        }
                        smoothCloseMenu();
                    });
                    menuView.addView(button, new LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            scrollTo(0, 0);
        }
    }

    /** Wraps each item view of the app's adapter in a {@link MenuRow}. */
    private final class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return inner;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : new MenuRow(getContext());
            View old = row.getChildCount() > 0 ? row.getChildAt(0) : null;
            if (old != null) {
                row.removeView(old);
            }
            row.bind(inner.getView(position, old, row), position);
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return inner.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            inner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            inner.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return inner.isEmpty();
        }
    }
}
