/*
 * Copies a component's tags into the row written to the table-based search store, so tags become
 * searchable there. Construction passes both stores to the inherited support class, whose getTags
 * supplies the list for each contributed component.
 */
package com.telralix.nexus.tags.search.sql;

import com.google.inject.Singleton;
import com.telralix.nexus.tags.TagStore;
import com.telralix.nexus.tags.datastore.ComponentTagStoreManager;
import com.telralix.nexus.tags.search.TagSearchExtensionSupport;

import javax.inject.Inject;
import javax.inject.Named;

import org.sonatype.nexus.common.app.FeatureFlag;
import org.sonatype.nexus.repository.content.fluent.FluentComponent;
import org.sonatype.nexus.repository.content.search.SearchTableDataExtension;
import org.sonatype.nexus.repository.content.search.table.SearchTableData;

/**
 * Carries the same feature flag as the result decorator in this package, so writing tags into
 * search rows and reading them back are switched together.
 */
@Named
@Singleton
@FeatureFlag(name = "nexus.datastore.table.search.enabled")
public class SearchTableDataTagExtension
    extends TagSearchExtensionSupport
    implements SearchTableDataExtension
{
  @Inject
  public SearchTableDataTagExtension(
      final ComponentTagStoreManager componentTagStoreManager,
      final TagStore tagStore)
  {
    super(componentTagStoreManager, tagStore);
  }

  @Override
  public void contribute(final SearchTableData searchTableData, final FluentComponent component) {
    // Overwrites whatever tags the row already held with the inherited lookup's result for this
    // component.
    searchTableData.setTags(getTags(component));
  }
}
