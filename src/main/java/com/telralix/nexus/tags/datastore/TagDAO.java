package com.telralix.nexus.tags.datastore;

import com.telralix.nexus.tags.Tag;

import java.util.Collection;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nullable;

import org.apache.ibatis.annotations.Param;
import org.sonatype.nexus.datastore.api.ContentDataAccess;

/**
 * Tag DAO; its SQL is in TagDAO.xml. Both browse methods run the statement "browse".
 */
public interface TagDAO
    extends ContentDataAccess
{
  Collection<TagData> browse();

  /**
   * Tags in id order, after the tag whose id is the continuation token.
   */
  Collection<TagData> browse(@Param("limit") int limit, @Param("continuationToken") @Nullable String continuationToken);

  Optional<TagData> read(@Param("name") String name);

  Collection<TagData> readByIds(@Param("ids") Set<Integer> ids);

  void create(Tag tag);

  void update(TagData tag);

  void delete(@Param("name") String name);

  /**
   * Tags whose name matches the regex, created at least the first number of days ago and last
   * updated at least the second number of days ago; a null argument leaves its filter out.
   */
  Collection<TagData> query(
      @Param("nameRegex") @Nullable String nameRegex,
      @Param("firstCreatedDaysOld") @Nullable Integer firstCreatedDaysOld,
      @Param("lastUpdatedDaysOld") @Nullable Integer lastUpdatedDaysOld);
}
