// Stand-in for the host's marker of a DAO whose XML is a template over the named variable.
package org.sonatype.nexus.datastore.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SchemaTemplate
{
  String value();
}
