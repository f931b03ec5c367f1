/*
 * Registers one component tag store provider bean for each package format. The registration only
 * happens when the edition condition allows the pro or cloud edition. Each bean is a
 * BeanDefinitionRegistryPostProcessor, so Spring runs it while bean definitions are still being
 * registered, before ordinary beans are created. Three providers (cargo, composer, huggingface)
 * also depend on a per-format enable property. All the others are registered whenever the
 * configuration applies.
 */
package com.telralix.nexus.bootstrap.tags;

import com.telralix.nexus.bootstrap.entrypoint.conditional.ConditionalOnEdition;
import com.telralix.nexus.tags.datastore.apt.AptComponentTagStoreProvider;
import com.telralix.nexus.tags.datastore.cargo.CargoComponentTagStoreProvider;
import com.telralix.nexus.tags.datastore.cocoapods.CocoapodsComponentTagStoreProvider;
import com.telralix.nexus.tags.datastore.composer.ComposerComponentTagStoreProvider;
import com.telralix.nexus.tags.datastore.conan.ConanComponentTagStoreProvider;
import com.telralix.nexus.tags.datastore.conda.CondaComponentTagStoreProvider;
import com.telralix.nexus.tags.datastore.docker.DockerComponentTagStoreProvider;
import com.telralix.nexus.tags.datastore.gitlfs.GitLfsComponentTagStoreProvider;
import com.telralix.nexus.tags.datastore.golang.GoComponentTagStoreProvider;
import com.telralix.nexus.tags.datastore.helm.HelmComponentTagStoreProvider;
import com.telralix.nexus.tags.datastore.huggingface.HuggingFaceComponentTagStoreProvider;
import com.telralix.nexus.tags.datastore.maven.Maven2ComponentTagStoreProvider;
import com.telralix.nexus.tags.datastore.npm.NpmComponentTagStoreProvider;
import com.telralix.nexus.tags.datastore.nuget.NugetComponentTagStoreProvider;
import com.telralix.nexus.tags.datastore.p2.P2ComponentTagStoreProvider;
import com.telralix.nexus.tags.datastore.pypi.PypiComponentTagStoreProvider;
import com.telralix.nexus.tags.datastore.r.RComponentTagStoreProvider;
import com.telralix.nexus.tags.datastore.raw.RawComponentTagStoreProvider;
import com.telralix.nexus.tags.datastore.rubygems.RubygemsComponentTagStoreProvider;
import com.telralix.nexus.tags.datastore.yum.YumComponentTagStoreProvider;

import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The edition check covers the whole class, so when it fails, none of the providers below are
 * registered.
 */
@ConditionalOnEdition(pro = true, cloud = true)
@Configuration
public class TagConfiguration
{
  /**
   * These bean methods are static so Spring can create the post-processors early, without first
   * building this configuration class. A non-static method would force the configuration to be
   * instantiated during registry post-processing.
   */
  @Bean
  public static BeanDefinitionRegistryPostProcessor aptTagStoreProvider() {
    return new AptComponentTagStoreProvider();
  }

  @Bean
  @ConditionalOnProperty(value = "nexus.format.cargo.enabled", havingValue = "true", matchIfMissing = true)
  public static BeanDefinitionRegistryPostProcessor cargoTagStoreProvider() {
    return new CargoComponentTagStoreProvider();
  }

  @Bean
  public static BeanDefinitionRegistryPostProcessor cocoapodsTagStoreProvider() {
    return new CocoapodsComponentTagStoreProvider();
  }

  @Bean
  @ConditionalOnProperty(value = "nexus.format.composer.enabled", havingValue = "true", matchIfMissing = true)
  public static BeanDefinitionRegistryPostProcessor composerTagStoreProvider() {
    return new ComposerComponentTagStoreProvider();
  }

  @Bean
  public static BeanDefinitionRegistryPostProcessor conanTagStoreProvider() {
    return new ConanComponentTagStoreProvider();
  }

  @Bean
  public static BeanDefinitionRegistryPostProcessor condaTagStoreProvider() {
    return new CondaComponentTagStoreProvider();
  }

  @Bean
  public static BeanDefinitionRegistryPostProcessor dockerTagStoreProvider() {
    return new DockerComponentTagStoreProvider();
  }

  @Bean
  public static BeanDefinitionRegistryPostProcessor gitLfsTagStoreProvider() {
    return new GitLfsComponentTagStoreProvider();
  }

  @Bean
  public static BeanDefinitionRegistryPostProcessor goTagStoreProvider() {
    return new GoComponentTagStoreProvider();
  }

  @Bean
  public static BeanDefinitionRegistryPostProcessor helmTagStoreProvider() {
    return new HelmComponentTagStoreProvider();
  }

  @Bean
  @ConditionalOnProperty(value = "nexus.format.huggingface.enabled", havingValue = "true", matchIfMissing = true)
  public static BeanDefinitionRegistryPostProcessor huggingFaceTagStoreProvider() {
    return new HuggingFaceComponentTagStoreProvider();
  }

  @Bean
  public static BeanDefinitionRegistryPostProcessor mavenTagStoreProvider() {
    return new Maven2ComponentTagStoreProvider();
  }

  @Bean
  public static BeanDefinitionRegistryPostProcessor npmTagStoreProvider() {
    return new NpmComponentTagStoreProvider();
  }

  @Bean
  public static BeanDefinitionRegistryPostProcessor nugetTagStoreProvider() {
    return new NugetComponentTagStoreProvider();
  }

  @Bean
  public static BeanDefinitionRegistryPostProcessor p2TagStoreProvider() {
    return new P2ComponentTagStoreProvider();
  }

  @Bean
  public static BeanDefinitionRegistryPostProcessor pyPiTagStoreProvider() {
    return new PypiComponentTagStoreProvider();
  }

  @Bean
  public static BeanDefinitionRegistryPostProcessor rTagStoreProvider() {
    return new RComponentTagStoreProvider();
  }

  @Bean
  public static BeanDefinitionRegistryPostProcessor rawTagStoreProvider() {
    return new RawComponentTagStoreProvider();
  }

  @Bean
  public static BeanDefinitionRegistryPostProcessor rubygemsTagStoreProvider() {
    return new RubygemsComponentTagStoreProvider();
  }

  /**
   * The bean name is taken from the method name, so this bean is registered as
   * "YumTagStoreProvider", with a capital Y. Renaming the method changes the bean name.
   */
  @Bean
  public static BeanDefinitionRegistryPostProcessor YumTagStoreProvider() {
    return new YumComponentTagStoreProvider();
  }
}
