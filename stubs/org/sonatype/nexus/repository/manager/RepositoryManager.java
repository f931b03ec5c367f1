// Stand-in for the host's repository manager, with the host's part that makes repositories.
package org.sonatype.nexus.repository.manager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.sonatype.nexus.datastore.api.DataSessionSupplier;
import org.sonatype.nexus.repository.Repository;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

public class RepositoryManager
{
  private final DataSessionSupplier sessionSupplier;

  private final Map<String, Repository> repositories = new LinkedHashMap<>();

  public RepositoryManager(final DataSessionSupplier sessionSupplier) {
    this.sessionSupplier = checkNotNull(sessionSupplier);
  }

  public synchronized Iterable<Repository> browse() {
    return List.copyOf(repositories.values());
  }

  @Nullable
  public synchronized Repository get(final String name) {
    return repositories.get(name);
  }

  /**
   * Makes a repository of the format, with a content repository id of its own and its components
   * in the data store's table {format}_component.
   */
  public synchronized Repository create(final String name, final String format) {
    checkArgument(!repositories.containsKey(name), "Repository exists: %s", name);
    Repository repository = new Repository(name, format, repositories.size() + 1, sessionSupplier.getDataSource());
    repositories.put(name, repository);
    return repository;
  }
}
