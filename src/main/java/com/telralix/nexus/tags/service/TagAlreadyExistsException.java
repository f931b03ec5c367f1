/*
 * Unchecked; the message is Tag already exists: then the name.
 */
package com.telralix.nexus.tags.service;

public class TagAlreadyExistsException
    extends RuntimeException
{
  public TagAlreadyExistsException(final String name) {
    super("Tag already exists: " + name);
  }
}
