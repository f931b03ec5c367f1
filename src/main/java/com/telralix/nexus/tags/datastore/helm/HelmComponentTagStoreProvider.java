/*
 * Empty body: all behaviour comes from ComponentTagConfigurationSupport, typed by
 * HelmComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.helm;

import com.telralix.nexus.tags.datastore.ComponentTagConfigurationSupport;

public class HelmComponentTagStoreProvider
    extends ComponentTagConfigurationSupport<HelmComponentTagDAO>
{
}
