/*
 * Copies the "tags" array from an incoming component JSON into the TagComponentXO wrapper found
 * inside the given ComponentXO. It returns the same object it received, whether or not the wrapper
 * was found.
 */
package com.telralix.nexus.tags.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.Sets;
import com.telralix.nexus.bootstrap.entrypoint.conditional.ConditionalOnEdition;

import jakarta.inject.Singleton;

import java.util.Set;

import org.sonatype.nexus.common.decorator.DecoratorUtils;
import org.sonatype.nexus.repository.rest.api.ComponentXO;
import org.sonatype.nexus.repository.rest.api.ComponentXODeserializerExtension;
import org.springframework.stereotype.Component;

@ConditionalOnEdition(pro = true, cloud = true)
@Component
@Singleton
public class TagComponentXODeserializerExtension
    implements ComponentXODeserializerExtension
{
  @Override
  public ComponentXO updateComponentXO(final ComponentXO componentXO, final JsonNode json) {
    TagComponentXO tagComponentXO = DecoratorUtils.getDecoratedEntity(componentXO, TagComponentXO.class);

    // A component that was never decorated with TagComponentXO is returned unchanged, and its JSON
    // tags are ignored.
    if (tagComponentXO == null) {
      return componentXO;
    }

    // Using a set drops duplicates: ["a","a","b"] becomes {a, b}.
    Set<String> tags = Sets.newHashSet();
    JsonNode data = json.get("tags");
    // A missing or non-array "tags" field leaves the set empty, and that empty set still replaces
    // the wrapper's tags below. asText turns non-text elements into their text form, so a number 5
    // becomes "5".
    if (data != null && data.isArray()) {
      for (JsonNode node : data) {
        tags.add(node.asText());
      }
    }

    tagComponentXO.setTags(tags);

    return componentXO;
  }
}
