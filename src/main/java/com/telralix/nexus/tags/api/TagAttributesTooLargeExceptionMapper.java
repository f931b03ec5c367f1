/*
 * Turns a TagAttributesTooLargeException into a 400 Bad Request REST response. The exception's
 * message is the body, so a client rejected for oversized attributes sees only that text.
 */
package com.telralix.nexus.tags.api;

import com.telralix.nexus.bootstrap.entrypoint.conditional.ConditionalOnEdition;
import com.telralix.nexus.tags.service.TagAttributesTooLargeException;

import jakarta.inject.Singleton;

import javax.ws.rs.core.Response;

import org.sonatype.nexus.rest.ExceptionMapperSupport;
import org.sonatype.nexus.rest.SimpleApiResponse;
import org.springframework.stereotype.Component;

@ConditionalOnEdition(pro = true, cloud = true)
@Component
@Singleton
public class TagAttributesTooLargeExceptionMapper
    extends ExceptionMapperSupport<TagAttributesTooLargeException>
{
  @Override
  protected Response convert(final TagAttributesTooLargeException exception, final String id) {
    // The response carries no extra fields beyond the message.
    return SimpleApiResponse.badRequest(exception.getMessage());
  }
}
