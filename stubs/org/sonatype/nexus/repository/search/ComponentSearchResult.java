// Stand-in for the host's component search hit.
package org.sonatype.nexus.repository.search;

import java.util.LinkedHashMap;
import java.util.Map;

public class ComponentSearchResult
{
  private String id;

  private String repositoryName;

  private final Map<String, Object> annotations = new LinkedHashMap<>();

  public String getId() {
    return id;
  }

  public void setId(final String id) {
    this.id = id;
  }

  public String getRepositoryName() {
    return repositoryName;
  }

  public void setRepositoryName(final String repositoryName) {
    this.repositoryName = repositoryName;
  }

  public void addAnnotation(final String key, final Object value) {
    annotations.put(key, value);
  }

  public Map<String, Object> getAnnotations() {
    return annotations;
  }
}
