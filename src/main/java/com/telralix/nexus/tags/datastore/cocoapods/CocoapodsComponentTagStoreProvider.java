/*
 * Empty body: all behaviour comes from ComponentTagConfigurationSupport, typed by
 * CocoapodsComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.cocoapods;

import com.telralix.nexus.tags.datastore.ComponentTagConfigurationSupport;

public class CocoapodsComponentTagStoreProvider
    extends ComponentTagConfigurationSupport<CocoapodsComponentTagDAO>
{
}
