/*
 * Empty body: all behaviour comes from ComponentTagConfigurationSupport, typed by
 * GitLfsComponentTagDAO.
 */
package com.telralix.nexus.tags.datastore.gitlfs;

import com.telralix.nexus.tags.datastore.ComponentTagConfigurationSupport;

public class GitLfsComponentTagStoreProvider
    extends ComponentTagConfigurationSupport<GitLfsComponentTagDAO>
{
}
