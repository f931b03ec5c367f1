/*
 * Declares nothing of its own; every method comes from ComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.apt;

import com.telralix.nexus.tags.datastore.ComponentTagDAO;

public interface AptComponentTagDAO
    extends ComponentTagDAO
{
}
