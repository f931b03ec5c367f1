// Stand-in for the host's registration of one format's content store bean.
package org.sonatype.nexus.repository.content.store;

import org.sonatype.nexus.datastore.api.DataSessionSupplier;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.core.ResolvableType;

/**
 * Registers the store named by the type argument, for example ComponentTagStore&lt;Maven2ComponentTagDAO&gt;,
 * as the bean "{format}{store class}", "maven2ComponentTagStore": the format is the DAO's name less
 * the name of the DAO interface it extends, lower-cased. The store is made with the data store
 * "nexus" and the DAO class; the rest of its constructor is autowired.
 */
public abstract class ContentStoreBeanDefinitionRegistryPostProcessorSupport<STORE extends ContentStoreSupport<?>>
    implements BeanDefinitionRegistryPostProcessor
{
  @Override
  public void postProcessBeanDefinitionRegistry(final BeanDefinitionRegistry registry) {
    ResolvableType storeType = ResolvableType.forClass(getClass())
        .as(ContentStoreBeanDefinitionRegistryPostProcessorSupport.class).getGeneric(0);
    Class<?> storeClass = storeType.resolve();
    Class<?> daoClass = storeType.getGeneric(0).resolve();
    String format = DataSessionSupplier.templateValue(daoClass, daoClass.getInterfaces()[0]);

    RootBeanDefinition definition = new RootBeanDefinition(storeClass);
    definition.setTargetType(storeType);
    definition.getConstructorArgumentValues().addIndexedArgumentValue(1, "nexus");
    definition.getConstructorArgumentValues().addIndexedArgumentValue(2, daoClass);
    registry.registerBeanDefinition(format + storeClass.getSimpleName(), definition);
  }
}
