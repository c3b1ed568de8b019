/*
 * Supplies the AbTestGroupsRepository binding by passing an AbTestGroupRepositoryImpl to
 * CoreRepositoryModule.provideAbTestGroupRepository. Each get() call pulls a value from the
 * implementation provider and sends it through the static helper, which rejects a null result. The
 * factory stores no result, so whether callers share one instance depends on the provider and on
 * any scoping around this factory.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.repository.AbTestGroupRepositoryImpl;
import landaZo.core.domain.repository.AbTestGroupsRepository;

public final class CoreRepositoryModule_ProvideAbTestGroupRepositoryFactory implements Factory<AbTestGroupsRepository> {
  private final CoreRepositoryModule module;

  private final Provider<AbTestGroupRepositoryImpl> abTestGroupsRepositoryImplProvider;

  public CoreRepositoryModule_ProvideAbTestGroupRepositoryFactory(CoreRepositoryModule module,
      Provider<AbTestGroupRepositoryImpl> abTestGroupsRepositoryImplProvider) {
    this.module = module;
    this.abTestGroupsRepositoryImplProvider = abTestGroupsRepositoryImplProvider;
  }

  @Override
  public AbTestGroupsRepository get() {
    // The implementation is resolved only here, on each call, not when the factory is constructed.
    return provideAbTestGroupRepository(module, abTestGroupsRepositoryImplProvider.get());
  }

  public static CoreRepositoryModule_ProvideAbTestGroupRepositoryFactory create(
      CoreRepositoryModule module,
      Provider<AbTestGroupRepositoryImpl> abTestGroupsRepositoryImplProvider) {
    return new CoreRepositoryModule_ProvideAbTestGroupRepositoryFactory(module, abTestGroupsRepositoryImplProvider);
  }

  public static AbTestGroupsRepository provideAbTestGroupRepository(CoreRepositoryModule instance,
      AbTestGroupRepositoryImpl abTestGroupsRepositoryImpl) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(instance.provideAbTestGroupRepository(abTestGroupsRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
