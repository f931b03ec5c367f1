/*
 * Empty body: all behaviour comes from ComponentTagConfigurationSupport, typed by
 * ConanComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.conan;

import com.telralix.nexus.tags.datastore.ComponentTagConfigurationSupport;

public class ConanComponentTagStoreProvider
    extends ComponentTagConfigurationSupport<ConanComponentTagDAO>
{
}
