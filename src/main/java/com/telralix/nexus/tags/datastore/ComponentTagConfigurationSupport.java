/*
 * Abstract base through which a format registers content-store beans that bind a ComponentTagStore
 * to that format's ComponentTagDAO subtype.
 */
package com.telralix.nexus.tags.datastore;

import org.sonatype.nexus.repository.content.store.ContentStoreBeanDefinitionRegistryPostProcessorSupport;

public abstract class ComponentTagConfigurationSupport<DAO extends ComponentTagDAO>
    extends ContentStoreBeanDefinitionRegistryPostProcessorSupport<ComponentTagStore<DAO>>
{
}
