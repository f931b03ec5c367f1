// Stand-in for the host's extension point that adds to a component's search table row.
package org.sonatype.nexus.repository.content.search;

import org.sonatype.nexus.repository.content.fluent.FluentComponent;
import org.sonatype.nexus.repository.content.search.table.SearchTableData;

public interface SearchTableDataExtension
{
  void contribute(SearchTableData searchTableData, FluentComponent component);
}
