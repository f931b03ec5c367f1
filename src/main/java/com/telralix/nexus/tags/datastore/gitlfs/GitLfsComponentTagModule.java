package com.telralix.nexus.tags.datastore.gitlfs;

import com.telralix.nexus.tags.datastore.ComponentTagModule;

import javax.inject.Named;

@Named("gitlfs")
public class GitLfsComponentTagModule
    extends ComponentTagModule<GitLfsComponentTagDAO>
{
}
