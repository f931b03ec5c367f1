// Stand-in for the host's page of results, with the options that selected it.
package org.sonatype.nexus.repository.query;

import java.util.List;

import static com.google.common.base.Preconditions.checkNotNull;

public class PageResult<T>
{
  private final List<T> results;

  public PageResult(final QueryOptions queryOptions, final List<T> results) {
    checkNotNull(queryOptions);
    this.results = checkNotNull(results);
  }

  public List<T> getResults() {
    return results;
  }
}
