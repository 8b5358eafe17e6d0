// Stand-in for LoadSir (com.kingja.loadsir): a state page (loading, empty, error) shown over a target view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    protected abstract int onCreateView();

    /** Return true to handle a tap on the page here, so the reload listener is not called. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Inflates the page; a tap goes to onReloadEvent and, unless that handles it, to the listener. */
    public View inflate(Context context, OnReloadListener listener) {
        View view = LayoutInflater.from(context).inflate(onCreateView(), null);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(context, v) && listener != null) listener.onReload(v);
        });
        return view;
    }
}
