/*
 * Lazily created bean for support data. It writes every tag from the store to a JSON file and
 * rebuilds tags from such a file. Export reads the store's full list. Restore deserializes TagData
 * records and passes each one to the store's create method.
 */
package com.telralix.nexus.tags;

import com.google.common.base.Preconditions;
import com.telralix.nexus.bootstrap.entrypoint.conditional.ConditionalOnEdition;
import com.telralix.nexus.tags.datastore.TagData;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.sonatype.nexus.supportzip.ExportConfigData;
import org.sonatype.nexus.supportzip.ImportData;
import org.sonatype.nexus.supportzip.datastore.JsonExporter;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * Export/import {@link Tag} instances.
 */
@Lazy
@ConditionalOnEdition(pro = true, cloud = true)
@Component
@Qualifier("tagExport")
@Singleton
public class TagExport
    extends JsonExporter
    implements ExportConfigData, ImportData
{
  private final TagStore store;

  @Inject
  public TagExport(final TagStore store) {
    // A null store fails here, at construction, rather than later during export or restore.
    this.store = Preconditions.checkNotNull(store);
  }

  @Override
  public void export(final File output) throws IOException {
    log.debug("Export Tag data to {}", output);
    // The full tag list is loaded into memory before any JSON is written.
    List<Tag> tags = store.list();

    exportToJson(tags, output);
  }

  @Override
  public void restore(final File input) throws IOException {
    log.debug("Restoring Tag data from {}", input);
    // Records are created in file order. If one create throws, the exception leaves forEach, and
    // the records after it are not restored.
    importFromJson(input, TagData.class).forEach(store::create);
  }
}
