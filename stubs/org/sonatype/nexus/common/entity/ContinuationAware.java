// Stand-in for the host's type of rows that give the token of the page after them.
package org.sonatype.nexus.common.entity;

public interface ContinuationAware
{
  String nextContinuationToken();
}
