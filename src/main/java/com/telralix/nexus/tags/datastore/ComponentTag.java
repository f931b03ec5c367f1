/*
 * Holds one stored link between a component and a tag, keyed by their integer ids, with the time
 * it was created. Its own id doubles as the continuation token for paged browsing.
 */
package com.telralix.nexus.tags.datastore;

import java.time.OffsetDateTime;

import org.sonatype.nexus.common.entity.ContinuationAware;

/**
 * Represents a single persisted version of {@code ComponentTag}.
 */
public class ComponentTag
    implements ContinuationAware
{
  /**
   * Boxed and package-private, so it can stay null until the data layer assigns the row id through
   * setId.
   */
  Integer componentTagId;

  private int componentId;

  private int tagId;

  private OffsetDateTime created;

  public Integer getId() {
    return this.componentTagId;
  }

  public void setId(final Integer id) {
    this.componentTagId = id;
  }

  public int getComponentId() {
    return componentId;
  }

  public void setComponentId(int componentId) {
    this.componentId = componentId;
  }

  public int getTagId() {
    return tagId;
  }

  public void setTagId(int tagId) {
    this.tagId = tagId;
  }

  public OffsetDateTime getCreated() {
    return created;
  }

  public void setCreated(OffsetDateTime created) {
    this.created = created;
  }

  @Override
  public String nextContinuationToken() {
    // The id must be set before this is called, because the Integer is unboxed to build the token.
    return Integer.toString(componentTagId);
  }
}
