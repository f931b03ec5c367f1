// Stand-in for the host's extension point that adds to a search result from its table row.
package org.sonatype.nexus.repository.content.search.table;

import org.sonatype.nexus.repository.content.SearchResult;
import org.sonatype.nexus.repository.search.ComponentSearchResult;

public interface TableSearchResultDecorator
{
  void updateComponent(ComponentSearchResult component, SearchResult searchResult);
}
