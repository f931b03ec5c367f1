/*
 * Declares nothing of its own; every method comes from ComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.raw;

import com.telralix.nexus.tags.datastore.ComponentTagDAO;

public interface RawComponentTagDAO
    extends ComponentTagDAO
{
}
