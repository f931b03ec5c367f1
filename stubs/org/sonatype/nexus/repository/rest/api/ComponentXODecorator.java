// Stand-in for the host's extension point that wraps each ComponentXO.
package org.sonatype.nexus.repository.rest.api;

public interface ComponentXODecorator
{
  ComponentXO decorate(ComponentXO componentXO);
}
