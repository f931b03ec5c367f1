package com.telralix.nexus.tags.datastore.docker;

import com.telralix.nexus.tags.datastore.ComponentTagModule;

import javax.inject.Named;

@Named("docker")
public class DockerComponentTagModule
    extends ComponentTagModule<DockerComponentTagDAO>
{
}
