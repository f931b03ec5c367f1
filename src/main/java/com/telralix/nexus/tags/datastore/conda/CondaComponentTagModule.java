package com.telralix.nexus.tags.datastore.conda;

import com.telralix.nexus.tags.datastore.ComponentTagModule;

import javax.inject.Named;

@Named("conda")
public class CondaComponentTagModule
    extends ComponentTagModule<CondaComponentTagDAO>
{
}
