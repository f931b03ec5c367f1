/*
 * Declares nothing of its own; every method comes from ComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.rubygems;

import com.telralix.nexus.tags.datastore.ComponentTagDAO;

public interface RubygemsComponentTagDAO
    extends ComponentTagDAO
{
}
