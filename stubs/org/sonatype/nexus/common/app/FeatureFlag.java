// Stand-in for the host's feature flag: a bean is on while the named property is "true".
package org.sonatype.nexus.common.app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.context.annotation.Conditional;
import org.springframework.core.type.AnnotatedTypeMetadata;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
@Conditional(FeatureFlag.FeatureFlagCondition.class)
public @interface FeatureFlag
{
  String name();

  class FeatureFlagCondition
      implements Condition
  {
    @Override
    public boolean matches(final ConditionContext context, final AnnotatedTypeMetadata metadata) {
      String name = (String) metadata.getAnnotationAttributes(FeatureFlag.class.getName()).get("name");
      return Boolean.parseBoolean(context.getEnvironment().getProperty(name));
    }
  }
}
