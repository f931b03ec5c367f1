/*
 * Declares tag lookup, creation, update and deletion by name, paged browsing by continuation
 * token, and linking or unlinking a tag and components given as search hits or as repository plus
 * entity id.
 */
package com.telralix.nexus.tags.service;

import com.telralix.nexus.tags.Tag;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import org.sonatype.nexus.common.entity.EntityId;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.query.PageResult;
import org.sonatype.nexus.repository.search.ComponentSearchResult;

/**
 * Tags and their association with components. The association methods return one coordinate map
 * (name, group, version) for each component touched.
 */
public interface TagService
{
  Iterable<Tag> list();

  PageResult<Tag> browse(@Nullable String continuationToken);

  String getContinuationToken(PageResult<Tag> page);

  @Nullable
  Tag get(String name);

  List<Tag> get(Set<String> names);

  Tag require(String name);

  Tag create(String name, @Nullable Map<String, Object> attributes);

  Tag update(String name, Map<String, Object> attributes);

  void delete(String name);

  /**
   * Empty hits throw ComponentsNotFoundException; maps follow hit order and leave out null
   * coordinates, so a raw file gives just name; components already tagged don't fail.
   */
  List<Map<String, String>> associate(String tagName, Iterable<ComponentSearchResult> searchHits);

  /**
   * Throws ComponentTagAlreadyExistsException on a repeat link, ComponentsNotFoundException for an
   * unknown id and TagNotFoundException for an unknown tag.
   */
  List<Map<String, String>> associateById(String tagName, Repository repository, EntityId componentId);

  /**
   * Like associateById, but a repeat leaves the single existing link.
   */
  List<Map<String, String>> maybeAssociateById(String tagName, Repository repository, EntityId componentId);

  List<Map<String, String>> disassociate(String tagName, Iterable<ComponentSearchResult> searchHits);

  List<Map<String, String>> disassociateById(String tagName, Repository repository, EntityId componentId);

  List<Map<String, String>> disassociateById(Tag tag, Repository repository, EntityId componentId);
}
