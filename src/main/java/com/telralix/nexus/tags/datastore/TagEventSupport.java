/*
 * Base of the tag events: keeps a non-null Tag and reads getName from tag.name() on every call, so
 * it follows any later rename.
 */
package com.telralix.nexus.tags.datastore;

import com.telralix.nexus.tags.Tag;
import com.telralix.nexus.tags.TagEvent;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * A tag event names the tag it carries.
 */
public abstract class TagEventSupport
    implements TagEvent
{
  private final Tag tag;

  protected TagEventSupport(final Tag tag) {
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
