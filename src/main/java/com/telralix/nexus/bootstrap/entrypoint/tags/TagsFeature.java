/*
 * Makes the tags feature a singleton Spring bean that attaches itself to the professional feature
 * when it is built. Its id, name, description and short name come from a message bundle. The
 * bundle's text is resolved once, into static constants, when the class loads. The getters then
 * return those fixed values.
 */
package com.telralix.nexus.bootstrap.entrypoint.tags;

import com.telralix.nexus.bootstrap.entrypoint.licensing.NexusProfessionalFeature;
import com.telralix.nexus.licensing.ext.AbstractNexusFeature;

import org.sonatype.goodies.i18n.I18N;
import org.sonatype.goodies.i18n.MessageBundle;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

import static org.springframework.beans.factory.config.ConfigurableBeanFactory.SCOPE_SINGLETON;

@Qualifier(TagsFeature.ID)
@Scope(SCOPE_SINGLETON)
@Component
public class TagsFeature
    extends AbstractNexusFeature
{
  /**
   * Also used as the bean qualifier, so a lookup by the qualifier "tags" finds this bean.
   */
  public static final String ID = "tags";

  @Autowired
  public TagsFeature(
      final NexusProfessionalFeature nexusProfessionalFeature)
  {
    // The static constants are already set by the time the constructor runs, so the parent feature
    // can call the getters on this object right away.
    nexusProfessionalFeature.registerSubFeature(this);
  }

  private interface Messages
      extends MessageBundle
  {
    @DefaultMessage("Tags Plugin")
    String description();

    @DefaultMessage("Tags")
    String name();

    @DefaultMessage("Tags")
    String shortName();
  }

  /**
   * Because the messages are read into static final fields, later changes to the locale or bundle
   * do not affect the returned strings.
   */
  private static final Messages messages = I18N.create(Messages.class);

  public static final String DESCRIPTION = messages.description();
  public static final String NAME = messages.name();
  public static final String SHORT_NAME = messages.shortName();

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
  public String getShortName() {
    return SHORT_NAME;
  }
}
