/*
 * Empty body: all behaviour comes from ComponentTagConfigurationSupport, typed by
 * RubygemsComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.rubygems;

import com.telralix.nexus.tags.datastore.ComponentTagConfigurationSupport;

public class RubygemsComponentTagStoreProvider
    extends ComponentTagConfigurationSupport<RubygemsComponentTagDAO>
{
}
