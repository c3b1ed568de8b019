/*
 * Dagger members injector for BaseMvvmActivity subclasses. It keeps two providers, and when
 * injectMembers runs on an activity it pulls one value from each and writes it into the activity's
 * fields through the static helpers. The helpers can also be called alone to set a single field.
 * An activity must be injected before it first reads viewModelFactory, as CommentActivity does
 * before super.onCreate.
 */
package landaZo.core.presentation.base;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import landaZo.core.presentation.flow.ads.AdvertisementManager;

/**
 * Fills the two injected fields of a BaseMvvmActivity: the ViewModel factory and the advertisement
 * manager. The activity itself is created by Android, so it is injected rather than constructed.
 */
public final class BaseMvvmActivity_MembersInjector<VM extends BaseViewModel> implements MembersInjector<BaseMvvmActivity<VM>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AdvertisementManager> advertisementManagerProvider;

  public BaseMvvmActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdvertisementManager> advertisementManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
  }

  public static <VM extends BaseViewModel> MembersInjector<BaseMvvmActivity<VM>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdvertisementManager> advertisementManagerProvider) {
    return new BaseMvvmActivity_MembersInjector<VM>(viewModelFactoryProvider, advertisementManagerProvider);
  }

  @Override
  public void injectMembers(BaseMvvmActivity<VM> instance) {
    // Each call takes fresh values from both providers, so injecting the same activity twice
    // replaces both fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdvertisementManager(instance, advertisementManagerProvider.get());
  }

  public static <VM extends BaseViewModel> void injectViewModelFactory(BaseMvvmActivity<VM> instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain assignment with no check, so a null from the caller is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }

  public static <VM extends BaseViewModel> void injectAdvertisementManager(BaseMvvmActivity<VM> instance,
      AdvertisementManager advertisementManager) {
    instance.advertisementManager = advertisementManager;
  }
}
