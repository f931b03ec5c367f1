// Stand-in for the host's attributes map: a named map of attribute values.
package org.sonatype.nexus.common.collect;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.google.common.base.Preconditions.checkNotNull;

public class NestedAttributesMap
{
  private String key;

  private Map<String, Object> backing;

  private NestedAttributesMap() {
  }

  public NestedAttributesMap(final String key, final Map<String, Object> backing) {
    this.key = checkNotNull(key);
    // Copies the map, unlike the public class, which wraps it.
    this.backing = new LinkedHashMap<>(checkNotNull(backing));
  }

  public Map<String, Object> backing() {
    return backing;
  }

  @Override
  public String toString() {
    return key + backing;
  }
}
