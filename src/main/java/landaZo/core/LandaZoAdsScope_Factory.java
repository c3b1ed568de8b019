/*
 * Builds LandaZoAdsScope for Dagger. The factory holds one Provider per constructor dependency.
 * Each get() asks every provider for an instance and hands them all to newInstance, which calls
 * the constructor directly. The factory keeps no instance, so each get() constructs a new scope.
 * Whether the dependencies are shared depends on what the nine providers return. create() builds
 * the factory from those providers without resolving any of them.
 */
package landaZo.core;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.android.ads.AdProvider;
import landaZo.core.data.utils.ErrorEventCreator;
import landaZo.core.domain.repository.AdsRepository;
import landaZo.core.domain.usecase.GetConfigUseCase;
import landaZo.core.domain.usecase.GetUserUseCase;
import landaZo.core.domain.usecase.MarkAsShownInterstitialForConversation;
import landaZo.core.domain.usecase.SendErrorEventUseCase;
import landaZo.core.domain.usecase.SendEventUseCase;
import landaZo.core.utils.ResourceProvider;

/**
 * Argument order in the constructor, create and newInstance must match LandaZoAdsScope's
 * constructor. All nine dependency types differ, so a swapped argument fails to compile instead of
 * passing the wrong object.
 */
public final class LandaZoAdsScope_Factory implements Factory<LandaZoAdsScope> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until get() runs, and a
   * dependency that cannot be built fails there.
   */
  private final Provider<AdsRepository> adsRepositoryProvider;

  private final Provider<SendEventUseCase> sendEventUseCaseProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  private final Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;

  private final Provider<MarkAsShownInterstitialForConversation> markAsShownInterstitialForConversationProvider;

  private final Provider<ErrorEventCreator> errorEventCreatorProvider;

  private final Provider<AdProvider> adProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GetUserUseCase> userUseCaseProvider;

  public LandaZoAdsScope_Factory(Provider<AdsRepository> adsRepositoryProvider, Provider<SendEventUseCase> sendEventUseCaseProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider, Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider, Provider<MarkAsShownInterstitialForConversation> markAsShownInterstitialForConversationProvider, Provider<ErrorEventCreator> errorEventCreatorProvider, Provider<AdProvider> adProvider, Provider<ResourceProvider> resourceProvider, Provider<GetUserUseCase> userUseCaseProvider) {
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.sendEventUseCaseProvider = sendEventUseCaseProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.sendErrorEventUseCaseProvider = sendErrorEventUseCaseProvider;
    this.markAsShownInterstitialForConversationProvider = markAsShownInterstitialForConversationProvider;
    this.errorEventCreatorProvider = errorEventCreatorProvider;
    this.adProvider = adProvider;
    this.resourceProvider = resourceProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  /**
   * Resolves all nine providers in constructor order on every call; a provider that throws aborts
   * the build before the constructor runs.
   */
  @Override
  public LandaZoAdsScope get() {
    return newInstance(adsRepositoryProvider.get(), sendEventUseCaseProvider.get(), getConfigUseCaseProvider.get(), sendErrorEventUseCaseProvider.get(), markAsShownInterstitialForConversationProvider.get(), errorEventCreatorProvider.get(), adProvider.get(), resourceProvider.get(), userUseCaseProvider.get());
  }

  /**
   * Only wraps the providers; none of them is called here.
   */
  public static LandaZoAdsScope_Factory create(Provider<AdsRepository> adsRepositoryProvider, Provider<SendEventUseCase> sendEventUseCaseProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider, Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider, Provider<MarkAsShownInterstitialForConversation> markAsShownInterstitialForConversationProvider, Provider<ErrorEventCreator> errorEventCreatorProvider, Provider<AdProvider> adProvider, Provider<ResourceProvider> resourceProvider, Provider<GetUserUseCase> userUseCaseProvider) {
    return new LandaZoAdsScope_Factory(adsRepositoryProvider, sendEventUseCaseProvider, getConfigUseCaseProvider, sendErrorEventUseCaseProvider, markAsShownInterstitialForConversationProvider, errorEventCreatorProvider, adProvider, resourceProvider, userUseCaseProvider);
  }

  /**
   * Constructs the scope from instances the caller already holds, bypassing the providers
   * entirely.
   */
  public static LandaZoAdsScope newInstance(AdsRepository adsRepository, SendEventUseCase sendEventUseCase, GetConfigUseCase getConfigUseCase, SendErrorEventUseCase sendErrorEventUseCase, MarkAsShownInterstitialForConversation markAsShownInterstitialForConversation, ErrorEventCreator errorEventCreator, AdProvider adProvider, ResourceProvider resourceProvider, GetUserUseCase userUseCase) {
    return new LandaZoAdsScope(adsRepository, sendEventUseCase, getConfigUseCase, sendErrorEventUseCase, markAsShownInterstitialForConversation, errorEventCreator, adProvider, resourceProvider, userUseCase);
  }
}
