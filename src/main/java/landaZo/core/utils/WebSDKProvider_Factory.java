/*
 * Gives Dagger WebSDKProvider objects with no dependencies: get() and newInstance() each build a
 * new one, and create() returns a new factory.
 */
package landaZo.core.utils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WebSDKProvider_Factory implements Factory<WebSDKProvider> {
  public WebSDKProvider_Factory() {
  }

  @Override
  public WebSDKProvider get() {
    return newInstance();
  }

  public static WebSDKProvider_Factory create() {
    return new WebSDKProvider_Factory();
  }

  public static WebSDKProvider newInstance() {
    return new WebSDKProvider();
  }
}
