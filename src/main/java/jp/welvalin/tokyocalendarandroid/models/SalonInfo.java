package jp.welvalin.tokyocalendarandroid.models;

import gb.b_2;

import java.util.List;

import tg.n_2;

public final class SalonInfo {
    /**
     * Annotated with the snake-case "row_number", unlike the camelCase field name.
     */
    @b_2("row_number")
    private final int rowNum;
    private final List<Salon> salons;

    public SalonInfo(List<Salon> salons, int rowNum) {
        n_2.f(salons, "salons");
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
