// Stand-in for the host's JSON export helper: a list of records to a file and back, by their fields.
package org.sonatype.nexus.supportzip.datastore;

import java.io.File;
import java.io.IOException;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.joda.JodaModule;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class JsonExporter
{
  protected final Logger log = LoggerFactory.getLogger(getClass());

  private final ObjectMapper mapper = new ObjectMapper()
      .registerModule(new JodaModule())
      .setVisibility(PropertyAccessor.ALL, Visibility.NONE)
      .setVisibility(PropertyAccessor.FIELD, Visibility.ANY)
      .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

  protected <T> void exportToJson(final List<T> records, final File file) throws IOException {
    mapper.writeValue(file, records);
  }

  protected <T> List<T> importFromJson(final File file, final Class<T> type) throws IOException {
    return mapper.readValue(file, mapper.getTypeFactory().constructCollectionType(List.class, type));
  }
}
