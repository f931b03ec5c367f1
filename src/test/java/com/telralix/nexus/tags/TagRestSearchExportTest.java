/*
 * Covers four paths: JSON export and restore of tags across separately started contexts, the REST
 * exception mappers' status and message, tags read from component JSON into a TagComponentXO, and
 * tag names reaching search table rows and search result annotations.
 */
package com.telralix.nexus.tags;

import com.telralix.nexus.tags.api.ComponentTagAlreadyExistsExceptionMapper;
import com.telralix.nexus.tags.api.ComponentsNotFoundExceptionMapper;
import com.telralix.nexus.tags.api.TagAlreadyExistsExceptionMapper;
import com.telralix.nexus.tags.api.TagAttributesTooLargeExceptionMapper;
import com.telralix.nexus.tags.api.TagComponentXO;
import com.telralix.nexus.tags.api.TagComponentXODecorator;
import com.telralix.nexus.tags.api.TagComponentXODeserializerExtension;
import com.telralix.nexus.tags.api.TagNotFoundExceptionMapper;
import com.telralix.nexus.tags.search.sql.SearchTableDataTagExtension;
import com.telralix.nexus.tags.search.sql.TableSearchResultTagDecorator;
import com.telralix.nexus.tags.service.ComponentTagAlreadyExistsException;
import com.telralix.nexus.tags.service.ComponentsNotFoundException;
import com.telralix.nexus.tags.service.TagAlreadyExistsException;
import com.telralix.nexus.tags.service.TagAttributesTooLargeException;
import com.telralix.nexus.tags.service.TagNotFoundException;
import com.telralix.nexus.tags.service.TagService;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.IntStream;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.content.fluent.FluentComponent;
import org.sonatype.nexus.repository.content.search.table.SearchTableData;
import org.sonatype.nexus.repository.manager.RepositoryManager;
import org.sonatype.nexus.repository.rest.api.ComponentXO;
import org.sonatype.nexus.repository.search.ComponentSearchResult;
import org.sonatype.nexus.rest.ExceptionMapperSupport;
import org.sonatype.nexus.rest.SimpleApiResponse;
import org.springframework.context.support.GenericApplicationContext;

import static java.util.stream.Collectors.toList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

class TagRestSearchExportTest
{
  @Test
  void exportedTagsAreRestored(@TempDir final Path dir) throws Exception {
    // One file shared by three contexts in turn; the first writes it, the later ones read it.
    File file = dir.resolve("tags.json").toFile();
    // try-with-resources closes each context, so state passes between blocks only through the
    // file.
    try (GenericApplicationContext context = TagsTestContext.start()) {
      TagService service = context.getBean(TagService.class);
      // String, integer and null attributes, to see each survive the round trip.
      service.create("a", Map.of("k", "1"));
      service.create("b", Map.of("n", 2));
      service.create("c", null);
      context.getBean(TagExport.class).export(file);
    }
    try (GenericApplicationContext context = TagsTestContext.start()) {
      context.getBean(TagExport.class).restore(file);
      TagService service = context.getBean(TagService.class);
      // All three come back in their original order.
      assertEquals(List.of("a", "b", "c"), TagServiceTest.names(service.list()));
      // The integer 2 comes back as an integer, not as a string.
      assertEquals(Map.of("n", 2), service.require("b").attributes().backing());
    }
    try (GenericApplicationContext context = TagsTestContext.start()) {
      TagService service = context.getBean(TagService.class);
      // b exists before restore, so restoring clashes on b.
      service.create("b", null);
      assertThrows(TagAlreadyExistsException.class, () -> context.getBean(TagExport.class).restore(file));
      // a, restored before the clash, stays and c never arrives: restore stops at the first clash
      // without undoing earlier tags; b lists first, having been created before a.
      assertEquals(List.of("b", "a"), TagServiceTest.names(service.list()));
    }
  }

  @Test
  void mappersAnswerWithStatusAndMessage() {
    // Not-found cases answer 404; duplicates and oversized attributes answer 400.
    assertResponse(404, new TagNotFoundExceptionMapper(), new TagNotFoundException("t"));
    assertResponse(404, new ComponentsNotFoundExceptionMapper(), new ComponentsNotFoundException());
    assertResponse(400, new TagAlreadyExistsExceptionMapper(), new TagAlreadyExistsException("t"));
    assertResponse(400, new TagAttributesTooLargeExceptionMapper(), new TagAttributesTooLargeException(5));
    assertResponse(400, new ComponentTagAlreadyExistsExceptionMapper(),
        new ComponentTagAlreadyExistsException("c", "1", "t"));
  }

  private static <E extends Throwable> void assertResponse(
      final int status, final ExceptionMapperSupport<E> mapper, final E exception)
  {
    // toResponse, the ExceptionMapper entry point, is called rather than convert, so the whole
    // mapping runs.
    var response = mapper.toResponse(exception);
    assertEquals(status, response.getStatus());
    // The entity must be a SimpleApiResponse holding the exception's own message.
    assertEquals(exception.getMessage(), ((SimpleApiResponse) response.getEntity()).getMessage());
  }

  @Test
  void componentJsonTagsAreReadIntoTheDecoratedComponent() throws Exception {
    ObjectMapper json = new ObjectMapper();
    TagComponentXODeserializerExtension extension = new TagComponentXODeserializerExtension();
    // Decorating a plain ComponentXO gives the TagComponentXO the extension fills.
    ComponentXO decorated = new TagComponentXODecorator().decorate(new ComponentXO());

    // The same object comes back; duplicate a collapses and the number 1 becomes the string 1.
    assertSame(decorated, extension.updateComponentXO(decorated, json.readTree("{\"tags\":[\"a\",\"a\",\"b\",1]}")));
    assertEquals(Set.of("a", "b", "1"), ((TagComponentXO) decorated).getTags());
    // A body without tags resets them to an empty set rather than keeping a and b.
    extension.updateComponentXO(decorated, json.readTree("{}"));
    assertEquals(Set.of(), ((TagComponentXO) decorated).getTags());

    ComponentXO plain = new ComponentXO();
    // An undecorated ComponentXO comes back as the same object, with no error.
    assertSame(plain, extension.updateComponentXO(plain, json.readTree("{\"tags\":[\"a\"]}")));
  }

  @Test
  void searchRowsAndResultsCarryTags() {
    try (GenericApplicationContext context = TagsTestContext.start()) {
      TagService service = context.getBean(TagService.class);
      Repository raw = context.getBean(RepositoryManager.class).create("raw-hosted", "raw");
      FluentComponent file = ComponentTagTest.add(raw, null, "file.txt", null);
      // Twelve names t00 to t11, more than the page size of 10 in TagSearchExtensionSupport; %02d
      // keeps name order and creation order the same.
      List<String> names = IntStream.range(0, 12).mapToObj(i -> String.format("t%02d", i)).collect(toList());
      for (String name : names) {
        service.create(name, null);
        service.associateById(name, raw, ComponentTagTest.id(file));
      }

      SearchTableData row = new SearchTableData();
      // contribute fills the row from the component's tags: all twelve, in creation order.
      context.getBean(SearchTableDataTagExtension.class).contribute(row, file);
      assertEquals(names, row.getTags());
    }

    List<Object> annotations = new ArrayList<>();
    // Arrays.asList because List.of rejects the null case.
    for (List<String> tags : Arrays.asList(List.of("a"), List.<String>of(), null)) {
      ComponentSearchResult result = new ComponentSearchResult();
      // The supplier hands back each case's list.
      new TableSearchResultTagDecorator().updateComponent(result, () -> tags);
      annotations.add(result.getAnnotations().get("tags"));
    }
    // Only a non-empty list sets a tags annotation; empty and null both leave it absent.
    assertEquals(Arrays.asList(List.of("a"), null, null), annotations);
  }
}
