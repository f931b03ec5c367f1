/*
 * Declares nothing of its own; every method comes from ComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.docker;

import com.telralix.nexus.tags.datastore.ComponentTagDAO;

public interface DockerComponentTagDAO
    extends ComponentTagDAO
{
}
