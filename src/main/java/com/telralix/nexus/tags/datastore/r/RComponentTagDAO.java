/*
 * Declares nothing of its own; every method comes from ComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.r;

import com.telralix.nexus.tags.datastore.ComponentTagDAO;

public interface RComponentTagDAO
    extends ComponentTagDAO
{
}
