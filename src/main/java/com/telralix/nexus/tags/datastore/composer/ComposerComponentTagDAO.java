/*
 * Declares nothing of its own; every method comes from ComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.composer;

import com.telralix.nexus.tags.datastore.ComponentTagDAO;

public interface ComposerComponentTagDAO
    extends ComponentTagDAO
{
}
