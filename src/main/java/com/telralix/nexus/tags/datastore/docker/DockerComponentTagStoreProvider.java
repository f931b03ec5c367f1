/*
 * Empty body: all behaviour comes from ComponentTagConfigurationSupport, typed by
 * DockerComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.docker;

import com.telralix.nexus.tags.datastore.ComponentTagConfigurationSupport;

public class DockerComponentTagStoreProvider
    extends ComponentTagConfigurationSupport<DockerComponentTagDAO>
{
}
