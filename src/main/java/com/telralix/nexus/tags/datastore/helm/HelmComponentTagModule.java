package com.telralix.nexus.tags.datastore.helm;

import com.telralix.nexus.tags.datastore.ComponentTagModule;

import javax.inject.Named;

@Named("helm")
public class HelmComponentTagModule
    extends ComponentTagModule<HelmComponentTagDAO>
{
}
