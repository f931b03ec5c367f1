package com.telralix.nexus.tags.datastore.maven;

import com.telralix.nexus.tags.datastore.ComponentTagConfigurationSupport;

/**
 * Serves format "maven2", from Maven2ComponentTagDAO, not "maven" as the package is; keep the two
 * apart.
 */
public class Maven2ComponentTagStoreProvider
    extends ComponentTagConfigurationSupport<Maven2ComponentTagDAO>
{
}
