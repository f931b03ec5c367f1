// Stand-in for the host's access to the internal ids of content.
package org.sonatype.nexus.repository.content.store;

import org.sonatype.nexus.common.entity.DetachedEntityId;
import org.sonatype.nexus.common.entity.EntityId;
import org.sonatype.nexus.repository.content.Component;

/**
 * A component's external id is its internal id in decimal.
 */
public final class InternalIds
{
  private InternalIds() {
  }

  public static int internalComponentId(final Component component) {
    return ((ComponentData) component).componentId;
  }

  public static int contentRepositoryId(final Component component) {
    return ((ComponentData) component).repositoryId;
  }

  public static EntityId toExternalId(final int internalId) {
    return new DetachedEntityId(Integer.toString(internalId));
  }
}
