/*
 * Maps ComponentsNotFoundException to a 404 whose entity is a SimpleApiResponse carrying the
 * exception's message, as the mapper test in TagRestSearchExportTest checks; the class is a Spring
 * singleton component under ConditionalOnEdition with pro and cloud set.
 */
package com.telralix.nexus.tags.api;

import com.telralix.nexus.bootstrap.entrypoint.conditional.ConditionalOnEdition;
import com.telralix.nexus.tags.service.ComponentsNotFoundException;

import jakarta.inject.Singleton;

import javax.ws.rs.core.Response;

import org.sonatype.nexus.rest.ExceptionMapperSupport;
import org.sonatype.nexus.rest.SimpleApiResponse;
import org.springframework.stereotype.Component;

@ConditionalOnEdition(pro = true, cloud = true)
@Component
@Singleton
public class ComponentsNotFoundExceptionMapper
    extends ExceptionMapperSupport<ComponentsNotFoundException>
{
  /**
   * ComponentsNotFoundException becomes a 404 response carrying the exception message.
   */
  @Override
  protected Response convert(final ComponentsNotFoundException exception, final String id) {
    return SimpleApiResponse.notFound(exception.getMessage());
  }
}
