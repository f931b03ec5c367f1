// Stand-in for the host's lifecycle base class: its states and its logger.
package org.sonatype.nexus.common.stateguard;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class StateGuardLifecycleSupport
{
  protected final Logger log = LoggerFactory.getLogger(getClass());

  public static final class State
  {
    public static final String STARTED = "STARTED";

    private State() {
    }
  }
}
