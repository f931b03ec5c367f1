package com.telralix.nexus.tags.datastore;

import com.telralix.nexus.bootstrap.entrypoint.conditional.ConditionalOnEdition;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.util.Map;

import org.sonatype.nexus.repository.Repository;
import org.springframework.stereotype.Component;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Finds the component tag store of a repository's format among the stores that TagConfiguration's
 * providers register, one per format, each as the bean "{format}ComponentTagStore".
 */
@ConditionalOnEdition(pro = true, cloud = true)
@Component
@Singleton
public class ComponentTagStoreManager
{
  private final Map<String, ComponentTagStore<?>> storesByBeanName;

  @Inject
  public ComponentTagStoreManager(final Map<String, ComponentTagStore<?>> storesByBeanName) {
    this.storesByBeanName = checkNotNull(storesByBeanName);
  }

  public ComponentTagStore<?> getStoreForRepository(final Repository repository) {
    String format = repository.getFormat().getValue();
    return checkNotNull(storesByBeanName.get(format + ComponentTagStore.class.getSimpleName()),
        "No component tag store for format %s", format);
  }
}
