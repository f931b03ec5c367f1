// Stand-in for the host's kinds of textual search query.
package org.sonatype.nexus.repository.rest.sql;

public enum TextualQueryType
{
  FULL_TEXT_SEARCH_QUERY
}
