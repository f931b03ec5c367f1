// Stand-in for the host's search field: a column of a table, searched under a field name.
package org.sonatype.nexus.repository.rest;

import org.sonatype.nexus.repository.rest.sql.TextualQueryType;
import org.sonatype.nexus.repository.search.SortDirection;

import static com.google.common.base.Preconditions.checkNotNull;

public abstract class SearchFieldSupport
{
  private final String tableName;

  private final String columnName;

  private final String fieldName;

  private final SortDirection sortDirection;

  private final TextualQueryType textualQueryType;

  protected SearchFieldSupport(
      final String tableName,
      final String columnName,
      final String fieldName,
      final SortDirection sortDirection,
      final TextualQueryType textualQueryType)
  {
    this.tableName = checkNotNull(tableName);
    this.columnName = checkNotNull(columnName);
    this.fieldName = checkNotNull(fieldName);
    this.sortDirection = checkNotNull(sortDirection);
    this.textualQueryType = checkNotNull(textualQueryType);
  }

  @Override
  public String toString() {
    return tableName + "." + columnName + " as " + fieldName + " " + sortDirection + " " + textualQueryType;
  }
}
