package com.telralix.nexus.tags.datastore;

import com.telralix.nexus.tags.Tag;

/**
 * Posted after a tag has been created.
 */
public class TagCreatedEvent
    extends TagEventSupport
{
  public TagCreatedEvent(final Tag tag) {
    super(tag);
  }
}
