package com.telralix.nexus.tags.datastore.huggingface;

import com.telralix.nexus.tags.datastore.ComponentTagConfigurationSupport;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;

/**
 * Active when nexus.format.huggingface.enabled is absent or true; any other value leaves this
 * provider out.
 */
@ConditionalOnProperty(value = "nexus.format.huggingface.enabled", havingValue = "true", matchIfMissing = true)
public class HuggingFaceComponentTagStoreProvider
    extends ComponentTagConfigurationSupport<HuggingFaceComponentTagDAO>
{
}
