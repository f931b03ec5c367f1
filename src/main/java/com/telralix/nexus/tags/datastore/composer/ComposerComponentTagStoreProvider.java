package com.telralix.nexus.tags.datastore.composer;

import com.telralix.nexus.tags.datastore.ComponentTagConfigurationSupport;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;

/**
 * Active when nexus.format.composer.enabled is absent or true; any other value drops this provider.
 */
@ConditionalOnProperty(value = "nexus.format.composer.enabled", havingValue = "true", matchIfMissing = true)
public class ComposerComponentTagStoreProvider
    extends ComponentTagConfigurationSupport<ComposerComponentTagDAO>
{
}
