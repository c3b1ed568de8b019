/*
 * Supplies a ConversationTypingLocalDataSource from
 * LocalModule.provideConversationTypingLocalDataSource. That module method takes no inputs. The
 * result is checked for null before it is returned.
 */
package landaZo.core.data.cache.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import landaZo.core.data.source.conversation.ConversationTypingLocalDataSource;

public final class LocalModule_ProvideConversationTypingLocalDataSourceFactory implements Factory<ConversationTypingLocalDataSource> {
  private final LocalModule module;

  public LocalModule_ProvideConversationTypingLocalDataSourceFactory(LocalModule module) {
    this.module = module;
  }

  @Override
  public ConversationTypingLocalDataSource get() {
    // With no other dependencies, get() is only a null-checked call into the module, and it runs
    // again on each call.
    return provideConversationTypingLocalDataSource(module);
  }

  public static LocalModule_ProvideConversationTypingLocalDataSourceFactory create(
      LocalModule module) {
    return new LocalModule_ProvideConversationTypingLocalDataSourceFactory(module);
  }

  public static ConversationTypingLocalDataSource provideConversationTypingLocalDataSource(
      LocalModule instance) {
    return Preconditions.checkNotNull(instance.provideConversationTypingLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
