/*
 * Empty body: all behaviour comes from ComponentTagConfigurationSupport, typed by
 * CondaComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.conda;

import com.telralix.nexus.tags.datastore.ComponentTagConfigurationSupport;

public class CondaComponentTagStoreProvider
    extends ComponentTagConfigurationSupport<CondaComponentTagDAO>
{
}
