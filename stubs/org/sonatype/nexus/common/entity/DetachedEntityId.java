// Stand-in for the host's entity id made from its external value.
package org.sonatype.nexus.common.entity;

import static com.google.common.base.Preconditions.checkNotNull;

public class DetachedEntityId
    implements EntityId
{
  private final String value;

  public DetachedEntityId(final String value) {
    this.value = checkNotNull(value);
  }

  @Override
  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return value;
  }
}
