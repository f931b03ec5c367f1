/*
 * Empty body: all behaviour comes from ComponentTagConfigurationSupport, typed by
 * RawComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.raw;

import com.telralix.nexus.tags.datastore.ComponentTagConfigurationSupport;

public class RawComponentTagStoreProvider
    extends ComponentTagConfigurationSupport<RawComponentTagDAO>
{
}
