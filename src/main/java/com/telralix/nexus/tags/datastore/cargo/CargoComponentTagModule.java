package com.telralix.nexus.tags.datastore.cargo;

import com.telralix.nexus.tags.datastore.ComponentTagModule;

import javax.inject.Named;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;

/**
 * Active when nexus.format.cargo.enabled is absent or true; any other value drops this module.
 */
@Named("cargo")
@ConditionalOnProperty(value = "nexus.format.cargo.enabled", havingValue = "true", matchIfMissing = true)
public class CargoComponentTagModule
    extends ComponentTagModule<CargoComponentTagDAO>
{
}
