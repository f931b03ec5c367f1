// Stand-in for the host's data session, as far as the stores use it.
package org.sonatype.nexus.datastore.api;

public interface DataSession
{
  /**
   * Runs the hook once the session's work has been committed.
   */
  void postCommit(Runnable hook);
}
