// Stand-in for the host's extension point that reads more of a component's JSON into its ComponentXO.
package org.sonatype.nexus.repository.rest.api;

import com.fasterxml.jackson.databind.JsonNode;

public interface ComponentXODeserializerExtension
{
  ComponentXO updateComponentXO(ComponentXO componentXO, JsonNode json);
}
