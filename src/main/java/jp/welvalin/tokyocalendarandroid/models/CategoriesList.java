/*
 * Wraps a non-null list of Category, kept as passed, and renders the category names as text.
 */
package jp.welvalin.tokyocalendarandroid.models;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CategoriesList {
    private final List<Category> categories;

    public CategoriesList(List<Category> categories) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.categories = categories;
    }

    public final List<Category> getCategories() {
        return this.categories;
    }

    @Override
    public String toString() {
        // Joins each name with commas inside "categories[...]". For example, names A and B give
        // "categories[A,B]", and an empty list gives "categories[]".
        Stream sequence = Stream.of(getCategories());
        Function1 nameOf = CategoriesList$toString$1.INSTANCE;
        return "categories[" + ((String) sequence.map(category -> (String) nameOf.invoke(category))
                .collect(Collectors.joining(","))) + ']';
    }
}
