/*
 * Shared tag constants: a key string and the maximum name length.
 */
package com.telralix.nexus.tags;

public final class TagConstants
{
  public static final String TAGS = "tags";

  public static final int MAX_NAME_LENGTH = 256;

  private TagConstants() {
  }
}
