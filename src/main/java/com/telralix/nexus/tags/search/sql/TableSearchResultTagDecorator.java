/*
 * Adds a component's tags, as read from a table search result, to the search result returned to
 * callers under the annotation key "tags".
 */
package com.telralix.nexus.tags.search.sql;

import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

import org.apache.commons.collections.CollectionUtils;
import org.sonatype.nexus.common.app.FeatureFlag;
import org.sonatype.nexus.repository.content.SearchResult;
import org.sonatype.nexus.repository.content.search.table.TableSearchResultDecorator;
import org.sonatype.nexus.repository.search.ComponentSearchResult;

@Named
@Singleton
@FeatureFlag(name = "nexus.datastore.table.search.enabled")
public class TableSearchResultTagDecorator
    implements TableSearchResultDecorator
{
  @Override
  public void updateComponent(final ComponentSearchResult component, final SearchResult searchResult) {
    final List<String> tags = searchResult.tags();
    // The null-or-empty check means components without tags get no "tags" annotation at all,
    // rather than an empty list.
    if (CollectionUtils.isNotEmpty(tags)) {
      component.addAnnotation("tags", tags);
    }
  }
}
