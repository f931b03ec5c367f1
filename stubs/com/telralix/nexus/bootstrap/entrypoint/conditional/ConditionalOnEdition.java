// Stand-in for the host's edition condition; this host has no licence and no cloud, so it never matches.
package com.telralix.nexus.bootstrap.entrypoint.conditional;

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
@Conditional(ConditionalOnEdition.EditionCondition.class)
public @interface ConditionalOnEdition
{
  boolean pro() default false;

  boolean cloud() default false;

  /**
   * Matches only in a licensed Pro or a cloud edition, and this host is neither.
   */
  class EditionCondition
      implements Condition
  {
    @Override
    public boolean matches(final ConditionContext context, final AnnotatedTypeMetadata metadata) {
      return false;
    }
  }
}
