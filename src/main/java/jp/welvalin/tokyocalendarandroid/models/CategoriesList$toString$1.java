/*
 * Maps a Category to its name. The single shared INSTANCE is the function CategoriesList.toString
 * applies to each category, and a null category is rejected with NullPointerException.
 */
package jp.welvalin.tokyocalendarandroid.models;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CategoriesList$toString$1 extends Lambda<String> implements Function1<Category, String> {
    public static final CategoriesList$toString$1 INSTANCE = new CategoriesList$toString$1();

    CategoriesList$toString$1() {
        super(1);
    }

    @Override
    public final String invoke(Category category) {
        Intrinsics.checkNotNullParameter(category, "obj");
        return category.getName();
    }
}
