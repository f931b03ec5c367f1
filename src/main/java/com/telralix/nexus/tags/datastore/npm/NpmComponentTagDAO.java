/*
 * Declares nothing of its own; every method comes from ComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.npm;

import com.telralix.nexus.tags.datastore.ComponentTagDAO;

public interface NpmComponentTagDAO
    extends ComponentTagDAO
{
}
