/*
 * Dagger factory for ConversationRepositoryImpl, which needs only the remote conversation source.
 * get() resolves the source through its provider on each call and hands it to newInstance, which
 * calls the constructor. newInstance is public, so code that already holds the source can build
 * the repository directly.
 */
package landaZo.core.data.repository;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.conversation.ConversationRemoteDataSource;

public final class ConversationRepositoryImpl_Factory implements Factory<ConversationRepositoryImpl> {
  private final Provider<ConversationRemoteDataSource> conversationRemoteDataSourceProvider;

  public ConversationRepositoryImpl_Factory(Provider<ConversationRemoteDataSource> conversationRemoteDataSourceProvider) {
    this.conversationRemoteDataSourceProvider = conversationRemoteDataSourceProvider;
  }

  @Override
  public ConversationRepositoryImpl get() {
    // No instance is kept here, so each call creates a new repository.
    return newInstance(conversationRemoteDataSourceProvider.get());
  }

  public static ConversationRepositoryImpl_Factory create(Provider<ConversationRemoteDataSource> conversationRemoteDataSourceProvider) {
    return new ConversationRepositoryImpl_Factory(conversationRemoteDataSourceProvider);
  }

  public static ConversationRepositoryImpl newInstance(ConversationRemoteDataSource conversationRemoteDataSource) {
    return new ConversationRepositoryImpl(conversationRemoteDataSource);
  }
}
