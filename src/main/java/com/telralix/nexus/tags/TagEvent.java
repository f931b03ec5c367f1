/*
 * Contract for events that expose a name and the Tag involved.
 */
package com.telralix.nexus.tags;

public interface TagEvent
{
  String getName();

  Tag getTag();
}
