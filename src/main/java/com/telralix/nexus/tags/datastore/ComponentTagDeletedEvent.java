package com.telralix.nexus.tags.datastore;

/**
 * Published after a component tag has been removed.
 */
public class ComponentTagDeletedEvent
    extends ComponentTagEvent
{

  /**
   * The store reads the row before deleting it, so its id and created time are still filled in
   * here.
   */
  public ComponentTagDeletedEvent(ComponentTag componentTag, final int repositoryId) {
    super(componentTag, repositoryId);
  }

  @Override
  public String toString() {
    return "ComponentTagDeleteEvent{} " + super.toString();
  }
}
