/*
 * Abstract content store module typed to component tag stores over a chosen tag DAO.
 */
package com.telralix.nexus.tags.datastore;

import org.sonatype.nexus.repository.content.store.ContentStoreModule;

public abstract class ComponentTagModule<DAO extends ComponentTagDAO>
    extends ContentStoreModule<ComponentTagStore<DAO>>
{
}
