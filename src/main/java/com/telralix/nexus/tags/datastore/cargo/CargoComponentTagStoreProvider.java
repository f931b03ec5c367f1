package com.telralix.nexus.tags.datastore.cargo;

import com.telralix.nexus.tags.datastore.ComponentTagConfigurationSupport;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;

/**
 * Active when nexus.format.cargo.enabled is absent or true; any other value drops this provider.
 */
@ConditionalOnProperty(value = "nexus.format.cargo.enabled", havingValue = "true", matchIfMissing = true)
public class CargoComponentTagStoreProvider
    extends ComponentTagConfigurationSupport<CargoComponentTagDAO>
{
}
