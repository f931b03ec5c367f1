/*
 * Declares the tags licensing feature, an injectable named component that registers itself as a
 * sub-feature of the professional feature when constructed. It reports a fixed id and display
 * strings that are resolved once from a message bundle with default texts.
 */
package com.telralix.nexus.tags.internal;

import com.telralix.nexus.bootstrap.entrypoint.licensing.NexusProfessionalFeature;
import com.telralix.nexus.licensing.ext.AbstractNexusFeature;

import javax.inject.Inject;
import javax.inject.Named;

import org.sonatype.goodies.i18n.I18N;
import org.sonatype.goodies.i18n.MessageBundle;

@Named("tags")
public class TagsFeature extends AbstractNexusFeature
{
  public static final String ID = "tags";

  @Inject
  public TagsFeature(final NexusProfessionalFeature nexusProfessionalFeature) {
    // Passes this instance on before the constructor finishes, but the getters read only static
    // constants, so they already work at that point.
    nexusProfessionalFeature.registerSubFeature(this);
  }

  @Override
  public String getId() {
    return ID;
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public String getDescription() {
    return DESCRIPTION;
  }

  @Override
  public String getShortName()
  {
    return SHORT_NAME;
  }

  private interface Messages extends MessageBundle
  {
    @MessageBundle.DefaultMessage("Tags Plugin")
    String description();

    @MessageBundle.DefaultMessage("Tags")
    String name();

    @MessageBundle.DefaultMessage("Tags")
    String shortName();
  }

  /**
   * Must stay above the three constants below, because static fields initialise in textual order
   * and moving it later would leave messages null when they are read.
   */
  private static final Messages messages = I18N.create(TagsFeature.Messages.class);

  public static final String DESCRIPTION = messages.description();

  public static final String NAME = messages.name();

  public static final String SHORT_NAME = messages.shortName();

}
