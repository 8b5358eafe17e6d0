// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): an adapter whose rows can be swiped away.
package com.chad.library.adapter.base;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemSwipeListener;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private boolean swipeEnabled;
    private OnItemSwipeListener swipeListener;

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void enableSwipeItem() {
        swipeEnabled = true;
    }

    public void setOnItemSwipeListener(OnItemSwipeListener listener) {
        swipeListener = listener;
    }

    public boolean isItemSwipeEnable() {
        return swipeEnabled;
    }

    public void onItemSwipeStart(RecyclerView.ViewHolder holder) {
        if (swipeListener != null) swipeListener.onItemSwipeStart(holder, holder.getAdapterPosition());
    }

    public void onItemSwipeClear(RecyclerView.ViewHolder holder) {
        if (swipeListener != null) swipeListener.clearView(holder, holder.getAdapterPosition());
    }

    /** Tells the listener, then drops the row from the caller's list. */
    public void onItemSwiped(RecyclerView.ViewHolder holder) {
        // Unlike the library, the listener hears of the swipe before the row is removed, even when
        // swiping was never enabled, and it gets the raw adapter position with no header offset.
        int pos = holder.getAdapterPosition();
        if (swipeListener != null) swipeListener.onItemSwiped(holder, pos);
        if (pos >= 0 && pos < getData().size()) {
            getData().remove(pos);
            notifyItemRemoved(pos);
        }
    }

    public void onItemSwiping(Canvas canvas, RecyclerView.ViewHolder holder, float dX, float dY, boolean isCurrentlyActive) {
        if (swipeListener != null) swipeListener.onItemSwipeMoving(canvas, holder, dX, dY, isCurrentlyActive);
    }
}
