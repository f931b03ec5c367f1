/*
 * Stores tags through a data-access object bound to the "nexus" data store. It handles lookups,
 * cleanup queries, id-ordered paging and create, update and delete. Each public method other than
 * newTag and getContinuationToken runs in a transaction. Each write registers its tag event with
 * the current session's post-commit hook instead of posting it right away. Most reads copy results
 * into immutable lists.
 */
package com.telralix.nexus.tags.datastore;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.telralix.nexus.bootstrap.entrypoint.conditional.ConditionalOnEdition;
import com.telralix.nexus.tags.Tag;
import com.telralix.nexus.tags.TagEvent;
import com.telralix.nexus.tags.TagStore;
import com.telralix.nexus.tags.service.TagAlreadyExistsException;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.sonatype.nexus.common.event.EventManager;
import org.sonatype.nexus.datastore.api.DataSessionSupplier;
import org.sonatype.nexus.datastore.api.DuplicateKeyException;
import org.sonatype.nexus.repository.content.store.ContentStoreSupport;
import org.sonatype.nexus.repository.query.QueryOptions;
import org.sonatype.nexus.transaction.Transactional;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
@Singleton
@Qualifier(TagStoreImpl.DATASTORE_TAG_STORE)
@ConditionalOnEdition(pro = true, cloud = true)
public class TagStoreImpl
  extends ContentStoreSupport<TagDAO>
  implements TagStore {
  private static final int DEFAULT_PAGE_SIZE = 10;

  private final EventManager eventManager;

  public static final String DATASTORE_TAG_STORE = "mybatis";

  @Inject
  public TagStoreImpl(final DataSessionSupplier sessionSupplier, final EventManager eventManager) {
    super(sessionSupplier, "nexus", TagDAO.class);
    this.eventManager = Preconditions.checkNotNull(eventManager);
  }

  @Override
  public Tag newTag() {
    return new TagData();
  }

  @Override
  @Transactional
  public List<Tag> getTagsForCleanup(final Integer firstCreatedDaysOld, final Integer lastUpdatedDaysOld,
                                     final Pattern nameRegex)
    {
      // An empty pattern string reaches the query as null. nameRegex itself must not be null,
      // since pattern() is called on it.
      String stringNameRegex = Strings.isNullOrEmpty(nameRegex.pattern()) ? null : nameRegex.pattern();
      return ImmutableList.copyOf(dao().query(stringNameRegex, firstCreatedDaysOld, lastUpdatedDaysOld));
    }

  @Override
  @Transactional
  public List<Tag> list() {
    return ImmutableList.copyOf(dao().browse());
  }

  @Transactional
  @Override
  public List<Tag> browse(final QueryOptions queryOptions) {
    // With no limit in the options, a page holds 10 tags. lastId is the token that
    // getContinuationToken built from the previous page.
    int limit = Optional.ofNullable(queryOptions.getLimit()).orElse(DEFAULT_PAGE_SIZE);
    String continuationToken = queryOptions.getLastId();
    return ImmutableList.copyOf(dao().browse(limit, continuationToken));
  }

  @Override
  public String getContinuationToken(final List<Tag> page) {
    // The token is the last tag's id as text: a page ending at id 42 gives "42". An empty page
    // makes getLast throw, and every element must be a TagData.
    return String.valueOf(((TagData)Iterables.getLast(page)).id());
  }

  @Override
  @Transactional
  public Tag get(final String name) {
    return dao().read(name).orElse(null);
  }

  @Override
  @Transactional
  public List<Tag> get(final Set<String> names) {
    // Each name gets its own read, and names with no tag are dropped, so the list can be shorter
    // than the set.
    return names.stream()
      .map(this::get)
      .filter(Objects::nonNull)
      .collect(Collectors.toList());
  }

  @Override
  @Transactional
  public List<Tag> getByIds(final Set<Integer> ids) {
    // An empty id set returns at once, without a DAO call.
    return (ids.isEmpty()) ? Collections.emptyList() : ImmutableList.copyOf(dao().readByIds(ids));
  }

  @Override
  @Transactional
  public void create(@Valid final Tag tag) {
    try {
      dao().create(tag);
      postCommitEvent(() -> new TagCreatedEvent(tag));
    }
    catch (DuplicateKeyException e) {
      throw new TagAlreadyExistsException(tag.name());
    }
  }

  @Override
  @Transactional
  public void update(@Valid final Tag tag) {
    // The cast needs a TagData, such as newTag returns.
    dao().update((TagData) tag);
    postCommitEvent(() -> new TagUpdatedEvent(tag));
  }

  @Override
  @Transactional
  public void delete(final Tag tag) {
    dao().delete(tag.name());
    postCommitEvent(() -> new TagDeletedEvent(tag));
  }

  private void postCommitEvent(final Supplier<TagEvent> tagEventSupplier) {
    // The supplier builds the event only when the post-commit callback runs.
    thisSession().postCommit(() -> eventManager.post(tagEventSupplier.get()));
  }
}
