// Stand-in for the host's start: it loads the plug-in into a Spring context beside the host's beans.
package org.sonatype.nexus.bootstrap;

import com.telralix.nexus.bootstrap.entrypoint.licensing.NexusProfessionalFeature;
import com.telralix.nexus.licensing.ext.AbstractNexusFeature;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.sonatype.nexus.common.event.EventManager;
import org.sonatype.nexus.datastore.api.DataSessionSupplier;
import org.sonatype.nexus.repository.content.search.SearchEventHandler;
import org.sonatype.nexus.repository.manager.RepositoryManager;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.support.GenericApplicationContext;

public final class HostStart
{
  private HostStart() {
  }

  /**
   * The host's beans that the plug-in's classes are given.
   */
  public static void registerHostBeans(final GenericApplicationContext context) {
    context.registerBean(DataSessionSupplier.class);
    context.registerBean(EventManager.class);
    context.registerBean(RepositoryManager.class);
    context.registerBean(SearchEventHandler.class);
    context.registerBean(ObjectMapper.class);
    context.registerBean(NexusProfessionalFeature.class);
  }

  /**
   * The host's beans and the plug-in's, as component scanning finds them, in a refreshed context.
   */
  public static AnnotationConfigApplicationContext start() {
    AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
    registerHostBeans(context);
    context.scan("com.telralix.nexus");
    context.refresh();
    return context;
  }

  public static void main(final String[] args) {
    try (AnnotationConfigApplicationContext context = start()) {
      for (AbstractNexusFeature feature : context.getBean(NexusProfessionalFeature.class).getSubFeatures()) {
        System.out.printf("Pro sub-feature registered: id=%s, name=%s, description=%s%n",
            feature.getId(), feature.getName(), feature.getDescription());
      }
      for (String name : context.getBeanDefinitionNames()) {
        Class<?> type = context.getType(name);
        if (type != null && type.getName().contains(".tags.")) {
          System.out.println("Tag bean up: " + name + " (" + type.getName() + ")");
        }
      }
      System.out.println("The Pro/cloud beans, those marked @ConditionalOnEdition(pro = true, cloud = true), "
          + "stayed out: this host has no licence.");
    }
  }
}
