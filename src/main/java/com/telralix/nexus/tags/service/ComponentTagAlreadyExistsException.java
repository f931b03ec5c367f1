/*
 * Unchecked; for c, 1 and t the message reads Component 'c' version '1' is already tagged 't'.
 */
package com.telralix.nexus.tags.service;

public class ComponentTagAlreadyExistsException
    extends RuntimeException
{
  public ComponentTagAlreadyExistsException(final String name, final String version, final String tagName) {
    super(String.format("Component '%s' version '%s' is already tagged '%s'", name, version, tagName));
  }
}
