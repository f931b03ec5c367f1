/*
 * Declares nothing of its own; every method comes from ComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.conan;

import com.telralix.nexus.tags.datastore.ComponentTagDAO;

public interface ConanComponentTagDAO
    extends ComponentTagDAO
{
}
