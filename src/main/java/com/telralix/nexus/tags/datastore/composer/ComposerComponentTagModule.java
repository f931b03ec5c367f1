package com.telralix.nexus.tags.datastore.composer;

import com.telralix.nexus.tags.datastore.ComponentTagModule;

import javax.inject.Named;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;

/**
 * Active when nexus.format.composer.enabled is absent or true; any other value drops this module.
 */
@Named("composer")
@ConditionalOnProperty(value = "nexus.format.composer.enabled", havingValue = "true", matchIfMissing = true)
public class ComposerComponentTagModule
    extends ComponentTagModule<ComposerComponentTagDAO>
{
}
