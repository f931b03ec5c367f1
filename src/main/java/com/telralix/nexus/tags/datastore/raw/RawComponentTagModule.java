package com.telralix.nexus.tags.datastore.raw;

import com.telralix.nexus.tags.datastore.ComponentTagModule;

import javax.inject.Named;

@Named("raw")
public class RawComponentTagModule
    extends ComponentTagModule<RawComponentTagDAO>
{
}
