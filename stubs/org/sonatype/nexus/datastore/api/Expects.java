// Stand-in for the host's marker of the DAOs whose schema a DAO needs first.
package org.sonatype.nexus.datastore.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Expects
{
  Class<? extends ContentDataAccess>[] value();
}
