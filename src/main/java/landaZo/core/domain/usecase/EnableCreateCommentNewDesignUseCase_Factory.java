/*
 * Hands EnableCreateCommentNewDesignUseCase to Dagger from a provider of the SDK manager. get
 * builds a new use case each time, while create and newInstance let callers wire in a provider or
 * pass a manager directly.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.LandaZoSdkManager;

public final class EnableCreateCommentNewDesignUseCase_Factory implements Factory<EnableCreateCommentNewDesignUseCase> {
  private final Provider<LandaZoSdkManager> sdkManagerProvider;

  public EnableCreateCommentNewDesignUseCase_Factory(Provider<LandaZoSdkManager> sdkManagerProvider) {
    this.sdkManagerProvider = sdkManagerProvider;
  }

  @Override
  public EnableCreateCommentNewDesignUseCase get() {
    // The manager is fetched from the provider on every call and not cached here.
    return newInstance(sdkManagerProvider.get());
  }

  public static EnableCreateCommentNewDesignUseCase_Factory create(Provider<LandaZoSdkManager> sdkManagerProvider) {
    return new EnableCreateCommentNewDesignUseCase_Factory(sdkManagerProvider);
  }

  public static EnableCreateCommentNewDesignUseCase newInstance(LandaZoSdkManager sdkManager) {
    return new EnableCreateCommentNewDesignUseCase(sdkManager);
  }
}
