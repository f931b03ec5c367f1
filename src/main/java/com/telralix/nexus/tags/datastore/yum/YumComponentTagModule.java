package com.telralix.nexus.tags.datastore.yum;

import com.telralix.nexus.tags.datastore.ComponentTagModule;

import javax.inject.Named;

@Named("yum")
public class YumComponentTagModule
    extends ComponentTagModule<YumComponentTagDAO>
{
}
