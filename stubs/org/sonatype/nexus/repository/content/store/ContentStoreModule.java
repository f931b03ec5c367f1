// Stand-in for the host's older, Guice-style content store module; nothing here installs it.
package org.sonatype.nexus.repository.content.store;

public abstract class ContentStoreModule<STORE extends ContentStoreSupport<?>> {}
