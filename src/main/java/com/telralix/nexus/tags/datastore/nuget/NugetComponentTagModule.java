package com.telralix.nexus.tags.datastore.nuget;

import com.telralix.nexus.tags.datastore.ComponentTagModule;

import javax.inject.Named;

@Named("nuget")
public class NugetComponentTagModule
    extends ComponentTagModule<NugetComponentTagDAO>
{
}
