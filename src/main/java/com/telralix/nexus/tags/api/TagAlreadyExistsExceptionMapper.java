/*
 * Turns a TagAlreadyExistsException into a 400 Bad Request REST response. Only the exception's
 * message is sent back, so any detail a client needs must be in that message.
 */
package com.telralix.nexus.tags.api;

import com.telralix.nexus.bootstrap.entrypoint.conditional.ConditionalOnEdition;
import com.telralix.nexus.tags.service.TagAlreadyExistsException;

import jakarta.inject.Singleton;

import javax.ws.rs.core.Response;

import org.sonatype.nexus.rest.ExceptionMapperSupport;
import org.sonatype.nexus.rest.SimpleApiResponse;
import org.springframework.stereotype.Component;

@ConditionalOnEdition(pro = true, cloud = true)
@Component
@Singleton
public class TagAlreadyExistsExceptionMapper
    extends ExceptionMapperSupport<TagAlreadyExistsException>
{
  @Override
  protected Response convert(final TagAlreadyExistsException exception, final String id) {
    // Same response shape as the component-tag conflict mapper.
    return SimpleApiResponse.badRequest(exception.getMessage());
  }
}
