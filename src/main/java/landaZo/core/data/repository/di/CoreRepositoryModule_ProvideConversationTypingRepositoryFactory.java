/*
 * Builds ConversationTypingRepository by handing a ConversationTypingLocalDataSource, rather than
 * a repository implementation, to CoreRepositoryModule.provideConversationTypingRepository. get()
 * pulls the data source from its provider and passes it with the module to the static helper,
 * which null-checks the repository the module returns.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.source.conversation.ConversationTypingLocalDataSource;
import landaZo.core.domain.repository.ConversationTypingRepository;

public final class CoreRepositoryModule_ProvideConversationTypingRepositoryFactory implements Factory<ConversationTypingRepository> {
  private final CoreRepositoryModule module;

  /**
   * Yields the local data source that the module method takes as its only argument.
   */
  private final Provider<ConversationTypingLocalDataSource> dataSourceProvider;

  public CoreRepositoryModule_ProvideConversationTypingRepositoryFactory(
      CoreRepositoryModule module,
      Provider<ConversationTypingLocalDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ConversationTypingRepository get() {
    // The data source is fetched on every call. Whether each repository gets a distinct data
    // source depends on this provider.
    return provideConversationTypingRepository(module, dataSourceProvider.get());
  }

  public static CoreRepositoryModule_ProvideConversationTypingRepositoryFactory create(
      CoreRepositoryModule module,
      Provider<ConversationTypingLocalDataSource> dataSourceProvider) {
    // Same as the constructor. Neither argument is validated at this point.
    return new CoreRepositoryModule_ProvideConversationTypingRepositoryFactory(module, dataSourceProvider);
  }

  public static ConversationTypingRepository provideConversationTypingRepository(
      CoreRepositoryModule instance, ConversationTypingLocalDataSource dataSource) {
    // Throws a NullPointerException with this message if the module produces null from the data
    // source.
    return Preconditions.checkNotNull(instance.provideConversationTypingRepository(dataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
