// Stand-in for LoadSir (com.kingja.loadsir): switches a registered target between itself and its state pages.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService {
    private final FrameLayout layout;
    private final View target;
    private final Callback.OnReloadListener listener;
    private final Map<Class<?>, Callback> callbacks = new HashMap<>();
    private final Map<Class<?>, View> pages = new HashMap<>();

    public LoadService(View target, List<Callback> callbacks, Class<? extends Callback> defaultCallback,
                       Callback.OnReloadListener listener) {
        this.target = target;
        this.listener = listener;
        for (Callback c : callbacks) this.callbacks.put(c.getClass(), c);
        layout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(layout, index, lp);
        }
        layout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (defaultCallback != null) showCallback(defaultCallback);
    }

    public void showCallback(Class<? extends Callback> callback) {
        View page = pages.get(callback);
        if (page == null) {
            // A callback class that was never registered throws NullPointerException here, whereas
            // LoadSir throws IllegalArgumentException. The same Callback instances are also shared
            // by every service here, whereas LoadSir copies them for each target.
            page = callbacks.get(callback).inflate(layout.getContext(), listener);
            layout.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pages.put(callback, page);
        }
        show(page);
    }

    public void showSuccess() {
        show(target);
    }

    public FrameLayout getLoadLayout() {
        return layout;
    }

    private void show(View view) {
        for (int i = 0; i < layout.getChildCount(); i++)
            layout.getChildAt(i).setVisibility(layout.getChildAt(i) == view ? View.VISIBLE : View.GONE);
    }
}
