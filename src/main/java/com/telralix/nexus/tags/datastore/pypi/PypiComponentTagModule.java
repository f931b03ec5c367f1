package com.telralix.nexus.tags.datastore.pypi;

import com.telralix.nexus.tags.datastore.ComponentTagModule;

import javax.inject.Named;

@Named("pypi")
public class PypiComponentTagModule
    extends ComponentTagModule<PypiComponentTagDAO>
{
}
