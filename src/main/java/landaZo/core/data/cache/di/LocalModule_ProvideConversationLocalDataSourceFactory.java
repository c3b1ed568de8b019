/*
 * Provides a CommentLocalDataSource built from a ConversationCache. get() asks its provider for
 * the cache, passes it to LocalModule.provideConversationLocalDataSource, and returns the result
 * as CommentLocalDataSource. The static helper rejects a null return.
 */
package landaZo.core.data.cache.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.cache.service.ConversationCache;
import landaZo.core.data.source.comment.CommentLocalDataSource;

public final class LocalModule_ProvideConversationLocalDataSourceFactory implements Factory<CommentLocalDataSource> {
  private final LocalModule module;

  /**
   * Supplies the ConversationCache the data source is built on. It is the same type that
   * LocalModule_ProvideConversationCacheFactory produces.
   */
  private final Provider<ConversationCache> conversationCacheProvider;

  public LocalModule_ProvideConversationLocalDataSourceFactory(LocalModule module,
      Provider<ConversationCache> conversationCacheProvider) {
    this.module = module;
    this.conversationCacheProvider = conversationCacheProvider;
  }

  @Override
  public CommentLocalDataSource get() {
    // The cache is resolved on every call. Whether calls share one cache depends on the provider
    // and on the module, not on this factory.
    return provideConversationLocalDataSource(module, conversationCacheProvider.get());
  }

  public static LocalModule_ProvideConversationLocalDataSourceFactory create(LocalModule module,
      Provider<ConversationCache> conversationCacheProvider) {
    return new LocalModule_ProvideConversationLocalDataSourceFactory(module, conversationCacheProvider);
  }

  public static CommentLocalDataSource provideConversationLocalDataSource(LocalModule instance,
      ConversationCache conversationCache) {
    // A null result throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(instance.provideConversationLocalDataSource(conversationCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
