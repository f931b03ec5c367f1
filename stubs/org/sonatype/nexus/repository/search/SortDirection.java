// Stand-in for the host's sort direction.
package org.sonatype.nexus.repository.search;

public enum SortDirection
{
  ASC, DESC
}
