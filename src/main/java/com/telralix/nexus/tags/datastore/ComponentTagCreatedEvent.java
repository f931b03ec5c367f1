package com.telralix.nexus.tags.datastore;

/**
 * Published after a component tag has been created.
 */
public class ComponentTagCreatedEvent
    extends ComponentTagEvent
{

  /**
   * The tag row holds only component and tag ids, so the repository id comes separately.
   */
  public ComponentTagCreatedEvent(ComponentTag componentTag, final int repositoryId) {
    super(componentTag, repositoryId);
  }

  @Override
  public String toString() {
    return "ComponentTagCreatedEvent{} " + super.toString();
  }
}
