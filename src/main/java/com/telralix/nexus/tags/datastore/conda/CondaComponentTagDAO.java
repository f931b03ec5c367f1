/*
 * Declares nothing of its own; every method comes from ComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.conda;

import com.telralix.nexus.tags.datastore.ComponentTagDAO;

public interface CondaComponentTagDAO
    extends ComponentTagDAO
{
}
