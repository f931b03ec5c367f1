/*
 * Tag model with a name, nested attributes and two timestamps. The setters return a Tag, so calls
 * can be chained.
 */
package com.telralix.nexus.tags;

import org.joda.time.DateTime;
import org.sonatype.nexus.common.collect.NestedAttributesMap;

public interface Tag
{
  String name();

  Tag name(String name);

  NestedAttributesMap attributes();

  Tag attributes(NestedAttributesMap attributes);

  DateTime firstCreated();

  DateTime lastUpdated();
}
