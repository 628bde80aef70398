// Stand-in for LoadSir (com.kingja.loadsir.core): the global set of page-state callbacks and the
// default one, built with beginBuilder()...commit().
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The default starts empty until a builder's commit() replaces it; each instance keeps an
 * unmodifiable copy of the callbacks.
 */
public class LoadSir {
    private static volatile LoadSir defaultLoadSir = new LoadSir(new Builder());
    private final List<Callback> callbacks;
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        callbacks = Collections.unmodifiableList(new ArrayList<>(builder.callbacks));
        defaultCallback = builder.defaultCallback;
    }

    public static LoadSir getDefault() {
        return defaultLoadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public List<Callback> getCallbacks() {
        return callbacks;
    }

    public Class<? extends Callback> getDefaultCallback() {
        return defaultCallback;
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
            defaultLoadSir = new LoadSir(this);
        }
    }
}
