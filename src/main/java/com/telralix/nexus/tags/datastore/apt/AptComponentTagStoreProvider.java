/*
 * Empty body: all behaviour comes from ComponentTagConfigurationSupport, typed by
 * AptComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.apt;

import com.telralix.nexus.tags.datastore.ComponentTagConfigurationSupport;

public class AptComponentTagStoreProvider
    extends ComponentTagConfigurationSupport<AptComponentTagDAO>
{
}
