/*
 * Boots the full component scan through HostStart.start() and checks that the first Pro
 * sub-feature is tags, with the names "tags", "Tags" and "Tags Plugin", and that the scan yields
 * no TagServiceImpl bean.
 */
package com.telralix.nexus.tags;

import com.telralix.nexus.bootstrap.entrypoint.licensing.NexusProfessionalFeature;
import com.telralix.nexus.licensing.ext.AbstractNexusFeature;
import com.telralix.nexus.tags.datastore.internal.TagServiceImpl;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.sonatype.nexus.bootstrap.HostStart;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TagsFeatureTest
{
  @Test
  void startRegistersTagsWithTheProFeatureAndLeavesProBeansOut() {
    try (AnnotationConfigApplicationContext context = HostStart.start()) {
      AbstractNexusFeature feature =
          context.getBean(NexusProfessionalFeature.class).getSubFeatures().iterator().next();
      assertEquals(List.of("tags", "Tags", "Tags Plugin"),
          List.of(feature.getId(), feature.getName(), feature.getDescription()));
      // TagServiceTest gets this class only because TagsTestContext registers it directly.
      assertTrue(context.getBeanNamesForType(TagServiceImpl.class).length == 0);
    }
  }
}
