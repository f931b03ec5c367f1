package com.telralix.nexus.tags.datastore;

import com.telralix.nexus.tags.Tag;

/**
 * Posted after a tag has been deleted.
 */
public class TagDeletedEvent
    extends TagEventSupport
{
  public TagDeletedEvent(final Tag tag) {
    super(tag);
  }
}
