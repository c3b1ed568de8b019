/*
 * Supplies a CoroutineCallAdapterFactory by calling
 * NetworkModule.provideCoroutineCallAdapterFactory, which takes no dependencies, and rejecting a
 * null result.
 */
package landaZo.core.data.remote.di;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideCoroutineCallAdapterFactoryFactory implements Factory<CoroutineCallAdapterFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvideCoroutineCallAdapterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CoroutineCallAdapterFactory get() {
    // The module is called on every get(); this factory keeps no cached adapter factory.
    return provideCoroutineCallAdapterFactory(module);
  }

  public static NetworkModule_ProvideCoroutineCallAdapterFactoryFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideCoroutineCallAdapterFactoryFactory(module);
  }

  public static CoroutineCallAdapterFactory provideCoroutineCallAdapterFactory(
      NetworkModule instance) {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCoroutineCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
