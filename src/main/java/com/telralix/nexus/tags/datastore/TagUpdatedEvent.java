package com.telralix.nexus.tags.datastore;

import com.telralix.nexus.tags.Tag;

/**
 * Posted after a tag has been updated.
 */
public class TagUpdatedEvent
    extends TagEventSupport
{
  public TagUpdatedEvent(final Tag tag) {
    super(tag);
  }
}
