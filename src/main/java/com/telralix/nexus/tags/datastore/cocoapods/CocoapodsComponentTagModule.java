package com.telralix.nexus.tags.datastore.cocoapods;

import com.telralix.nexus.tags.datastore.ComponentTagModule;

import javax.inject.Named;

@Named("cocoapods")
public class CocoapodsComponentTagModule
    extends ComponentTagModule<CocoapodsComponentTagDAO>
{
}
