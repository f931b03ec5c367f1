/*
 * Declares nothing of its own; every method comes from ComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.maven;

import com.telralix.nexus.tags.datastore.ComponentTagDAO;

public interface Maven2ComponentTagDAO
    extends ComponentTagDAO
{
}
