/*
 * Supplies the NetworkErrorHandler made by NetworkModule.provideNetworkErrorHandler, which takes
 * no arguments, so the stored module is the only state.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import landaZo.core.data.remote.NetworkErrorHandler;

public final class NetworkModule_ProvideNetworkErrorHandlerFactory implements Factory<NetworkErrorHandler> {
  private final NetworkModule module;

  public NetworkModule_ProvideNetworkErrorHandlerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public NetworkErrorHandler get() {
    return provideNetworkErrorHandler(module);
  }

  public static NetworkModule_ProvideNetworkErrorHandlerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideNetworkErrorHandlerFactory(module);
  }

  public static NetworkErrorHandler provideNetworkErrorHandler(NetworkModule instance) {
    // A null return from the module fails here with a NullPointerException and this message; each
    // get call invokes the module anew.
    return Preconditions.checkNotNull(instance.provideNetworkErrorHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
