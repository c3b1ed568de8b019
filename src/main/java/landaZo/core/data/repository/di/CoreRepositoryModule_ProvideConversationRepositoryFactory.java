/*
 * Delivers ConversationRepository by passing a ConversationRepositoryImpl to
 * CoreRepositoryModule.provideConversationRepository. The factory holds only the module and the
 * implementation provider. Each get() resolves the implementation and delegates to the static
 * helper, which null-checks the result. Whether one instance is shared depends on the provider and
 * on any scoping around this factory, not on this class.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.repository.ConversationRepositoryImpl;
import landaZo.core.domain.repository.ConversationRepository;

public final class CoreRepositoryModule_ProvideConversationRepositoryFactory implements Factory<ConversationRepository> {
  private final CoreRepositoryModule module;

  /**
   * Source of the implementation argument, consulted anew on every get() call.
   */
  private final Provider<ConversationRepositoryImpl> conversationRepositoryImplProvider;

  public CoreRepositoryModule_ProvideConversationRepositoryFactory(CoreRepositoryModule module,
      Provider<ConversationRepositoryImpl> conversationRepositoryImplProvider) {
    this.module = module;
    this.conversationRepositoryImplProvider = conversationRepositoryImplProvider;
  }

  @Override
  public ConversationRepository get() {
    // Resolving here, rather than in the constructor, defers building the conversation
    // implementation until the binding is first requested.
    return provideConversationRepository(module, conversationRepositoryImplProvider.get());
  }

  public static CoreRepositoryModule_ProvideConversationRepositoryFactory create(
      CoreRepositoryModule module,
      Provider<ConversationRepositoryImpl> conversationRepositoryImplProvider) {
    return new CoreRepositoryModule_ProvideConversationRepositoryFactory(module, conversationRepositoryImplProvider);
  }

  public static ConversationRepository provideConversationRepository(CoreRepositoryModule instance,
      ConversationRepositoryImpl conversationRepositoryImpl) {
    // A null return from the module triggers a NullPointerException instead of reaching callers.
    return Preconditions.checkNotNull(instance.provideConversationRepository(conversationRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
