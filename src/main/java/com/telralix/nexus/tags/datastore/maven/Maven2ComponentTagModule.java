package com.telralix.nexus.tags.datastore.maven;

import com.telralix.nexus.tags.datastore.ComponentTagModule;

import javax.inject.Named;

/**
 * Named "maven2", not "maven" as the package is; keep the two apart.
 */
@Named("maven2")
public class Maven2ComponentTagModule
    extends ComponentTagModule<Maven2ComponentTagDAO>
{
}
