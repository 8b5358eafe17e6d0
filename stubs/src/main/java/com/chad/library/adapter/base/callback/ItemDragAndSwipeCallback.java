// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): ItemTouchHelper callback that swipes rows away.
package com.chad.library.adapter.base.callback;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ItemDragAndSwipeCallback extends ItemTouchHelper.Callback {
    private final BaseItemDraggableAdapter adapter;
    private int swipeMoveFlags = ItemTouchHelper.START | ItemTouchHelper.END;

    public ItemDragAndSwipeCallback(BaseItemDraggableAdapter adapter) {
        this.adapter = adapter;
    }

    public void setSwipeMoveFlags(int swipeMoveFlags) {
        this.swipeMoveFlags = swipeMoveFlags;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        boolean swipe = adapter.isItemSwipeEnable() && viewHolder.getItemViewType() != BaseQuickAdapter.EMPTY_VIEW;
        // Drag flags are always 0, so rows can only be swiped, never reordered; the library also
        // allows drag once dragging is enabled on the adapter.
        return makeMovementFlags(0, swipe ? swipeMoveFlags : 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && viewHolder != null) adapter.onItemSwipeStart(viewHolder);
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemSwiped(viewHolder);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        adapter.onItemSwipeClear(viewHolder);
    }

    /** Lets the listener draw behind the swiped row, in the row's own coordinates. */
    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) return;
        View v = viewHolder.itemView;
        c.save();
        c.clipRect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        c.translate(v.getLeft(), v.getTop());
        adapter.onItemSwiping(c, viewHolder, dX, dY, isCurrentlyActive);
        c.restore();
    }
}
