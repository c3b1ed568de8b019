/*
 * Provides ConversationRemoteDataSource for Dagger: the stored provider yields a
 * ConversationRemoteDataSourceImpl, CoreRemoteModule maps it to the interface, and Preconditions
 * rejects a null result. Construction only records the module and provider, so all resolution
 * happens inside get() and the static provide method it calls.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.remote.datasource.ConversationRemoteDataSourceImpl;
import landaZo.core.data.source.conversation.ConversationRemoteDataSource;

public final class CoreRemoteModule_ProvideConversationRemoteDataSourceFactory implements Factory<ConversationRemoteDataSource> {
  private final CoreRemoteModule module;

  private final Provider<ConversationRemoteDataSourceImpl> conversationRemoteDataSourceImplProvider;

  public CoreRemoteModule_ProvideConversationRemoteDataSourceFactory(CoreRemoteModule module,
      Provider<ConversationRemoteDataSourceImpl> conversationRemoteDataSourceImplProvider) {
    this.module = module;
    this.conversationRemoteDataSourceImplProvider = conversationRemoteDataSourceImplProvider;
  }

  @Override
  public ConversationRemoteDataSource get() {
    // A new provider lookup happens on every call; the factory holds no reference to earlier
    // results.
    return provideConversationRemoteDataSource(module, conversationRemoteDataSourceImplProvider.get());
  }

  public static CoreRemoteModule_ProvideConversationRemoteDataSourceFactory create(
      CoreRemoteModule module,
      Provider<ConversationRemoteDataSourceImpl> conversationRemoteDataSourceImplProvider) {
    return new CoreRemoteModule_ProvideConversationRemoteDataSourceFactory(module, conversationRemoteDataSourceImplProvider);
  }

  public static ConversationRemoteDataSource provideConversationRemoteDataSource(
      CoreRemoteModule instance,
      ConversationRemoteDataSourceImpl conversationRemoteDataSourceImpl) {
    // A NullPointerException raised here comes from the module returning null, not from the
    // incoming implementation argument, which is passed on unchecked.
    return Preconditions.checkNotNull(instance.provideConversationRemoteDataSource(conversationRemoteDataSourceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
