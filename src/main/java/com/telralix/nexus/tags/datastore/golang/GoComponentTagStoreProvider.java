package com.telralix.nexus.tags.datastore.golang;

import com.telralix.nexus.tags.datastore.ComponentTagConfigurationSupport;

/**
 * Serves format "go", from GoComponentTagDAO, not "golang" as the package is; keep the two apart.
 */
public class GoComponentTagStoreProvider
    extends ComponentTagConfigurationSupport<GoComponentTagDAO>
{
}
