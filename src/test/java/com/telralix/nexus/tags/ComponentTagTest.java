/*
 * Exercises TagService's tag-to-component links, each test on its own TagsTestContext, with
 * maven2, raw and go repositories, a few components and a tag named release built by the field
 * initialisers. Checks go to return values, to each format's store via tagged, and to events and
 * index requests.
 */
package com.telralix.nexus.tags;

import com.telralix.nexus.tags.datastore.ComponentTagEvent;
import com.telralix.nexus.tags.datastore.ComponentTagStoreManager;
import com.telralix.nexus.tags.datastore.TagData;
import com.telralix.nexus.tags.service.ComponentTagAlreadyExistsException;
import com.telralix.nexus.tags.service.ComponentsNotFoundException;
import com.telralix.nexus.tags.service.TagNotFoundException;
import com.telralix.nexus.tags.service.TagService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.sonatype.nexus.common.entity.DetachedEntityId;
import org.sonatype.nexus.common.entity.EntityId;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.content.facet.ContentFacet;
import org.sonatype.nexus.repository.content.fluent.FluentComponent;
import org.sonatype.nexus.repository.content.search.SearchEventHandler;
import org.sonatype.nexus.repository.content.search.SearchEventHandler.IndexRequest;
import org.sonatype.nexus.repository.manager.RepositoryManager;
import org.sonatype.nexus.repository.search.ComponentSearchResult;
import org.springframework.context.ApplicationListener;
import org.springframework.context.support.GenericApplicationContext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.sonatype.nexus.repository.content.store.InternalIds.internalComponentId;
import static org.sonatype.nexus.repository.content.store.InternalIds.toExternalId;

class ComponentTagTest
{
  /**
   * JUnit makes a new instance per test, so these initialisers rerun each time; later fields rely
   * on service and repositories above.
   */
  private final GenericApplicationContext context = TagsTestContext.start();

  private final TagService service = context.getBean(TagService.class);

  private final RepositoryManager repositories = context.getBean(RepositoryManager.class);

  /**
   * Format maven2, not maven: ComponentTagStoreManager finds the store by format value plus
   * ComponentTagStore.
   */
  private final Repository maven = repositories.create("maven-releases", "maven2");

  private final Repository raw = repositories.create("raw-hosted", "raw");

  private final Repository go = repositories.create("go-proxy", "go");

  private final FluentComponent lib = add(maven, "org.example", "lib", "1.0");

  private final FluentComponent app = add(maven, "org.example", "app", "2.0");

  /**
   * Null group and version, so its coordinate map below holds only name.
   */
  private final FluentComponent file = add(raw, null, "file.txt", null);

  private final FluentComponent module = add(go, null, "example.com/module", "v1.0.0");

  /**
   * Null attributes; its TagData id appears in the component tag events.
   */
  private final Tag release = service.create("release", null);

  @AfterEach
  void close() {
    context.close();
  }

  /**
   * Group and version may be null; static so TagRestSearchExportTest reuses it.
   */
  static FluentComponent add(final Repository repository, final String group, final String name, final String version) {
    return repository.facet(ContentFacet.class).components().create(group, name, version);
  }

  /**
   * Converts the internal component id into the external EntityId that the service's ById methods
   * take.
   */
  static EntityId id(final FluentComponent component) {
    return toExternalId(internalComponentId(component));
  }

  /**
   * Only the external id value and the repository name are set; associate needs no more.
   */
  static ComponentSearchResult hit(final FluentComponent component) {
    ComponentSearchResult hit = new ComponentSearchResult();
    hit.setId(id(component).getValue());
    hit.setRepositoryName(component.repository().getName());
    return hit;
  }

  /**
   * Asks the format's store directly, bypassing TagService, for components linked to release; it
   * returns internal ids, so tests compare against internalComponentId.
   */
  private Collection<Integer> tagged(final Repository repository) {
    return context.getBean(ComponentTagStoreManager.class).getStoreForRepository(repository)
        .findTaggedComponentIds(release, repository.facet(ContentFacet.class).contentRepositoryId());
  }

  @Test
  void associateByIdTagsOneComponentOnce() {
    assertEquals(List.of(Map.of("name", "lib", "group", "org.example", "version", "1.0")),
        service.associateById("release", maven, id(lib)));
    assertEquals(List.of(Map.of("name", "file.txt")), service.associateById("release", raw, id(file)));

    // A repeat link fails instead of being ignored; the message names component, version and tag.
    String message = assertThrows(ComponentTagAlreadyExistsException.class,
        () -> service.associateById("release", maven, id(lib))).getMessage();
    assertTrue(message.contains("lib") && message.contains("1.0") && message.contains("release"), message);
    assertThrows(ComponentsNotFoundException.class,
        () -> service.associateById("release", maven, new DetachedEntityId("999")));
    assertThrows(TagNotFoundException.class, () -> service.associateById("nope", maven, id(lib)));
  }

  @Test
  void associateBySearchHitsAllowsRepeats() {
    // maybeAssociateById accepts an existing link: two calls still leave lib linked once.
    service.maybeAssociateById("release", maven, id(lib));
    service.maybeAssociateById("release", maven, id(lib));
    assertEquals(List.of(internalComponentId(lib)), tagged(maven));

    // Hits span two repositories; results follow hit order, and lib, already linked above, does
    // not make associate fail.
    assertEquals(List.of(Map.of("name", "lib", "group", "org.example", "version", "1.0"), Map.of("name", "file.txt")),
        service.associate("release", List.of(hit(lib), hit(file))));
    assertEquals(List.of(internalComponentId(file)), tagged(raw));
    // Empty hit lists throw both ways instead of returning an empty list.
    assertThrows(ComponentsNotFoundException.class, () -> service.associate("release", List.of()));
    assertThrows(ComponentsNotFoundException.class, () -> service.disassociate("release", List.of()));
  }

  @Test
  void disassociateUntagsOnlyThoseComponents() {
    service.associate("release", List.of(hit(lib), hit(app), hit(file)));

    // Unlinking by hit and by id drops only those two links; app stays in maven.
    service.disassociate("release", List.of(hit(lib)));
    service.disassociateById("release", raw, id(file));
    assertEquals(List.of(internalComponentId(app)), tagged(maven));
    assertEquals(List.of(), tagged(raw));
  }

  @Test
  void deleteReindexesTheComponentsThatHadTheTag() {
    service.associate("release", List.of(hit(lib), hit(file)));
    // other on the go module is a control that must not be reindexed.
    service.create("other", null);
    service.associateById("other", go, id(module));

    service.delete("release");
    // Only lib and file are reindexed, each by format, internal id and repository name; compared
    // as sets, so order is free.
    assertEquals(Set.of(new IndexRequest("maven2", internalComponentId(lib), "maven-releases"),
            new IndexRequest("raw", internalComponentId(file), "raw-hosted")),
        Set.copyOf(context.getBean(SearchEventHandler.class).getIndexRequests()));
    assertEquals(List.of(), tagged(maven));
    assertEquals(List.of(), tagged(raw));
  }

  @Test
  void componentTagEventsCarryTheRepositoryId() {
    List<String> seen = new ArrayList<>();
    // forPayload catches ComponentTagEvent objects published as payloads; each becomes class name,
    // component id, tag id and content repository id.
    context.addApplicationListener(ApplicationListener.<ComponentTagEvent>forPayload(event -> seen.add(
        event.getClass().getSimpleName() + " " + event.getComponentTag().getComponentId() + " "
            + event.getComponentTag().getTagId() + " " + event.getContentRepositoryId())));

    service.associateById("release", raw, id(file));
    service.disassociateById("release", raw, id(file));
    // Same suffix for both events: file's internal id, release's database id through the TagData
    // cast, and raw's content repository id.
    String expected = " " + internalComponentId(file) + " " + ((TagData) release).id()
        + " " + raw.facet(ContentFacet.class).contentRepositoryId();
    assertEquals(List.of("ComponentTagCreatedEvent" + expected, "ComponentTagDeletedEvent" + expected), seen);
  }

  @Test
  void everyFormatHasATagStore() {
    // One format per store provider; go and maven2 are format values, unlike their packages;
    // cargo, composer and huggingface need their nexus.format.*.enabled property absent or true.
    for (String format : List.of("apt", "cargo", "cocoapods", "composer", "conan", "conda", "docker", "gitlfs", "go",
        "helm", "huggingface", "maven2", "npm", "nuget", "p2", "pypi", "r", "raw", "rubygems", "yum")) {
      Repository repository = repositories.create("any-" + format, format);
      FluentComponent component = add(repository, null, "c", "1");

      // Link then unlink, checking the store each time; the format is the assertion message, so a
      // failure names it.
      service.associateById("release", repository, id(component));
      assertEquals(List.of(internalComponentId(component)), tagged(repository), format);
      service.disassociateById("release", repository, id(component));
      assertEquals(List.of(), tagged(repository), format);
    }
  }
}
