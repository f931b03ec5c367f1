/*
 * Describes a searchable field on the tag table, with the caller supplying the column name.
 */
package com.telralix.nexus.tags.search.sql;

import org.sonatype.nexus.repository.rest.SearchFieldSupport;
import org.sonatype.nexus.repository.rest.sql.TextualQueryType;
import org.sonatype.nexus.repository.search.SortDirection;

/**
 * Tag search field.
 */
public class TagSearchField
    extends SearchFieldSupport
{
  private static final String TABLE = "tag";

  public TagSearchField(final String columnName) {
    // Each instance uses ascending sort and full-text matching, with the fixed name "tags".
    super(TABLE, columnName, "tags", SortDirection.ASC, TextualQueryType.FULL_TEXT_SEARCH_QUERY);
  }
}
