package com.telralix.nexus.tags.service;

/**
 * No tag of that name, or a continuation token that names no page.
 */
public class TagNotFoundException
    extends RuntimeException
{
  public TagNotFoundException(final String name) {
    super("Tag not found: " + name);
  }
}
