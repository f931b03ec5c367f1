package com.telralix.nexus.tags.datastore.huggingface;

import com.telralix.nexus.tags.datastore.ComponentTagModule;

import javax.inject.Named;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;

/**
 * Active when nexus.format.huggingface.enabled is absent or true; any other value leaves this tag
 * module out.
 */
@Named("huggingface")
@ConditionalOnProperty(value = "nexus.format.huggingface.enabled", havingValue = "true", matchIfMissing = true)
public class HuggingFaceComponentTagModule
    extends ComponentTagModule<HuggingFaceComponentTagDAO>
{
}
