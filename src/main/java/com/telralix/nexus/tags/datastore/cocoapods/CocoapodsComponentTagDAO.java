/*
 * Declares nothing of its own; every method comes from ComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.cocoapods;

import com.telralix.nexus.tags.datastore.ComponentTagDAO;

public interface CocoapodsComponentTagDAO
    extends ComponentTagDAO
{
}
