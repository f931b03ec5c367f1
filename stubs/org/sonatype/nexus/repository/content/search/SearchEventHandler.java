// Stand-in for the host's search indexer: it keeps the index requests it is given.
package org.sonatype.nexus.repository.content.search;

import java.util.ArrayList;
import java.util.List;

import org.sonatype.nexus.repository.Repository;

public class SearchEventHandler
{
  public record IndexRequest(String format, int componentId, String repositoryName)
  {
  }

  private final List<IndexRequest> requests = new ArrayList<>();

  public synchronized void requestIndex(final String format, final int componentId, final Repository repository) {
    requests.add(new IndexRequest(format, componentId, repository.getName()));
  }

  public synchronized List<IndexRequest> getIndexRequests() {
    return List.copyOf(requests);
  }
}
