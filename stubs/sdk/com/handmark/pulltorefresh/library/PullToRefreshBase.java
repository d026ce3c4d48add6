// Small replacement for the Android-PullToRefresh (fork) class com.handmark.pulltorefresh.library.PullToRefreshBase:
// a vertical layout holding a header and a scrollable view; pulling the view past its start (or end) and
// releasing calls the refresh listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Pull-to-refresh container around a refreshable view of type T. */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which pulls start a refresh. */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** Called when a pull in either direction is released. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Called separately for a pull from the start and from the end. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Called when the last item of a list becomes visible. */
    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    /** Called when the refreshable view scrolls (this fork's addition). */
    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private static final float FRICTION = 2.0f;

    private final T refreshableView;
    private final LinearLayout header;
    private final TextView headerText;
    private final ImageView headerImage;
    private final LoadingLayoutProxy proxy = new LoadingLayoutProxy();
    private final int touchSlop;

    private Mode mode = Mode.PULL_FROM_START;
    private boolean pullEnabled = true;
    private boolean refreshing;
    private boolean dragging;
    private boolean fromStart;
    private float downY;
    private int pulled;
    private OnRefreshListener<?> refreshListener;
    private OnRefreshListener2<?> refreshListener2;
    OnScrollChangedListener scrollChangedListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        headerImage = new ImageView(context);
        headerText = new TextView(context);
        header.addView(headerImage);
        header.addView(headerText);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Makes the view that scrolls inside this layout. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the view shows its first item at the top. */
    protected abstract boolean isReadyForPullStart();

    /** True when the view shows its last item at the bottom. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return proxy;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode == null ? Mode.DISABLED : mode;
    }

    /** Allows or blocks pulling without changing the mode. */
    public final void setPullToRefreshEnabled(boolean enabled) {
        pullEnabled = enabled;
    }

    public final <V extends View> void setOnRefreshListener(OnRefreshListener<V> listener) {
        refreshListener = listener;
        refreshListener2 = null;
    }

    public final <V extends View> void setOnRefreshListener(OnRefreshListener2<V> listener) {
        refreshListener2 = listener;
        refreshListener = null;
    }

    public final void setOnScrollChangedListener(OnScrollChangedListener listener) {
        scrollChangedListener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the refreshing header without calling the listener. */
    public final void setRefreshing() {
        // This stub only shows the refreshing header, while the library's setRefreshing() also
        // calls the refresh listener once its header has scrolled into view.
        refreshing = true;
        showHeader(proxy.refreshingLabel, 0);
    }

    /** Ends a refresh and hides the header. */
    public final void onRefreshComplete() {
        // Unlike the library, which acts only while refreshing and scrolls the header back
        // smoothly, this stub resets the state and hides the header at once on every call.
        refreshing = false;
        dragging = false;
        pulled = 0;
        header.setVisibility(GONE);
        header.setPadding(0, 0, 0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!pullEnabled || mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
                    dragging = true;
                    fromStart = true;
                } else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    dragging = true;
                    fromStart = false;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                pulled = (int) (Math.abs(event.getY() - downY) / FRICTION);
                showHeader(pulled >= releaseDistance() ? proxy.releaseLabel : proxy.pullLabel, pulled);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A long enough release starts a refresh here even when no listener is set, while
                // the library enters the refreshing state only when one of its two listeners is
                // set.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && pulled >= releaseDistance()) {
                    setRefreshing();
                    callRefreshListener(fromStart);
                } else {
                    onRefreshComplete();
                }
                return true;
            default:
                return true;
        }
    }

    /** Starts a refresh as if the user had pulled from the start (true) or the end (false). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final void callRefreshListener(boolean start) {
        if (refreshListener != null) {
            ((OnRefreshListener) refreshListener).onRefresh(this);
        } else if (refreshListener2 != null) {
            if (start) {
                ((OnRefreshListener2) refreshListener2).onPullDownToRefresh(this);
            } else {
                ((OnRefreshListener2) refreshListener2).onPullUpToRefresh(this);
            }
        }
    }

    /**
     * Makes the app view this fork wraps (named by class, as the fork was built with the app), or the
     * fallback when that class is not there.
     */
    @SuppressWarnings("unchecked")
    static <V extends View> V createAppView(String className, Context context, AttributeSet attrs, V fallback) {
        try {
            return (V) Class.forName(className).getConstructor(Context.class, AttributeSet.class)
                    .newInstance(context, attrs);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return fallback;
        }
    }

    private int releaseDistance() {
        // The release point is a fixed 64 dp here, where the library uses the size of its header;
        // at density 3 that is 192 px of pull, or 384 px of finger travel after the division by
        // FRICTION.
        return (int) (64 * getResources().getDisplayMetrics().density);
    }

    private void showHeader(CharSequence label, int padding) {
        proxy.updateHeaderImage();
        headerText.setText(label);
        // The header grows through its own top and bottom padding, split evenly from the pull
        // distance, while the library scrolls the whole layout to reveal its header.
        header.setPadding(0, padding / 2, 0, padding / 2);
        header.setVisibility(VISIBLE);
    }

    /** Holds the header texts and applies them. */
    private final class LoadingLayoutProxy implements ILoadingLayout {
        CharSequence pullLabel = "Pull to refresh";
        CharSequence refreshingLabel = "Loading...";
        CharSequence releaseLabel = "Release to refresh";

        @Override
        public void setPullLabel(CharSequence label) {
            pullLabel = label;
        }

        @Override
        public void setRefreshingLabel(CharSequence label) {
            refreshingLabel = label;
        }

        @Override
        public void setReleaseLabel(CharSequence label) {
            releaseLabel = label;
        }

        @Override
        public void setLoadingDrawable(Drawable drawable) {
            headerImage.setImageDrawable(drawable);
        }

        @Override
        public void setTextTypeface(Typeface typeface) {
            headerText.setTypeface(typeface);
        }

        HeaderImageSource imageSource;
        String loadedUrl;

        @Override
        public void setHeaderImage(HeaderImageSource source) {
            imageSource = source;
            updateHeaderImage();
        }

        /** Fetches the source's image off the main thread when its URL differs from the one shown. */
        void updateHeaderImage() {
            final String url = imageSource == null ? null : imageSource.getUrl();
            if (url == null || url.isEmpty() || url.equals(loadedUrl)) {
                return;
            }
            loadedUrl = url;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try (InputStream in = new URL(url).openStream()) {
                        final Bitmap bitmap = BitmapFactory.decodeStream(in);
                        if (bitmap != null) {
                            headerImage.post(new Runnable() {
                                @Override
                                public void run() {
                                    headerImage.setImageBitmap(bitmap);
                                }
                            });
                        }
                    } catch (IOException e) {
                        headerImage.post(new Runnable() {
                            @Override
                            public void run() {
                                if (url.equals(loadedUrl)) {
                                    loadedUrl = null;
                                }
                            }
                        });
                    }
                }
            }, "ptr-header-image").start();
        }
    }
}
