// Stand-in for the host's external entity id.
package org.sonatype.nexus.common.entity;

public interface EntityId
{
  String getValue();
}
