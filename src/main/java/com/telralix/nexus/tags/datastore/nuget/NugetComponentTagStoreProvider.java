/*
 * Empty body: all behaviour comes from ComponentTagConfigurationSupport, typed by
 * NugetComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.nuget;

import com.telralix.nexus.tags.datastore.ComponentTagConfigurationSupport;

public class NugetComponentTagStoreProvider
    extends ComponentTagConfigurationSupport<NugetComponentTagDAO>
{
}
