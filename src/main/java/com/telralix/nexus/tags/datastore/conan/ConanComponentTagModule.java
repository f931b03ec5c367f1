package com.telralix.nexus.tags.datastore.conan;

import com.telralix.nexus.tags.datastore.ComponentTagModule;

import javax.inject.Named;

@Named("conan")
public class ConanComponentTagModule
    extends ComponentTagModule<ConanComponentTagDAO>
{
}
