/*
 * A ComponentXO that also carries a set of tag names and keeps the ComponentXO it was built from,
 * so getWrappedObject hands that same instance back.
 */
package com.telralix.nexus.tags.api;

import java.util.Set;

import org.sonatype.nexus.common.decorator.DecoratedObject;
import org.sonatype.nexus.repository.rest.api.ComponentXO;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * A component's REST representation with its tags; it wraps the ComponentXO it decorates.
 */
public class TagComponentXO
    extends ComponentXO
    implements DecoratedObject<ComponentXO>
{
  private final ComponentXO componentXO;

  /**
   * Starts as an empty immutable set, and setTags rejects null, so getTags never returns null.
   */
  private Set<String> tags = Set.of();

  public TagComponentXO(final ComponentXO componentXO) {
    this.componentXO = checkNotNull(componentXO);
  }

  @Override
  public ComponentXO getWrappedObject() {
    return componentXO;
  }

  public Set<String> getTags() {
    return tags;
  }

  public void setTags(final Set<String> tags) {
    this.tags = checkNotNull(tags);
  }
}
