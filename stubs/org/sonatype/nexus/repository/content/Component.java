// Stand-in for the host's component.
package org.sonatype.nexus.repository.content;

import javax.annotation.Nullable;

public interface Component
{
  @Nullable
  String namespace();

  String name();

  @Nullable
  String version();
}
