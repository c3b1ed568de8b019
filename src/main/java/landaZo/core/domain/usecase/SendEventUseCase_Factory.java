/*
 * Supplies SendEventUseCase objects to Dagger from seven providers: analytics and user
 * repositories, a ReadingEventHelper, a GetAbTestGroupUseCase, an AdProvider, a GetConfigUseCase
 * and a TrackEventDelegateUseCase. The constructor stores the providers without calling them.
 * get() resolves each one in that order and passes the seven results by position to newInstance,
 * which calls the SendEventUseCase constructor. Each get() builds a new use case, and all seven
 * dependencies are requested at that moment.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.android.ads.AdProvider;
import landaZo.core.domain.repository.AnalyticsRepository;
import landaZo.core.domain.repository.UserRepository;
import landaZo.core.utils.ReadingEventHelper;

public final class SendEventUseCase_Factory implements Factory<SendEventUseCase> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ReadingEventHelper> readingEventHelperProvider;

  private final Provider<GetAbTestGroupUseCase> getAbTestGroupUseCaseProvider;

  /**
   * Named without the Provider suffix the other fields carry, but like them it holds a Provider,
   * here one of AdProvider.
   */
  private final Provider<AdProvider> adProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  private final Provider<TrackEventDelegateUseCase> trackEventDelegateUseCaseProvider;

  public SendEventUseCase_Factory(Provider<AnalyticsRepository> analyticsRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<ReadingEventHelper> readingEventHelperProvider, Provider<GetAbTestGroupUseCase> getAbTestGroupUseCaseProvider, Provider<AdProvider> adProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider, Provider<TrackEventDelegateUseCase> trackEventDelegateUseCaseProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.readingEventHelperProvider = readingEventHelperProvider;
    this.getAbTestGroupUseCaseProvider = getAbTestGroupUseCaseProvider;
    this.adProvider = adProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.trackEventDelegateUseCaseProvider = trackEventDelegateUseCaseProvider;
  }

  @Override
  public SendEventUseCase get() {
    // The argument order here must match newInstance and the SendEventUseCase constructor; the
    // seven types differ, so a swap fails to compile rather than passing a wrong object.
    return newInstance(analyticsRepositoryProvider.get(), userRepositoryProvider.get(), readingEventHelperProvider.get(), getAbTestGroupUseCaseProvider.get(), adProvider.get(), getConfigUseCaseProvider.get(), trackEventDelegateUseCaseProvider.get());
  }

  public static SendEventUseCase_Factory create(Provider<AnalyticsRepository> analyticsRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<ReadingEventHelper> readingEventHelperProvider, Provider<GetAbTestGroupUseCase> getAbTestGroupUseCaseProvider, Provider<AdProvider> adProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider, Provider<TrackEventDelegateUseCase> trackEventDelegateUseCaseProvider) {
    return new SendEventUseCase_Factory(analyticsRepositoryProvider, userRepositoryProvider, readingEventHelperProvider, getAbTestGroupUseCaseProvider, adProvider, getConfigUseCaseProvider, trackEventDelegateUseCaseProvider);
  }

  /**
   * Lets a caller with all seven dependencies in hand build the use case without providers.
   */
  public static SendEventUseCase newInstance(AnalyticsRepository analyticsRepository, UserRepository userRepository, ReadingEventHelper readingEventHelper, GetAbTestGroupUseCase getAbTestGroupUseCase, AdProvider adProvider, GetConfigUseCase getConfigUseCase, TrackEventDelegateUseCase trackEventDelegateUseCase) {
    return new SendEventUseCase(analyticsRepository, userRepository, readingEventHelper, getAbTestGroupUseCase, adProvider, getConfigUseCase, trackEventDelegateUseCase);
  }
}
