package com.telralix.nexus.tags.datastore.golang;

import com.telralix.nexus.tags.datastore.ComponentTagModule;

import javax.inject.Named;

/**
 * Named "go", not "golang" as the package is; keep the two apart.
 */
@Named("go")
public class GoComponentTagModule
    extends ComponentTagModule<GoComponentTagDAO>
{
}
