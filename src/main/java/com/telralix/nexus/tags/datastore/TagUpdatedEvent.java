package com.telralix.nexus.tags.datastore;

import com.telralix.nexus.tags.Tag;
import com.telralix.nexus.tags.TagEvent;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Posted after a tag has been updated.
 */
public class TagUpdatedEvent
    implements TagEvent
{
  private final Tag tag;

  public TagUpdatedEvent(final Tag tag) {
    this.tag = checkNotNull(tag);
  }

  @Override
  public String getName() {
    return tag.name();
  }

  @Override
  public Tag getTag() {
    return tag;
  }
}
