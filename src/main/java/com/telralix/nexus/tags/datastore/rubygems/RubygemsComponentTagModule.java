package com.telralix.nexus.tags.datastore.rubygems;

import com.telralix.nexus.tags.datastore.ComponentTagModule;

import javax.inject.Named;

@Named("rubygems")
public class RubygemsComponentTagModule
    extends ComponentTagModule<RubygemsComponentTagDAO>
{
}
