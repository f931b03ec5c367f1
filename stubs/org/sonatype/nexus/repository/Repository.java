// Stand-in for the host's repository: a name, a format and its content facet.
package org.sonatype.nexus.repository;

import javax.sql.DataSource;

import org.sonatype.nexus.repository.content.facet.ContentFacet;
import org.sonatype.nexus.repository.content.fluent.FluentComponents;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * facet hands back the content facet for any type asked, so another type throws
 * ClassCastException, where the host throws MissingFacetException.
 */
public class Repository
{
  private final String name;

  private final Format format;

  private final ContentFacet contentFacet;

  public Repository(
      final String name,
      final String format,
      final int contentRepositoryId,
      final DataSource dataSource)
  {
    this.name = checkNotNull(name);
    this.format = new Format(format);
    this.contentFacet = new ContentFacet(contentRepositoryId, new FluentComponents(this, contentRepositoryId, dataSource));
  }

  public String getName() {
    return name;
  }

  public Format getFormat() {
    return format;
  }

  /**
   * Content is the only facet here.
   */
  public <T> T facet(final Class<T> type) {
    return type.cast(contentFacet);
  }

  @Override
  public String toString() {
    return name + " (" + format.getValue() + ")";
  }
}
