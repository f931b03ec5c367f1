// Stand-in for the host's content facet of a repository.
package org.sonatype.nexus.repository.content.facet;

import org.sonatype.nexus.repository.content.fluent.FluentComponents;

import static com.google.common.base.Preconditions.checkNotNull;

public class ContentFacet
{
  private final int contentRepositoryId;

  private final FluentComponents components;

  public ContentFacet(final int contentRepositoryId, final FluentComponents components) {
    this.contentRepositoryId = contentRepositoryId;
    this.components = checkNotNull(components);
  }

  public int contentRepositoryId() {
    return contentRepositoryId;
  }

  public FluentComponents components() {
    return components;
  }
}
