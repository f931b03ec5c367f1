// Stand-in for the host's i18n factory: bundles answer their default messages, as no entry overrides them here.
package org.sonatype.goodies.i18n;

import java.lang.reflect.Proxy;

public final class I18N
{
  private I18N() {
  }

  public static <T extends MessageBundle> T create(final Class<T> type) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
      MessageBundle.DefaultMessage message = method.getAnnotation(MessageBundle.DefaultMessage.class);
      if (message == null) {
        throw new IllegalStateException("No default message for " + method);
      }
      return message.value();
    }));
  }
}
