/*
 * Declares nothing of its own; every method comes from ComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.p2;

import com.telralix.nexus.tags.datastore.ComponentTagDAO;

public interface P2ComponentTagDAO
    extends ComponentTagDAO
{
}
