package com.telralix.nexus.tags.datastore;

import com.telralix.nexus.tags.Tag;

import java.time.OffsetDateTime;
import java.util.Collection;
import java.util.Optional;

import javax.annotation.Nullable;

import org.apache.ibatis.annotations.Param;
import org.sonatype.nexus.common.entity.Continuation;
import org.sonatype.nexus.datastore.api.ContentDataAccess;
import org.sonatype.nexus.datastore.api.Expects;
import org.sonatype.nexus.datastore.api.SchemaTemplate;

/**
 * Component tag DAO interface.
 */
@Expects(TagDAO.class)
@SchemaTemplate("format")
public interface ComponentTagDAO
    extends ContentDataAccess
{

  /**
   * Tags the component.
   */
  void createComponentTag(@Param("componentId") int componentId, @Param("tag") Tag tag,
                          @Param("created") @Nullable OffsetDateTime created);

  /**
   * Perhaps tags the component: if the tag does not exist for the component then one is created,
   * otherwise operation is ignored.
   */
  void maybeCreateComponentTag(@Param("componentId") int componentId, @Param("tag") Tag tag);

  /**
   * Reads the relation for the requested component and tag.
   * @param componentId component unique identifier
   */
  Optional<ComponentTag> read(@Param("componentId") int componentId, @Param("tag") Tag tag);

  /**
   * Removes the relation between the component and the tag. The store calls this only after read
   * finds a match, and posts the deleted event itself, so calling this directly posts no event.
   * Like the other methods here, it takes the internal integer component id.
   */
  void delete(@Param("componentId") int componentId, @Param("tag") Tag tag);

  /**
   * Return all tags assigned to a component
   *
   * @param componentId the internal identifier of the component for which to return tags
   * @param limit the maximum number of items to return
   * @param continuationToken an optional continuationToken from a previous request
   */
  Continuation<ComponentTag> browseComponentTags(@Param("componentId") int componentId, @Param("limit") int limit,
                                        @Param("continuationToken") @Nullable String continuationToken);

  /**
   * Returns a list of tagged component ids, for the specified repository.
   */
  Collection<Integer> findTaggedComponentIdsForRepository(@Param("tag") Tag tag, @Param("repositoryId") int repositoryId);
}
