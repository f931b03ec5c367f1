/*
 * Wraps every ComponentXO returned by the REST layer in a TagComponentXO, so component responses
 * can carry tags. The deserializer extension later finds this wrapper again through
 * DecoratorUtils.
 */
package com.telralix.nexus.tags.api;

import com.telralix.nexus.bootstrap.entrypoint.conditional.ConditionalOnEdition;

import jakarta.inject.Singleton;

import org.sonatype.nexus.repository.rest.api.ComponentXO;
import org.sonatype.nexus.repository.rest.api.ComponentXODecorator;
import org.springframework.stereotype.Component;

@ConditionalOnEdition(pro = true, cloud = true)
@Component
@Singleton
public class TagComponentXODecorator
    implements ComponentXODecorator
{
  @Override
  public ComponentXO decorate(final ComponentXO componentXO) {
    return new TagComponentXO(componentXO);
  }
}
