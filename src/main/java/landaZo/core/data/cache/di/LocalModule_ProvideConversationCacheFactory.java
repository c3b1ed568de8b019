/*
 * Creates a ConversationCache by calling LocalModule.provideConversationCache, which takes no
 * arguments. A null result is turned into a NullPointerException.
 */
package landaZo.core.data.cache.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import landaZo.core.data.cache.service.ConversationCache;

public final class LocalModule_ProvideConversationCacheFactory implements Factory<ConversationCache> {
  private final LocalModule module;

  public LocalModule_ProvideConversationCacheFactory(LocalModule module) {
    this.module = module;
  }

  @Override
  public ConversationCache get() {
    // No instance is kept here, so each get() calls the module method again.
    return provideConversationCache(module);
  }

  public static LocalModule_ProvideConversationCacheFactory create(LocalModule module) {
    return new LocalModule_ProvideConversationCacheFactory(module);
  }

  public static ConversationCache provideConversationCache(LocalModule instance) {
    return Preconditions.checkNotNull(instance.provideConversationCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
