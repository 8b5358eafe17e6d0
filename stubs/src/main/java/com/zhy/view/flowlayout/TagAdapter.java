// Stand-in for FlowLayout (com.zhy.view.flowlayout): makes the tag views and holds the pre-selected positions.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    final Set<Integer> preChecked = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    public void setSelectedList(int... positions) {
        Set<Integer> set = new HashSet<>();
        for (int p : positions) set.add(p);
        setSelectedList(set);
    }

    /** Marks these positions selected; the layout rebuilds its tags. */
    public void setSelectedList(Set<Integer> set) {
        preChecked.clear();
        if (set != null) preChecked.addAll(set);
        if (layout != null) layout.rebuild();
    }
}
