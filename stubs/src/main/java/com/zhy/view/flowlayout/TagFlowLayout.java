// Stand-in for FlowLayout (com.zhy.view.flowlayout): selectable tags from a TagAdapter.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/** A tag's performClick() (its own view's or its wrapper's) toggles it, up to setMaxSelectCount (-1: no limit; with 1 it swaps). */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private int maxSelect = -1;
    /**
     * The library's TagFlowLayout saves these positions in its instance state and restores them;
     * this stub keeps them only here, so a recreated view starts empty until rebuild re-reads
     * preChecked.
     */
    private final Set<Integer> selected = new HashSet<>();
    private OnSelectListener selectListener;
    private OnTagClickListener tagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Builds every tag view at once, as the library does. */
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        rebuild();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setMaxSelectCount(int count) {
        maxSelect = count;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        selected.clear();
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setDuplicateParentStateEnabled(true);
            TagView view = new TagView(getContext());
            view.addView(tag);
            tag.setOnClickListener(v -> view.performClick());
            // The library gives the wrapper the adapter view's own layout params when it has any,
            // using 5dp margins only otherwise; this stub always gives 5dp margins.
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            addView(view, lp);
            if (adapter.preChecked.contains(i)) {
                selected.add(i);
                view.setChecked(true);
            }
        }
    }

    private void onTap(TagView view) {
        int position = indexOfChild(view);
        boolean changed = true;
        if (selected.contains(position)) {
            selected.remove(position);
            view.setChecked(false);
        } else if (maxSelect == 1 && selected.size() == 1) {
            int old = selected.iterator().next();
            ((TagView) getChildAt(old)).setChecked(false);
            selected.clear();
            selected.add(position);
            view.setChecked(true);
        } else if (maxSelect <= 0 || selected.size() < maxSelect) {
            selected.add(position);
            view.setChecked(true);
        } else {
            changed = false;
        }
        if (changed && selectListener != null) selectListener.onSelected(new HashSet<>(selected));
        if (tagClickListener != null) tagClickListener.onTagClick(view.getChildAt(0), position, this);
    }

    private class TagView extends FrameLayout implements Checkable {
        private boolean checked;

        TagView(Context context) {
            super(context);
            setClickable(true);
        }

        @Override
        public boolean performClick() {
            super.performClick();
            onTap(this);
            return true;
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
            refreshDrawableState();
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) mergeDrawableStates(state, new int[]{android.R.attr.state_checked});
            return state;
        }
    }
}
