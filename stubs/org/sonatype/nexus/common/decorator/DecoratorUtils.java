// Stand-in for the host's decorator helpers.
package org.sonatype.nexus.common.decorator;

import javax.annotation.Nullable;

public final class DecoratorUtils
{
  private DecoratorUtils() {
  }

  /**
   * Walks the chain of decorators from the outermost and returns the first of the given type, or
   * null when none is.
   */
  @Nullable
  public static <T> T getDecoratedEntity(final Object entity, final Class<T> type) {
    Object current = entity;
    while (current != null) {
      if (type.isInstance(current)) {
        return type.cast(current);
      }
      current = current instanceof DecoratedObject ? ((DecoratedObject<?>) current).getWrappedObject() : null;
    }
    return null;
  }
}
