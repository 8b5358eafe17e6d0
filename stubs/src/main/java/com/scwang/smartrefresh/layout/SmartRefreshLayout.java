// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the refresh/load-more container.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** Lays out its content like a FrameLayout; a pull down at the top refreshes, a pull up at the bottom loads more (nothing drawn). */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing, loading, noMoreData, enableLoadMore = true;
    private float downY;
    private boolean atTop, atBottom;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Starts a refresh (clearing no-more-data); the listener runs in a main-looper post. */
    @Override
    public boolean autoRefresh() {
        if (refreshing) return false;
        refreshing = true;
        loading = false;
        noMoreData = false;
        main.post(() -> {
            if (refreshListener != null) refreshListener.onRefresh(this);
        });
        return true;
    }

    /** Starts a load-more unless disabled, out of data or busy; the listener runs in a main-looper post. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || loading || refreshing) return false;
        loading = true;
        main.post(() -> {
            if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            atTop = !canScroll(this, -1);
            atBottom = !canScroll(this, 1);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY, min = 60 * getResources().getDisplayMetrics().density;
            if (atTop && dy > min) autoRefresh();
            else if (atBottom && dy < -min) autoLoadMore();
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Takes the gestures no child takes, so the pull still ends here. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /** Only containers scroll the content; a text that overflows its own view doesn't. */
    private static boolean canScroll(View v, int direction) {
        if (v.getVisibility() != VISIBLE || !(v instanceof ViewGroup)) return false;
        if (v.canScrollVertically(direction)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (canScroll(((ViewGroup) v).getChildAt(i), direction)) return true;
        return false;
    }
}
