/*
 * Unchecked; for maxSize 5 the message ends maximum size of 5 bytes.
 */
package com.telralix.nexus.tags.service;

public class TagAttributesTooLargeException
    extends RuntimeException
{
  public TagAttributesTooLargeException(final int maxSize) {
    super("Tag attributes exceed the maximum size of " + maxSize + " bytes");
  }
}
