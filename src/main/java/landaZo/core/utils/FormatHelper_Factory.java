/*
 * Supplies a new FormatHelper on every get through its no-argument constructor, holding no
 * providers and so needing no dependencies.
 */
package landaZo.core.utils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FormatHelper_Factory implements Factory<FormatHelper> {
  public FormatHelper_Factory() {
  }

  @Override
  public FormatHelper get() {
    return newInstance();
  }

  public static FormatHelper_Factory create() {
    return new FormatHelper_Factory();
  }

  public static FormatHelper newInstance() {
    return new FormatHelper();
  }
}
