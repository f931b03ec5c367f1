/*
 * Turns a ComponentTagAlreadyExistsException thrown while handling a REST request into a 400 Bad
 * Request response. The body carries the exception's message, so the wording of that message is
 * what API clients see.
 */
package com.telralix.nexus.tags.api;

import com.telralix.nexus.bootstrap.entrypoint.conditional.ConditionalOnEdition;
import com.telralix.nexus.tags.service.ComponentTagAlreadyExistsException;

import jakarta.inject.Singleton;

import javax.ws.rs.core.Response;

import org.sonatype.nexus.rest.ExceptionMapperSupport;
import org.sonatype.nexus.rest.SimpleApiResponse;
import org.springframework.stereotype.Component;

@ConditionalOnEdition(pro = true, cloud = true)
@Component
@Singleton
public class ComponentTagAlreadyExistsExceptionMapper
    extends ExceptionMapperSupport<ComponentTagAlreadyExistsException>
{
  @Override
  protected Response convert(
      final ComponentTagAlreadyExistsException exception,
      final String id)
  {
    // The mapping id from the base class is not included in the response.
    return SimpleApiResponse.badRequest(exception.getMessage());
  }
}
