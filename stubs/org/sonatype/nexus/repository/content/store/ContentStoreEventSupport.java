// Stand-in for the host's content store that posts its events once their change has committed.
package org.sonatype.nexus.repository.content.store;

import jakarta.inject.Inject;

import java.util.function.Supplier;

import org.sonatype.nexus.common.event.EventManager;
import org.sonatype.nexus.datastore.api.ContentDataAccess;
import org.sonatype.nexus.datastore.api.DataSessionSupplier;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * postCommitEvent posts its event at once, because thisSession runs each hook immediately; the
 * host waits for the session to commit.
 */
public abstract class ContentStoreEventSupport<DAO extends ContentDataAccess>
    extends ContentStoreSupport<DAO>
{
  private EventManager eventManager;

  protected ContentStoreEventSupport(
      final DataSessionSupplier sessionSupplier,
      final String contentStoreName,
      final Class<DAO> daoClass)
  {
    super(sessionSupplier, contentStoreName, daoClass);
  }

  @Inject
  public void setEventManager(final EventManager eventManager) {
    this.eventManager = checkNotNull(eventManager);
  }

  protected void postCommitEvent(final Supplier<? extends ContentStoreEvent> eventSupplier) {
    thisSession().postCommit(() -> eventManager.post(eventSupplier.get()));
  }
}
