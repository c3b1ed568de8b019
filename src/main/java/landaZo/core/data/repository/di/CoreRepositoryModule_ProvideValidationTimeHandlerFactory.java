/*
 * Supplies ValidationTimeHandler straight from CoreRepositoryModule.provideValidationTimeHandler,
 * which takes no dependencies. Each get() call invokes that module method again, and the result is
 * null-checked.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import landaZo.core.data.repository.ValidationTimeHandler;

public final class CoreRepositoryModule_ProvideValidationTimeHandlerFactory implements Factory<ValidationTimeHandler> {
  private final CoreRepositoryModule module;

  public CoreRepositoryModule_ProvideValidationTimeHandlerFactory(CoreRepositoryModule module) {
    this.module = module;
  }

  @Override
  public ValidationTimeHandler get() {
    // Nothing is cached, so each call re-runs the module method.
    return provideValidationTimeHandler(module);
  }

  public static CoreRepositoryModule_ProvideValidationTimeHandlerFactory create(
      CoreRepositoryModule module) {
    return new CoreRepositoryModule_ProvideValidationTimeHandlerFactory(module);
  }

  public static ValidationTimeHandler provideValidationTimeHandler(CoreRepositoryModule instance) {
    // A null handler from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideValidationTimeHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
