// Stand-in for the host's Pro feature, which holds its registered sub-features by id.
package com.telralix.nexus.bootstrap.entrypoint.licensing;

import com.telralix.nexus.licensing.ext.AbstractNexusFeature;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class NexusProfessionalFeature
{
  private final Map<String, AbstractNexusFeature> subFeatures = new LinkedHashMap<>();

  public synchronized void registerSubFeature(final AbstractNexusFeature feature) {
    subFeatures.put(feature.getId(), feature);
  }

  public synchronized Collection<AbstractNexusFeature> getSubFeatures() {
    return Collections.unmodifiableCollection(subFeatures.values());
  }
}
