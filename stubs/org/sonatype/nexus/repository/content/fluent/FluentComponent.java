// Stand-in for the host's component as read through its repository.
package org.sonatype.nexus.repository.content.fluent;

import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.content.Component;

public interface FluentComponent
    extends Component
{
  Repository repository();
}
