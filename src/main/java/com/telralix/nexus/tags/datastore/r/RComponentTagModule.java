package com.telralix.nexus.tags.datastore.r;

import com.telralix.nexus.tags.datastore.ComponentTagModule;

import javax.inject.Named;

@Named("r")
public class RComponentTagModule
    extends ComponentTagModule<RComponentTagDAO>
{
}
