// Stand-in for the host's decorator type: an object that wraps another of the type it decorates.
package org.sonatype.nexus.common.decorator;

public interface DecoratedObject<T>
{
  T getWrappedObject();
}
