// Stand-in for the host's search table result, as far as its tags.
package org.sonatype.nexus.repository.content;

import java.util.List;

import javax.annotation.Nullable;

public interface SearchResult
{
  @Nullable
  List<String> tags();
}
