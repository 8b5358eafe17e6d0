// Stand-in for LoadSir (com.kingja.loadsir): the default set of state pages and registration of targets.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static final LoadSir DEFAULT = new LoadSir();
    private final List<Callback> callbacks = new ArrayList<>();
    private Class<? extends Callback> defaultCallback;

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /** Puts a container holding the target and the state pages where the target was; the default page shows. */
    public LoadService register(View target, Callback.OnReloadListener listener) {
        return new LoadService(target, callbacks, defaultCallback, listener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            defaultCallback = callback;
            return this;
        }

        public void commit() {
            DEFAULT.callbacks.clear();
            DEFAULT.callbacks.addAll(callbacks);
            DEFAULT.defaultCallback = defaultCallback;
        }
    }
}
