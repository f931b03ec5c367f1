package com.telralix.nexus.tags.datastore.p2;

import com.telralix.nexus.tags.datastore.ComponentTagModule;

import javax.inject.Named;

@Named("p2")
public class P2ComponentTagModule
    extends ComponentTagModule<P2ComponentTagDAO>
{
}
