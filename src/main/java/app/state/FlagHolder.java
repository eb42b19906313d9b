/*
 * Keeps a single boolean, fixed at construction, and offers it as a ConfigStore.
 */
package app.state;

import wrapper.ConfigStore;

/**
 * 真偽値のフラグを一つ保持する ConfigStore 実装
 */
public final class FlagHolder implements ConfigStore
{

    private final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

}
