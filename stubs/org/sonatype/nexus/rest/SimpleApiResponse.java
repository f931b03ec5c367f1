// Stand-in for the host's REST response body of a status and a message.
package org.sonatype.nexus.rest;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

public class SimpleApiResponse
{
  private final int status;

  private final String message;

  public SimpleApiResponse(final int status, final String message) {
    this.status = status;
    this.message = message;
  }

  public int getStatus() {
    return status;
  }

  public String getMessage() {
    return message;
  }

  public static Response badRequest(final String message) {
    return response(Status.BAD_REQUEST, message);
  }

  public static Response notFound(final String message) {
    return response(Status.NOT_FOUND, message);
  }

  private static Response response(final Status status, final String message) {
    return Response.status(status).entity(new SimpleApiResponse(status.getStatusCode(), message)).build();
  }
}
