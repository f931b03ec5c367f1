// Stand-in for the host's DAO type; each DAO's XML holds a "createSchema" statement, run once.
package org.sonatype.nexus.datastore.api;

public interface ContentDataAccess
{
  void createSchema();
}
