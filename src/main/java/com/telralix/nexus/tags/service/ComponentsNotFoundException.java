/*
 * Unchecked, with the fixed message No components found.
 */
package com.telralix.nexus.tags.service;

public class ComponentsNotFoundException
    extends RuntimeException
{
  public ComponentsNotFoundException() {
    super("No components found");
  }
}
