// Stand-in for the host's component row in table {format}_component.
package org.sonatype.nexus.repository.content.store;

import javax.annotation.Nullable;

import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.content.fluent.FluentComponent;

public class ComponentData
    implements FluentComponent
{
  final int componentId;

  final int repositoryId;

  private final Repository repository;

  private final String namespace;

  private final String name;

  private final String version;

  /**
   * The host's ComponentData is filled through setters; this stub takes all values in its
   * constructor and never changes.
   */
  public ComponentData(
      final Repository repository,
      final int repositoryId,
      final int componentId,
      @Nullable final String namespace,
      final String name,
      @Nullable final String version)
  {
    this.repository = repository;
    this.repositoryId = repositoryId;
    this.componentId = componentId;
    this.namespace = namespace;
    this.name = name;
    this.version = version;
  }

  @Override
  public Repository repository() {
    return repository;
  }

  @Override
  public String namespace() {
    return namespace;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String version() {
    return version;
  }
}
