/*
 * Orders CategoryItem objects by name with String.compareTo, so the order is case-sensitive and
 * follows char values. BY_NAME is a shared instance used to sort category lists.
 */
package app.screens;

import com.selviro.dizipal.models.category.CategoryItem;

import java.util.Comparator;

public final class CategoryNameComparator implements Comparator {

    public static final CategoryNameComparator BY_NAME = new CategoryNameComparator();

    @Override
    public final int compare(final Object obj, final Object obj2) {
        final CategoryItem left = (CategoryItem) obj;
        final CategoryItem right = (CategoryItem) obj2;
        // Both arguments must be CategoryItem with non-null names: the casts above throw
        // ClassCastException otherwise, and a null name throws NullPointerException here.
        return left.getName().compareTo(right.getName());
    }
}
