/*
 * Manages named tags and the links between tags and repository components, with every public
 * operation allowed only once the lifecycle state is STARTED. Tag records are read and written
 * through the tag store, while links live in a per-repository component-tag store obtained from
 * the manager. Association and disassociation resolve each search hit or id to a repository and
 * component, change the link, and return one coordinate map per component. Deletion gathers tagged
 * component ids in every repository before removing the tag, then asks the search handler to
 * reindex those components.
 */
package com.telralix.nexus.tags.datastore.internal;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.telralix.nexus.bootstrap.entrypoint.conditional.ConditionalOnEdition;
import com.telralix.nexus.tags.Tag;
import com.telralix.nexus.tags.TagStore;
import com.telralix.nexus.tags.datastore.ComponentTagStoreManager;
import com.telralix.nexus.tags.datastore.TagData;
import com.telralix.nexus.tags.service.ComponentsNotFoundException;
import com.telralix.nexus.tags.service.TagAlreadyExistsException;
import com.telralix.nexus.tags.service.TagAttributesTooLargeException;
import com.telralix.nexus.tags.service.TagNotFoundException;
import com.telralix.nexus.tags.service.TagService;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.StreamSupport;

import javax.annotation.Nullable;
import javax.validation.constraints.NotNull;

import org.sonatype.nexus.common.collect.NestedAttributesMap;
import org.sonatype.nexus.common.entity.DetachedEntityId;
import org.sonatype.nexus.common.entity.EntityId;
import org.sonatype.nexus.common.stateguard.Guarded;
import org.sonatype.nexus.common.stateguard.StateGuardLifecycleSupport;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.content.facet.ContentFacet;
import org.sonatype.nexus.repository.content.search.SearchEventHandler;
import org.sonatype.nexus.repository.manager.RepositoryManager;
import org.sonatype.nexus.repository.query.PageResult;
import org.sonatype.nexus.repository.query.QueryOptions;
import org.sonatype.nexus.repository.search.ComponentSearchResult;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import static com.google.common.base.Preconditions.checkNotNull;
import static java.util.Optional.ofNullable;
import static java.util.function.Function.identity;
import static java.util.stream.Collectors.toList;
import static java.util.stream.Collectors.toMap;
import static org.sonatype.nexus.common.stateguard.StateGuardLifecycleSupport.State.STARTED;

/**
 * Provides an implementation of tag service for data store
 */
@ConditionalOnEdition(pro = true, cloud = true)
@Component
@Singleton
public class TagServiceImpl
    extends StateGuardLifecycleSupport
    implements TagService
{

  /**
   * Keys of the coordinate maps built by coordinateMapOf; the group key is filled from the
   * component namespace, not a field named group.
   */
  private static final String NAME = "name";

  /**
   * Parent key of the NestedAttributesMap that wraps tag attributes in both create and update.
   */
  public static final String P_ATTRIBUTES = "attributes";

  private static final String VERSION = "version";

  private static final String GROUP = "group";

  /**
   * Browse pages are ordered by this property, so the numeric continuation token stays meaningful
   * across calls.
   */
  private static final String SORT_PROPERTY = "id";

  // Natural ordering by the unique id in ascending order is stable.
  private static final String SORT_DIRECTION = "asc";

  // Page size of browse results
  private static final int BROWSE_LIMIT = 10;

  /**
   * Supplies a separate component-tag store per repository; every link lookup, creation and
   * deletion goes through it.
   */
  private final ComponentTagStoreManager componentTagStoreManager;

  private final TagStore tagStore;

  private final ObjectMapper objectMapper;

  private final RepositoryManager repositoryManager;

  /**
   * Upper bound, in bytes, on the JSON form of a tag's attributes; it defaults to 20000 when the
   * property is unset.
   */
  private final int maxJsonAttributesSize;

  /**
   * Used only by delete, to reindex components that carried the removed tag.
   */
  private final SearchEventHandler searchEventHandler;

  @Inject
  public TagServiceImpl(
      final ComponentTagStoreManager componentTagStoreManager,
      final TagStore tagStore,
      final ObjectMapper objectMapper,
      final RepositoryManager repositoryManager,
      final SearchEventHandler searchEventHandler,
      @Value("${nexus.tags.maxAttributesSize:20000}") final int maxJsonAttributesSize)
  {
    this.componentTagStoreManager = checkNotNull(componentTagStoreManager);
    this.tagStore = checkNotNull(tagStore);
    this.objectMapper = checkNotNull(objectMapper);
    this.repositoryManager = checkNotNull(repositoryManager);
    this.searchEventHandler = checkNotNull(searchEventHandler);
    this.maxJsonAttributesSize = maxJsonAttributesSize;
  }

  @Override
  @Guarded(by = STARTED)
  public Iterable<Tag> list() {
    return tagStore.list();
  }

  @Override
  @Guarded(by = STARTED)
  public PageResult<Tag> browse(String continuationToken) {
    // A null token means the first page. Any other token must parse as an Integer, so "abc" and
    // "2147483648" (overflow) are rejected, while "-5" passes. A rejected token is reported as
    // TagNotFoundException.
    if (!isValidContinuationToken(continuationToken)) {
      throw new TagNotFoundException(String.format("Invalid token '%s'", continuationToken));
    }
    // No filter, ascending id order, offset 0 and a page of BROWSE_LIMIT (10) rows, starting after
    // the given token.
    QueryOptions queryOptions = new QueryOptions(null, SORT_PROPERTY, SORT_DIRECTION, 0, BROWSE_LIMIT, continuationToken, false);
    List<Tag> list = tagStore.browse(queryOptions);
    return new PageResult<>(queryOptions, list);
  }

  @Override
  @Guarded(by = STARTED)
  public String getContinuationToken(PageResult<Tag> page) {
    // The next token is derived by the tag store from the results of the page just returned.
    return tagStore.getContinuationToken(page.getResults());
  }

  @Override
  @Guarded(by = STARTED)
  @Nullable
  public Tag get(final String name) {
    // Null means no tag has this name; getOrThrowNotFound and checkExists both rely on that.
    return tagStore.get(name);
  }

  @Override
  @Guarded(by = STARTED)
  public List<Tag> get(final Set<String> names) {
    return tagStore.get(names);
  }

  @Override
  @NotNull
  @Guarded(by = STARTED)
  public Tag require(final String name) {
    return getOrThrowNotFound(name);
  }

  @Override
  @Guarded(by = STARTED)
  public Tag create(final String name, @Nullable final Map<String, Object> attributes) {
    // The duplicate-name check runs first, so a duplicate name with oversized attributes is
    // reported as TagAlreadyExistsException.
    checkExists(name);
    checkAttributesSize(attributes);

    // Null attributes are stored as an empty map, so a created tag always has an attribute map.
    Tag tag = new TagData()
        .name(name)
        .attributes(new NestedAttributesMap(P_ATTRIBUTES, attributes == null ? Collections.emptyMap() : attributes));
    tagStore.create(tag);

    // The tag is re-read by name, so the caller receives the stored record rather than the local
    // TagData instance.
    return tagStore.get(tag.name());
  }

  @Override
  @Guarded(by = STARTED)
  public Tag update(final String name, final Map<String, Object> attributes) {
    // A missing tag fails before the size check. The new map replaces the stored attributes
    // wholesale; nothing is merged.
    Tag tag = getOrThrowNotFound(name);
    checkAttributesSize(attributes);

    tag.attributes(new NestedAttributesMap(P_ATTRIBUTES, attributes));
    tagStore.update(tag);

    return tagStore.get(name);
  }

  @Override
  @Guarded(by = STARTED)
  public void delete(final String name) {
    Tag tag = getOrThrowNotFound(name);

    // Ids are collected for every repository, including ones with no tagged components, and this
    // happens before tagStore.delete while the tag still exists in the store. Keys are the
    // repository objects themselves.
    Map<Repository, Collection<Integer>> taggedByRepository =
        StreamSupport.stream(repositoryManager.browse().spliterator(), false).
            collect(toMap(identity(), repo -> componentTagStoreManager.getStoreForRepository(repo).findTaggedComponentIds(tag, repo.facet(ContentFacet.class)
                .contentRepositoryId())));

    tagStore.delete(tag);

    // After deleting tag, notify search indexer
    taggedByRepository.entrySet().stream()
        .filter(e -> !e.getValue().isEmpty())
        .forEach(r -> {
          final Repository repo = r.getKey();
          final String format = repo.getFormat().getValue();
          r.getValue().forEach(componentId -> searchEventHandler.requestIndex(format, componentId, repo));
        });
  }

  @Override
  @Guarded(by = STARTED)
  public List<Map<String, String>> associate(final String tagName, final Iterable<ComponentSearchResult> searchHits) {
    // An empty hit list fails before the tag lookup, so an unknown tag with no hits reports
    // ComponentsNotFoundException.
    if (Iterables.isEmpty(searchHits)) {
      throw new ComponentsNotFoundException();
    }

    Tag tag = getOrThrowNotFound(tagName);
    return associate(tag, searchHits);
  }

  @Override
  @Guarded(by = STARTED)
  public List<Map<String, String>> associateById(
      final String tagName,
      final Repository repository,
      final EntityId componentId)
  {
    Tag tag = getOrThrowNotFound(tagName);
    // This path uses createComponentTag, while maybeAssociateById and bulk associate use
    // maybeCreateComponentTag.
    return associateById(tag, repository, componentId);
  }

  @Override
  @Guarded(by = STARTED)
  public List<Map<String, String>> maybeAssociateById(
      final String tagName,
      final Repository repository,
      final EntityId componentId)
  {
    Tag tag = getOrThrowNotFound(tagName);
    return maybeAssociateById(tag, repository, componentId);
  }

  @Override
  @Guarded(by = STARTED)
  public List<Map<String, String>> disassociate(final String tagName, final Iterable<ComponentSearchResult> searchHits) {
    // Same order as associate: empty hits are rejected before the tag is looked up.
    if (Iterables.isEmpty(searchHits)) {
      throw new ComponentsNotFoundException();
    }

    Tag tag = getOrThrowNotFound(tagName);
    return disassociate(tag, searchHits);
  }

  @Override
  @Guarded(by = STARTED)
  public List<Map<String, String>> disassociateById(
      final String tagName,
      final Repository repository,
      final EntityId componentId) {
    Tag tag = getOrThrowNotFound(tagName);
    return disassociateById(tag, repository, componentId);
  }

  @Override
  @Guarded(by = STARTED)
  public List<Map<String, String>> disassociateById(
      final Tag tag,
      final Repository repository,
      final EntityId componentId) {
    // The result always holds exactly one coordinate map, since a component that is not found
    // throws instead of returning an empty list.
    List<Map<String, String>> disassociated = new ArrayList<>();
    org.sonatype.nexus.repository.content.Component
        component = repository
            .facet(ContentFacet.class)
            .components()
            .find(componentId)
            .orElseThrow(ComponentsNotFoundException::new);

    log.debug("Disassociating component '{}' from tag '{}'", component.name(), tag.name());
    // The link is deleted from the store of the repository that owns the component.
    componentTagStoreManager.getStoreForRepository(repository).deleteComponentTag(component, tag);
    disassociated.add(coordinateMapOf(component));
    return disassociated;
  }

  private List<Map<String, String>> disassociate(final Tag tag, final Iterable<ComponentSearchResult> searchHits) {
    // Hits are processed in order. If a later hit's component is missing, the exception ends the
    // stream, and links already removed for earlier hits stay removed.
    return StreamSupport.stream(searchHits.spliterator(), false)
        .flatMap(hit -> {
          // The repository is looked up by the name carried on the search hit, and the hit's id is
          // wrapped as a detached entity id.
          Repository repository = getRepository(hit);
          DetachedEntityId componentId = new DetachedEntityId(hit.getId());
          return disassociateById(tag, repository, componentId).stream();
        })
        .collect(toList());
  }

  /**
   * Get a tag with the specified name or throw a Tag not found exception.
   *
   * @param name tag name, used for look up
   * @return the tag if found or else throws an exception
   */
  private Tag getOrThrowNotFound(final String name) {
    // Goes through the public get, so the lookup runs through the same tag store call.
    return ofNullable(get(name)).orElseThrow(() -> new TagNotFoundException(name));
  }

  /**
   * Checks whether the attributes of a tag are below the configured maximum size
   *
   * @param attributes attributes to be evaluated
   * @throws TagAttributesTooLargeException in case the size of the attributes exceeds maximum
   */
  private void checkAttributesSize(final Map<String, Object> attributes) {
    // Null attributes are allowed here; create turns them into an empty map.
    if (attributes == null) {
      // nothing to do
      return;
    }

    try {
      // Size is measured on the serialized JSON bytes, so {"a":"b"} counts as 9. Characters that
      // need several UTF-8 bytes count more than once.
      byte[] asBytes = objectMapper.writeValueAsBytes(attributes);
      if (asBytes.length > maxJsonAttributesSize) {
        // A payload exactly at the limit is accepted; only a longer one is rejected.
        throw new TagAttributesTooLargeException(maxJsonAttributesSize);
      }
    }
    catch (JsonProcessingException e) {
      // If serialization fails, the failure is logged, nothing is thrown, and the attributes are
      // accepted unchecked.
      log.error("Error processing size of tag attributes", e);
    }
  }

  /**
   * Check if a tag with the same name already exists in the database
   *
   * @param name tag name, used for look up
   * @throws TagAlreadyExistsException in case the tag specified by name exists in the database
   */
  private void checkExists(final String name) {
    // Any tag with this name, whatever its attributes, blocks creation.
    if (ofNullable(get(name)).isPresent()){
      throw new TagAlreadyExistsException(name);
    }
  }

  private List<Map<String, String>> associate(final Tag tag, final Iterable<ComponentSearchResult> searchHits) {
    return StreamSupport.stream(searchHits.spliterator(), false)
        .flatMap(hit -> {
          Repository repository = getRepository(hit);
          DetachedEntityId componentId = new DetachedEntityId(hit.getId());
          // Bulk association always uses the maybe variant, one coordinate map per hit.
          return maybeAssociateById(tag, repository, componentId).stream();
        })
        .collect(toList());
  }

  private List<Map<String, String>> associateById(final Tag tag, final Repository repository, final EntityId componentId) {
    List<Map<String, String>> associated = new ArrayList<>();
    // Throws ComponentsNotFoundException if the id is not in the repository's content.
    org.sonatype.nexus.repository.content.Component component = getComponent(repository, componentId);
    componentTagStoreManager.getStoreForRepository(repository).createComponentTag(component, tag);
    associated.add(coordinateMapOf(component));
    return associated;
  }

  private List<Map<String, String>> maybeAssociateById(final Tag tag, final Repository repository, final EntityId componentId) {
    org.sonatype.nexus.repository.content.Component component = getComponent(repository, componentId);
    componentTagStoreManager.getStoreForRepository(repository).maybeCreateComponentTag(component, tag);
    // Returns an immutable single-element list, unlike the mutable list from associateById.
    return Collections.singletonList(coordinateMapOf(component));
  }

  private org.sonatype.nexus.repository.content.Component getComponent(Repository repository, EntityId componentId) {
    return repository
        .facet(ContentFacet.class)
        .components()
        .find(componentId)
        .orElseThrow(ComponentsNotFoundException::new);
  }

  private Repository getRepository(final ComponentSearchResult hit) {
    // The hit's repository name is resolved through the repository manager.
    return repositoryManager.get(hit.getRepositoryName());
  }

  private Map<String, String> coordinateMapOf(final org.sonatype.nexus.repository.content.Component component) {
    // Name is always present. Group and version are added only when non-null, since the
    // ImmutableMap builder rejects null values. For example, name "lib", null namespace and
    // version "1.0" give {name=lib, version=1.0}.
    ImmutableMap.Builder<String, String> builder = ImmutableMap.<String, String> builder().put(NAME, component.name());
    maybePut(builder, component, org.sonatype.nexus.repository.content.Component::namespace, GROUP);
    maybePut(builder, component, org.sonatype.nexus.repository.content.Component::version, VERSION);

    return builder.build();
  }

  private void maybePut(ImmutableMap.Builder<String, String> builder, org.sonatype.nexus.repository.content.Component component,
      Function<org.sonatype.nexus.repository.content.Component, String> f, String key)
  {
    // map turns a null return from f into an empty Optional, so put is skipped for that key.
    Optional.of(component).map(f).ifPresent(v -> builder.put(key, v));
  }

  /**
   * This method checks if the continuation token is valid.
   * The token has to be numeric which signifies the starting position of a page.
   * A null token denotes the first page.
   */
  private Boolean isValidContinuationToken(String continuationToken) {
    // if first page
    if (continuationToken == null) {
      // return valid token
      return true;
    }

    // try converting the continuationToken to an Integer
    try {
      // will throw an exception if not a valid token
      Integer.valueOf(continuationToken);
      // did not throw so return valid token
      return true;
    } catch (NumberFormatException e) {
      // return invalid token
      return false;
    }
  }
}
