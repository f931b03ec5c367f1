// Stand-in for the host's support-zip export of a feature's data.
package org.sonatype.nexus.supportzip;

import java.io.File;
import java.io.IOException;

public interface ExportConfigData
{
  void export(File output) throws IOException;
}
