/*
 * Supplies ShouldShowInterstitialUseCase objects to Dagger from three providers: a config use
 * case, a user repository and an ads repository. The constructor stores them; get() resolves them
 * in that order and passes them by position to newInstance, which calls the use case constructor
 * and makes a new object per call. The ads repository is the same type that
 * MarkAsShownInterstitialForConversation writes shown conversations to through
 * saveConversationForShownInterstitial.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.AdsRepository;
import landaZo.core.domain.repository.UserRepository;

public final class ShouldShowInterstitialUseCase_Factory implements Factory<ShouldShowInterstitialUseCase> {
  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  public ShouldShowInterstitialUseCase_Factory(Provider<GetConfigUseCase> getConfigUseCaseProvider, Provider<UserRepository> userRepositoryProvider, Provider<AdsRepository> adsRepositoryProvider) {
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  @Override
  public ShouldShowInterstitialUseCase get() {
    // All three providers are called here, so none of the dependencies is created before a use
    // case is requested.
    return newInstance(getConfigUseCaseProvider.get(), userRepositoryProvider.get(), adsRepositoryProvider.get());
  }

  public static ShouldShowInterstitialUseCase_Factory create(Provider<GetConfigUseCase> getConfigUseCaseProvider, Provider<UserRepository> userRepositoryProvider, Provider<AdsRepository> adsRepositoryProvider) {
    return new ShouldShowInterstitialUseCase_Factory(getConfigUseCaseProvider, userRepositoryProvider, adsRepositoryProvider);
  }

  public static ShouldShowInterstitialUseCase newInstance(GetConfigUseCase getConfigUseCase, UserRepository userRepository, AdsRepository adsRepository) {
    return new ShouldShowInterstitialUseCase(getConfigUseCase, userRepository, adsRepository);
  }
}
