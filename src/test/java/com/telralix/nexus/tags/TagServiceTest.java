/*
 * Exercises the tag service and store against a context from TagsTestContext: creating and reading
 * tags back, rejecting duplicate, oversized and unknown tags, paged browsing, replacing
 * attributes, the events each change posts and the store's cleanup query. Each test builds its
 * context, service and store as fields and shuts the context in close(). The host's
 * DataSessionSupplier opens a newly numbered in-memory H2 database each time, so tests share no
 * rows.
 */
package com.telralix.nexus.tags;

import com.telralix.nexus.tags.service.TagAlreadyExistsException;
import com.telralix.nexus.tags.service.TagAttributesTooLargeException;
import com.telralix.nexus.tags.service.TagNotFoundException;
import com.telralix.nexus.tags.service.TagService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.sonatype.nexus.repository.query.PageResult;
import org.springframework.context.ApplicationListener;
import org.springframework.context.support.GenericApplicationContext;

import static java.util.stream.Collectors.toList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TagServiceTest
{
  /**
   * JUnit 5 makes a new instance for each test method by default, so this context and its database
   * are fresh for every test.
   */
  private final GenericApplicationContext context = TagsTestContext.start();

  private final TagService service = context.getBean(TagService.class);

  private final TagStore store = context.getBean(TagStore.class);

  @AfterEach
  void close() {
    context.close();
  }

  /**
   * Keeps iteration order, so the list comparisons below also check the order the service returns.
   */
  static List<String> names(final Iterable<Tag> tags) {
    return StreamSupport.stream(tags.spliterator(), false).map(Tag::name).collect(toList());
  }

  @Test
  void createdTagsAreReadBack() {
    service.create("alpha", Map.of("owner", "qa", "n", 1));
    service.create("beta", null);

    Tag alpha = service.get("alpha");
    // The attributes go through JSON in the store, and Jackson reads a small number such as 1 back
    // as an Integer, so equality with Map.of still holds.
    assertEquals(Map.of("owner", "qa", "n", 1), alpha.attributes().backing());
    assertNotNull(alpha.firstCreated());
    assertNotNull(alpha.lastUpdated());
    // Null attributes are stored and read back as an empty map.
    assertEquals(Map.of(), service.require("beta").attributes().backing());
    assertEquals(List.of("alpha", "beta"), names(service.list()));
    // Names with no tag are dropped from the result rather than causing a failure.
    assertEquals(List.of("alpha"), names(service.get(Set.of("alpha", "nope"))));
  }

  @Test
  void duplicateOversizedAndUnknownTagsAreRejected() {
    service.create("alpha", null);
    assertThrows(TagAlreadyExistsException.class, () -> service.create("alpha", null));
    // {"v":"..."} is the value and 8 bytes of JSON around it
    assertThrows(TagAttributesTooLargeException.class,
        () -> service.create("big", Map.of("v", "x".repeat(20001 - 8))));
    // 20000 - 8 = 19992 characters make exactly 20000 bytes of JSON, which is accepted, while the
    // 20001-byte case above is rejected, so the limit includes 20000.
    service.create("fits", Map.of("v", "x".repeat(20000 - 8)));
    assertThrows(TagNotFoundException.class, () -> service.require("nope"));
    // update does not create a missing tag.
    assertThrows(TagNotFoundException.class, () -> service.update("nope", Map.of()));
  }

  @Test
  void browseWalksPagesOfTenInIdOrder() {
    // Two-digit names (tag00 to tag24) make name order and creation order the same for all 25
    // tags.
    IntStream.range(0, 25).forEach(i -> service.create(String.format("tag%02d", i), null));

    // A null token starts at the first page, and each later call passes the token taken from the
    // page before.
    PageResult<Tag> first = service.browse(null);
    PageResult<Tag> second = service.browse(service.getContinuationToken(first));
    PageResult<Tag> third = service.browse(service.getContinuationToken(second));
    // 25 tags split as 10 + 10 + 5.
    assertEquals(List.of(10, 10, 5), Stream.of(first, second, third).map(p -> p.getResults().size()).collect(toList()));
    assertEquals(IntStream.range(0, 25).mapToObj(i -> String.format("tag%02d", i)).collect(toList()),
        Stream.of(first, second, third).flatMap(p -> names(p.getResults()).stream()).collect(toList()));
    // A token that matches no tag is rejected with TagNotFoundException.
    assertThrows(TagNotFoundException.class, () -> service.browse("abc"));
  }

  @Test
  void updateReplacesAttributes() throws InterruptedException {
    Tag created = service.create("alpha", Map.of("owner", "qa", "n", 1));
    // The stub store converts times through epoch milliseconds, so the pause makes the update time
    // strictly later than the creation time.
    Thread.sleep(5);
    Tag updated = service.update("alpha", Map.of("owner", "ops"));

    // The whole map is replaced: "n" is gone, not merged.
    assertEquals(Map.of("owner", "ops"), updated.attributes().backing());
    assertTrue(updated.lastUpdated().isAfter(created.lastUpdated()));
  }

  @Test
  void tagEventsFollowTheirChange() {
    List<String> seen = new ArrayList<>();
    // Records each event's type, name and attributes, and whether the store holds the tag at the
    // moment the listener runs.
    context.addApplicationListener(ApplicationListener.<TagEvent>forPayload(event -> seen.add(
        event.getClass().getSimpleName() + " " + event.getName() + " " + event.getTag().attributes().backing()
            + " stored " + (store.get(event.getName()) != null))));

    service.create("alpha", null);
    service.update("alpha", Map.of("a", 1));
    service.delete("alpha");
    // Each event is handled after its change is stored: the create event already finds the row,
    // and the delete event finds it gone but still carries the last attributes {a=1}.
    assertEquals(List.of("TagCreatedEvent alpha {} stored true", "TagUpdatedEvent alpha {a=1} stored true",
        "TagDeletedEvent alpha {a=1} stored false"), seen);
  }

  @Test
  void cleanupSelectsByNameAndAge() {
    service.create("alpha", null);
    service.create("beta", null);

    // With null ages, only the pattern selects, and "^al" matches alpha only.
    assertEquals(List.of("alpha"), names(store.getTagsForCleanup(null, null, Pattern.compile("^al"))));
    assertEquals(List.of("alpha", "beta"), names(store.getTagsForCleanup(0, 0, Pattern.compile(""))));
    // An age of 1 in either argument leaves out tags made moments ago, while 0 keeps them.
    assertEquals(List.of(), store.getTagsForCleanup(1, null, Pattern.compile("")));
    assertEquals(List.of(), store.getTagsForCleanup(null, 1, Pattern.compile("")));
  }
}
