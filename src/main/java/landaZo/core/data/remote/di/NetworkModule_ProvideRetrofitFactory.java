/*
 * Supplies a Retrofit instance by passing an OkHttpClient, a Gson converter factory and a
 * coroutine call adapter factory, each taken from its Provider, to NetworkModule.provideRetrofit.
 * get resolves the three providers in order and forwards them through the static provideRetrofit,
 * which throws if the module returns null. Which OkHttpClient arrives depends entirely on the
 * provider handed to the constructor or create.
 */
package landaZo.core.data.remote.di;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Resolved again on every get call; this class does not check that it yields the same client
   * each time.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.coroutineCallAdapterFactoryProvider = coroutineCallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the client is obtained before the converter
    // factory and the call adapter factory.
    return provideRetrofit(
        module,
        okHttpClientProvider.get(),
        gsonConverterFactoryProvider.get(),
        coroutineCallAdapterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider) {
    return new NetworkModule_ProvideRetrofitFactory(
        module, okHttpClientProvider, gsonConverterFactoryProvider, coroutineCallAdapterFactoryProvider);
  }

  public static Retrofit provideRetrofit(
      NetworkModule instance,
      OkHttpClient okHttpClient,
      GsonConverterFactory gsonConverterFactory,
      CoroutineCallAdapterFactory coroutineCallAdapterFactory) {
    // Throws a NullPointerException with this message when the module hands back null.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(okHttpClient, gsonConverterFactory, coroutineCallAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
