// Stand-in for the host's search table row of a component.
package org.sonatype.nexus.repository.content.search.table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SearchTableData
{
  private final List<String> tags = new ArrayList<>();

  public void setTags(final Collection<String> tags) {
    this.tags.clear();
    this.tags.addAll(tags);
  }

  public List<String> getTags() {
    return tags;
  }
}
