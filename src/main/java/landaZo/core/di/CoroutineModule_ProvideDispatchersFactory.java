/*
 * Wraps CoroutineModule.provideDispatchers in a Dagger Factory so the graph can obtain a
 * DispatchersProvider. get() delegates to the static provideDispatchers, which asks the module
 * again on every call and rejects a null result instead of passing it on.
 */
package landaZo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import landaZo.core.utils.coroutine.DispatchersProvider;

public final class CoroutineModule_ProvideDispatchersFactory implements Factory<DispatchersProvider> {
  private final CoroutineModule module;

  public CoroutineModule_ProvideDispatchersFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public DispatchersProvider get() {
    return provideDispatchers(module);
  }

  public static CoroutineModule_ProvideDispatchersFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvideDispatchersFactory(module);
  }

  /**
   * Static so a caller that already holds a module can get the provision without building a
   * factory. A null from the module fails here with a NullPointerException carrying the message
   * below, before it can reach any consumer.
   */
  public static DispatchersProvider provideDispatchers(CoroutineModule instance) {
    return Preconditions.checkNotNull(instance.provideDispatchers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
