// Stand-in for the host's content store base class: a store over one DAO type.
package org.sonatype.nexus.repository.content.store;

import org.sonatype.nexus.datastore.api.ContentDataAccess;
import org.sonatype.nexus.datastore.api.DataSession;
import org.sonatype.nexus.datastore.api.DataSessionSupplier;

import static com.google.common.base.Preconditions.checkNotNull;

public abstract class ContentStoreSupport<DAO extends ContentDataAccess>
{
  private final DataSessionSupplier sessionSupplier;

  private final Class<DAO> daoClass;

  /**
   * This host has a single data store, so the store name only names it.
   */
  protected ContentStoreSupport(
      final DataSessionSupplier sessionSupplier,
      final String contentStoreName,
      final Class<DAO> daoClass)
  {
    this.sessionSupplier = checkNotNull(sessionSupplier);
    checkNotNull(contentStoreName);
    this.daoClass = checkNotNull(daoClass);
  }

  protected DAO dao() {
    return sessionSupplier.access(daoClass);
  }

  /**
   * Each DAO call has committed by the time it returns, so a post-commit hook runs at once.
   */
  protected DataSession thisSession() {
    return Runnable::run;
  }
}
