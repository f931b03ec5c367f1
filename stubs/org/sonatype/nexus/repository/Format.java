// Stand-in for the host's repository format.
package org.sonatype.nexus.repository;

import static com.google.common.base.Preconditions.checkNotNull;

public class Format
{
  private final String value;

  public Format(final String value) {
    this.value = checkNotNull(value);
  }

  public String getValue() {
    return value;
  }
}
