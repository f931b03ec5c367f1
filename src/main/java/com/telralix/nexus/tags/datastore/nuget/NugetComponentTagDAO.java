/*
 * Declares nothing of its own; every method comes from ComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.nuget;

import com.telralix.nexus.tags.datastore.ComponentTagDAO;

public interface NugetComponentTagDAO
    extends ComponentTagDAO
{
}
