/*
 * Starts an ItemSet builder from its default instance; the marker argument is ignored.
 */
package app.analytics.internal;

import marker.ConstructorMarker;

/** Builds an {@link ItemSet}. */
public final class ItemSetBuilder extends AbstractBuilder<ItemSet, ItemSetBuilder> {

  public ItemSetBuilder(ConstructorMarker marker) {
    super(ItemSet.getDefaultInstance());
  }
}
