/*
 * Persistence contract for tags. It covers full listing, paged browsing with a continuation token,
 * and lookup by name, name set or id set. It also covers create, update and delete of validated
 * tags, building unsaved instances, and selecting tags for cleanup by age and name pattern.
 */
package com.telralix.nexus.tags;

import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import javax.validation.Valid;

import org.sonatype.nexus.repository.query.QueryOptions;

/**
 * Tag store.
 */
public interface TagStore
{
  List<Tag> list();

  List<Tag> browse(QueryOptions queryOptions);

  String getContinuationToken(List<Tag> tags);

  Tag get(String name);

  List<Tag> get(Set<String> names);

  List<Tag> getByIds(Set<Integer> ids);

  void create(@Valid Tag tag);

  void update(@Valid Tag tag);


  /**
   * Deletes the {@link Tag}.
   */
  void delete(Tag tag);

  /**
   * A new (not yet created) {@link Tag} instance.
   */
  Tag newTag();

  /**
   * The day thresholds are boxed Integers, so callers may pass null.
   */
  List<Tag> getTagsForCleanup(Integer firstCreatedDaysOld, Integer lastUpdatedDaysOld, Pattern nameRegex);
}
