package com.telralix.nexus.tags.datastore.npm;

import com.telralix.nexus.tags.datastore.ComponentTagModule;

import javax.inject.Named;

@Named("npm")
public class NpmComponentTagModule
    extends ComponentTagModule<NpmComponentTagDAO>
{
}
