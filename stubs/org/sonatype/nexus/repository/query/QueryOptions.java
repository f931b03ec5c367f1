// Stand-in for the host's browse options: filter, sort, paging and the last id seen.
package org.sonatype.nexus.repository.query;

import javax.annotation.Nullable;

public class QueryOptions
{
  private final String filter;

  private final String sortProperty;

  private final String sortDirection;

  private final Integer start;

  private final Integer limit;

  private final String lastId;

  private final boolean includeAnonymous;

  public QueryOptions(
      @Nullable final String filter,
      @Nullable final String sortProperty,
      @Nullable final String sortDirection,
      @Nullable final Integer start,
      @Nullable final Integer limit,
      @Nullable final String lastId,
      final boolean includeAnonymous)
  {
    this.filter = filter;
    this.sortProperty = sortProperty;
    this.sortDirection = sortDirection;
    this.start = start;
    this.limit = limit;
    this.lastId = lastId;
    this.includeAnonymous = includeAnonymous;
  }

  @Nullable
  public Integer getLimit() {
    return limit;
  }

  @Nullable
  public String getLastId() {
    return lastId;
  }

  @Override
  public String toString() {
    return "QueryOptions{filter=" + filter + ", sort=" + sortProperty + " " + sortDirection + ", start=" + start
        + ", limit=" + limit + ", lastId=" + lastId + ", includeAnonymous=" + includeAnonymous + "}";
  }
}
