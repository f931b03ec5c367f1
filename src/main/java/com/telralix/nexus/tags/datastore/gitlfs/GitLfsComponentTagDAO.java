/*
 * Declares nothing of its own; every method comes from ComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.gitlfs;

import com.telralix.nexus.tags.datastore.ComponentTagDAO;

public interface GitLfsComponentTagDAO
    extends ComponentTagDAO
{
}
