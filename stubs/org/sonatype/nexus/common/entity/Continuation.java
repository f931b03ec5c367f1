// Stand-in for the host's page of results with the token of the next page.
package org.sonatype.nexus.common.entity;

import javax.annotation.Nullable;

public interface Continuation<T>
    extends Iterable<T>
{
  /**
   * The token that continues after this page, or null when the page is empty.
   */
  @Nullable
  String nextContinuationToken();
}
