/*
 * Empty body; ComponentTagConfigurationSupport, typed by P2ComponentTagDAO, supplies all
 * behaviour.
 */
package com.telralix.nexus.tags.datastore.p2;

import com.telralix.nexus.tags.datastore.ComponentTagConfigurationSupport;

public class P2ComponentTagStoreProvider
    extends ComponentTagConfigurationSupport<P2ComponentTagDAO>
{
}
