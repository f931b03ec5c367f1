// Stand-in for the host's licensed feature base class.
package com.telralix.nexus.licensing.ext;

public abstract class AbstractNexusFeature
{
  public abstract String getId();

  public abstract String getName();

  public abstract String getDescription();

  public abstract String getShortName();
}
