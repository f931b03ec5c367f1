/*
 * Empty body: all behaviour comes from ComponentTagConfigurationSupport, typed by
 * YumComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.yum;

import com.telralix.nexus.tags.datastore.ComponentTagConfigurationSupport;

public class YumComponentTagStoreProvider
    extends ComponentTagConfigurationSupport<YumComponentTagDAO>
{
}
