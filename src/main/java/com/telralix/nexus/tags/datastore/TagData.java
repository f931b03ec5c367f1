/*
 * Holds one tag's row: name and attributes have setters that return this for chaining, while id
 * and both timestamps have getters only, so no code in this class writes them.
 */
package com.telralix.nexus.tags.datastore;

import com.telralix.nexus.tags.Tag;

import org.joda.time.DateTime;
import org.sonatype.nexus.common.collect.NestedAttributesMap;

/**
 * A tag as stored in table {@code tag}; the id and the two timestamps are set by the database.
 */
public class TagData
    implements Tag
{
  /**
   * Integer rather than int, so a tag whose id was never filled reads as null.
   */
  private Integer id;

  private String name;

  private NestedAttributesMap attributes;

  private DateTime firstCreated;

  private DateTime lastUpdated;

  public Integer id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public TagData name(final String name) {
    this.name = name;
    return this;
  }

  @Override
  public NestedAttributesMap attributes() {
    return attributes;
  }

  @Override
  public TagData attributes(final NestedAttributesMap attributes) {
    this.attributes = attributes;
    return this;
  }

  @Override
  public DateTime firstCreated() {
    return firstCreated;
  }

  @Override
  public DateTime lastUpdated() {
    return lastUpdated;
  }

  @Override
  public String toString() {
    // Prints only id and name, leaving attributes and timestamps out.
    return "TagData{id=" + id + ", name='" + name + "'}";
  }
}
