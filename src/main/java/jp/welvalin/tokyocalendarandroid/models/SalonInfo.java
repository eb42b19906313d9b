/*
 * Groups a list of salons under a row number. The JSON key "row_number" maps to rowNum. salons
 * must be non-null at construction, while rowNum is stored unchecked, even if negative.
 */
package jp.welvalin.tokyocalendarandroid.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SalonInfo {
    @SerializedName("row_number")
    private final int rowNum;
    private final List<Salon> salons;

    public SalonInfo(List<Salon> salons, int rowNum) {
        Intrinsics.checkNotNullParameter(salons, "salons");
        this.salons = salons;
        this.rowNum = rowNum;
    }

    public final int getRowNum() {
        return this.rowNum;
    }

    public final List<Salon> getSalons() {
        return this.salons;
    }
}
