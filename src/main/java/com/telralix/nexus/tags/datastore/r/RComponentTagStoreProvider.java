/*
 * Empty body; ComponentTagConfigurationSupport, typed by RComponentTagDAO, supplies all behaviour.
 */
package com.telralix.nexus.tags.datastore.r;

import com.telralix.nexus.tags.datastore.ComponentTagConfigurationSupport;

public class RComponentTagStoreProvider
    extends ComponentTagConfigurationSupport<RComponentTagDAO>
{
}
