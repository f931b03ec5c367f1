/*
 * Empty body: all behaviour comes from ComponentTagConfigurationSupport, typed by
 * NpmComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.npm;

import com.telralix.nexus.tags.datastore.ComponentTagConfigurationSupport;

public class NpmComponentTagStoreProvider
    extends ComponentTagConfigurationSupport<NpmComponentTagDAO>
{
}
