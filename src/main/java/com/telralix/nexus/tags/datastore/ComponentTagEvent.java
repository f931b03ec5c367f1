/*
 * Base content-store event that carries the component tag it concerns and the repository id it
 * hands to ContentStoreEvent. The created and deleted tag events extend it.
 */
package com.telralix.nexus.tags.datastore;

import com.google.common.base.Preconditions;

import org.sonatype.nexus.repository.content.store.ContentStoreEvent;

/**
 * Base class of events relating to the tagging of components
 */
public class ComponentTagEvent
    extends ContentStoreEvent
{
  private final ComponentTag componentTag;

  protected ComponentTagEvent(ComponentTag componentTag, int repositoryId) {
    super(repositoryId);
    // A null tag fails here with NullPointerException, so getComponentTag never returns null.
    this.componentTag = Preconditions.checkNotNull(componentTag);
  }

  public ComponentTag getComponentTag() {
    return componentTag;
  }

  @Override
  public String toString() {
    return "ComponentTagEvent{" + "componentTag=" + componentTag + "} " + super.toString();
  }
}
