// Stand-in for the host's REST representation of a component; the tags feature reads none of its fields.
package org.sonatype.nexus.repository.rest.api;

public class ComponentXO
{
}
