/*
 * Wraps a ComponentTagDAO in transactional operations keyed by Component and Tag, turning each
 * component into its internal id before the DAO call. Create and delete read the stored link and
 * queue a created or deleted event through postCommitEvent, inherited from the event support base
 * class. Reads, browsing and id lookups go straight to the DAO.
 */
package com.telralix.nexus.tags.datastore;

import com.google.inject.assistedinject.Assisted;
import com.telralix.nexus.tags.Tag;
import com.telralix.nexus.tags.service.ComponentTagAlreadyExistsException;

import jakarta.inject.Inject;

import java.util.Collection;
import java.util.Optional;

import javax.annotation.Nullable;

import org.sonatype.nexus.common.entity.Continuation;
import org.sonatype.nexus.datastore.api.DataSessionSupplier;
import org.sonatype.nexus.repository.content.Component;
import org.sonatype.nexus.repository.content.store.ContentStoreEventSupport;
import org.sonatype.nexus.transaction.Transactional;

import static org.sonatype.nexus.repository.content.store.InternalIds.contentRepositoryId;
import static org.sonatype.nexus.repository.content.store.InternalIds.internalComponentId;

/**
 * Component Tag Store.
 */
public class ComponentTagStore<DAO extends ComponentTagDAO>
    extends ContentStoreEventSupport<DAO>
{
  @Inject
  public ComponentTagStore(
      final DataSessionSupplier sessionSupplier,
      @Assisted final String contentStoreName,
      @Assisted final Class<DAO> daoClass
  ) {
    super(sessionSupplier, contentStoreName, daoClass);
  }

  @Transactional
  public void createComponentTag(final Component component, final Tag tag) {
    // A pair that is already stored fails with ComponentTagAlreadyExistsException before any
    // insert happens.
    checkExists(component, tag);

    // The created time is passed as null, so the DAO side decides it.
    dao().createComponentTag(internalComponentId(component), tag, null);

    validateTagExistenceAndNotify(component, tag);
  }

  @Transactional
  public void maybeCreateComponentTag(final Component component, final Tag tag) {
    // Unlike createComponentTag, an existing pair is no error. The created event is still queued
    // because the read that follows finds the existing row.
    dao().maybeCreateComponentTag(internalComponentId(component), tag);

    validateTagExistenceAndNotify(component, tag);
  }

  private void validateTagExistenceAndNotify(Component component, Tag tag) {
    final int repositoryId = contentRepositoryId(component);
    // If the read finds no row, no event is queued. When it does, the event carries the row as
    // read back, with its id and created time.
    read(component, tag).ifPresent(ct ->
        postCommitEvent(() -> new ComponentTagCreatedEvent(ct, repositoryId)));
  }

  @Transactional
  public void deleteComponentTag(final Component component, final Tag tag) {
    // The row is read before the delete so the event can carry its data. An unstored pair leads to
    // no delete and no event.
    read(component, tag).ifPresent(ct -> {
      dao().delete(internalComponentId(component), tag);
      postCommitEvent(() -> new ComponentTagDeletedEvent(ct, contentRepositoryId(component)));
    });
  }

  /**
   * Returns a list of tagged component ids, for the specified repository.
   */
  @Transactional
  public Collection<Integer> findTaggedComponentIds(final Tag tag, final int repositoryId)
  {
    // The repository id goes to the DAO as given, with no component lookup.
    return dao().findTaggedComponentIdsForRepository(tag, repositoryId);
  }

  @Transactional
  public Continuation<ComponentTag> browseComponentTags(final Component component,
                                               final int limit,
                                               @Nullable final String continuationToken)
  {
    // The limit caps the page size. A token from a previous page resumes after it, and null starts
    // from the first tag.
    return dao().browseComponentTags(internalComponentId(component), limit, continuationToken);
  }

  @Transactional
  public Optional<ComponentTag> read(final Component component, final Tag tag)
  {
    return dao().read(internalComponentId(component), tag);
  }

  private void checkExists(final Component component, final Tag tag)
  {
    // This reuses read in the same transaction, so the check sees the rows that the insert would
    // conflict with.
    if(read(component, tag).isPresent()) {
      throw new ComponentTagAlreadyExistsException(component.name(), component.version(), tag.name());
    }
  }
}
