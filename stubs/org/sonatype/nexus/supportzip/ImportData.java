// Stand-in for the host's support-zip restore of a feature's data.
package org.sonatype.nexus.supportzip;

import java.io.File;
import java.io.IOException;

public interface ImportData
{
  void restore(File input) throws IOException;
}
