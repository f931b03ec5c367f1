// Stand-in for the host's browse options, of which the tags feature reads the limit and the last id.
package org.sonatype.nexus.repository.query;

import javax.annotation.Nullable;

public class QueryOptions
{
  private final Integer limit;

  private final String lastId;

  public QueryOptions(
      @Nullable final String filter,
      @Nullable final String sortProperty,
      @Nullable final String sortDirection,
      @Nullable final Integer start,
      @Nullable final Integer limit,
      @Nullable final String lastId,
      final boolean includeAnonymous)
  {
    this.limit = limit;
    this.lastId = lastId;
  }

  @Nullable
  public Integer getLimit() {
    return limit;
  }

  @Nullable
  public String getLastId() {
    return lastId;
  }
}
