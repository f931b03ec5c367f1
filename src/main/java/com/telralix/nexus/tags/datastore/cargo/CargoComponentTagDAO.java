/*
 * Declares nothing of its own; every method comes from ComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.cargo;

import com.telralix.nexus.tags.datastore.ComponentTagDAO;

public interface CargoComponentTagDAO
    extends ComponentTagDAO
{
}
