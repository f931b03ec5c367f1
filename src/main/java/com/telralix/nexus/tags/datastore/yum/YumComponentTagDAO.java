/*
 * Declares nothing of its own; every method comes from ComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.yum;

import com.telralix.nexus.tags.datastore.ComponentTagDAO;

public interface YumComponentTagDAO
    extends ComponentTagDAO
{
}
