package com.telralix.nexus.tags.datastore.apt;

import com.telralix.nexus.tags.datastore.ComponentTagModule;

import javax.inject.Named;

@Named("apt")
public class AptComponentTagModule
    extends ComponentTagModule<AptComponentTagDAO>
{
}
