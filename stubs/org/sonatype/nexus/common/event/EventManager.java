// Stand-in for the host's event bus: it hands each event on to Spring's application events.
package org.sonatype.nexus.common.event;

import org.springframework.context.ApplicationEventPublisher;

import static com.google.common.base.Preconditions.checkNotNull;

public class EventManager
{
  private final ApplicationEventPublisher publisher;

  public EventManager(final ApplicationEventPublisher publisher) {
    this.publisher = checkNotNull(publisher);
  }

  public void post(final Object event) {
    publisher.publishEvent(event);
  }
}
