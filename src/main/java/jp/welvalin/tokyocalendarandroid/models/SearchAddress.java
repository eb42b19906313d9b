/*
 * Holds one address lookup result as three required strings: state, town and street. Each is
 * null-checked at construction and read back through getters.
 */
package jp.welvalin.tokyocalendarandroid.models;

import kotlin.jvm.internal.Intrinsics;

public final class SearchAddress {

    private final String state;

    private final String town;

    private final String street;

    /**
     * An empty string passes these checks; only null throws.
     */
    public SearchAddress(String state, String town, String street) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(town, "town");
        Intrinsics.checkNotNullParameter(street, "street");
        this.state = state;
        this.town = town;
        this.street = street;
    }

    public final String getState() {
        return this.state;
    }

    public final String getStreet() {
        return this.street;
    }

    public final String getTown() {
        return this.town;
    }
}
