/*
 * Wraps a list of address results that Gson reads from the JSON key data; the constructor rejects
 * a null list.
 */
package jp.welvalin.tokyocalendarandroid.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchAddressInfo {

    @SerializedName("data")
    private final List<SearchAddress> searchAddresses;

    public SearchAddressInfo(List<SearchAddress> searchAddresses) {
        Intrinsics.checkNotNullParameter(searchAddresses, "searchAddresses");
        // The list is stored as given, not copied.
        this.searchAddresses = searchAddresses;
    }

    public final List<SearchAddress> getSearchAddresses() {
        return this.searchAddresses;
    }
}
