// Stand-in for the host's lifecycle guard; the host's guard interceptor is not rebuilt, so it only marks the method.
package org.sonatype.nexus.common.stateguard;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Guarded
{
  String[] by();
}
