// Stand-in for the host's error of a write that breaks a unique key.
package org.sonatype.nexus.datastore.api;

public class DuplicateKeyException
    extends RuntimeException
{
  public DuplicateKeyException(final Throwable cause) {
    super(cause);
  }
}
