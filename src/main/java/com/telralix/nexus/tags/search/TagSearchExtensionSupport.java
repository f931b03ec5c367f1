/*
 * Collects a component's tag names in two phases: it pages through the tag links in its
 * repository's store, gathering ids, then maps them to names with one TagStore lookup.
 */
package com.telralix.nexus.tags.search;

import com.telralix.nexus.tags.Tag;
import com.telralix.nexus.tags.TagStore;
import com.telralix.nexus.tags.datastore.ComponentTag;
import com.telralix.nexus.tags.datastore.ComponentTagStore;
import com.telralix.nexus.tags.datastore.ComponentTagStoreManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.sonatype.nexus.common.entity.Continuation;
import org.sonatype.nexus.repository.content.fluent.FluentComponent;

import static com.google.common.base.Preconditions.checkNotNull;
import static java.util.stream.Collectors.toList;

/**
 * Gives search extensions the names of a component's tags.
 */
public abstract class TagSearchExtensionSupport
{
  /**
   * Links per request; every page is read anyway, so this sets the number of round trips, not the
   * results: twelve links need at least two.
   */
  private static final int PAGE_SIZE = 10;

  private final ComponentTagStoreManager componentTagStoreManager;

  private final TagStore tagStore;

  protected TagSearchExtensionSupport(
      final ComponentTagStoreManager componentTagStoreManager,
      final TagStore tagStore)
  {
    this.componentTagStoreManager = checkNotNull(componentTagStoreManager);
    this.tagStore = checkNotNull(tagStore);
  }

  /**
   * The names of all tags on the component, read from its repository's store page by page.
   */
  protected List<String> getTags(final FluentComponent component) {
    // Throws NullPointerException when the repository's format has no registered store.
    ComponentTagStore<?> store = componentTagStoreManager.getStoreForRepository(component.repository());
    // A set, so a tag id seen on several pages counts once.
    Set<Integer> tagIds = new HashSet<>();
    // Null requests the first page; the loop stops once a page returns a null token.
    String continuationToken = null;
    Continuation<ComponentTag> page;
    do {
      page = store.browseComponentTags(component, PAGE_SIZE, continuationToken);
      page.forEach(componentTag -> tagIds.add(componentTag.getTagId()));
      continuationToken = page.nextContinuationToken();
    }
    while (continuationToken != null);
    return tagStore.getByIds(tagIds).stream().map(Tag::name).collect(toList());
  }
}
