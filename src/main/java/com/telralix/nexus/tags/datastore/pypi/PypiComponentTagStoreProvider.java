/*
 * Empty body: all behaviour comes from ComponentTagConfigurationSupport, typed by
 * PypiComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.pypi;

import com.telralix.nexus.tags.datastore.ComponentTagConfigurationSupport;

public class PypiComponentTagStoreProvider
    extends ComponentTagConfigurationSupport<PypiComponentTagDAO>
{
}
