/*
 * Declares nothing of its own; every method comes from ComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.golang;

import com.telralix.nexus.tags.datastore.ComponentTagDAO;

public interface GoComponentTagDAO
    extends ComponentTagDAO
{
}
