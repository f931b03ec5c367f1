// Stand-in for the host's base of content store events, which carry the content repository id.
package org.sonatype.nexus.repository.content.store;

public class ContentStoreEvent
{
  private final int contentRepositoryId;

  protected ContentStoreEvent(final int contentRepositoryId) {
    this.contentRepositoryId = contentRepositoryId;
  }

  public int getContentRepositoryId() {
    return contentRepositoryId;
  }

  @Override
  public String toString() {
    return "ContentStoreEvent{contentRepositoryId=" + contentRepositoryId + "}";
  }
}
