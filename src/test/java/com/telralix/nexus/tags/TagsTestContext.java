package com.telralix.nexus.tags;

import com.telralix.nexus.bootstrap.entrypoint.tags.TagsFeature;
import com.telralix.nexus.bootstrap.tags.TagConfiguration;
import com.telralix.nexus.tags.datastore.ComponentTagStoreManager;
import com.telralix.nexus.tags.datastore.TagStoreImpl;
import com.telralix.nexus.tags.datastore.internal.TagServiceImpl;
import com.telralix.nexus.tags.search.sql.SearchTableDataTagExtension;

import java.lang.reflect.Method;
import java.util.List;

import org.sonatype.nexus.bootstrap.HostStart;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.context.annotation.AnnotationConfigUtils;
import org.springframework.context.annotation.Bean;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.util.ReflectionUtils;

/**
 * Begins behind the edition check, which never matches on this host: the project's classes are
 * registered with registerBean, which evaluates no condition, and TagConfiguration's providers come
 * from its static @Bean methods under their method names. Spring joins them as the program does.
 */
public final class TagsTestContext
{
  private TagsTestContext() {
  }

  public static GenericApplicationContext start() {
    GenericApplicationContext context = new GenericApplicationContext();
    AnnotationConfigUtils.registerAnnotationConfigProcessors(context);
    HostStart.registerHostBeans(context);
    for (Class<?> type : List.of(TagStoreImpl.class, TagServiceImpl.class, ComponentTagStoreManager.class,
        TagExport.class, SearchTableDataTagExtension.class, TagsFeature.class)) {
      context.registerBean(type);
    }
    for (Method method : TagConfiguration.class.getDeclaredMethods()) {
      if (method.isAnnotationPresent(Bean.class)) {
        context.registerBean(method.getName(), BeanDefinitionRegistryPostProcessor.class,
            () -> (BeanDefinitionRegistryPostProcessor) ReflectionUtils.invokeMethod(method, null));
      }
    }
    context.refresh();
    return context;
  }
}
