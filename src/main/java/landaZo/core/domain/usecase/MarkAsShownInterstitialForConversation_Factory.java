/*
 * Supplies MarkAsShownInterstitialForConversation objects to Dagger from an AdsRepository
 * provider. Each get() builds a new object around the repository the provider returns; that
 * object's execute(postId) only forwards the post id to the repository's
 * saveConversationForShownInterstitial.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.AdsRepository;

public final class MarkAsShownInterstitialForConversation_Factory implements Factory<MarkAsShownInterstitialForConversation> {
  private final Provider<AdsRepository> adsRepositoryProvider;

  public MarkAsShownInterstitialForConversation_Factory(Provider<AdsRepository> adsRepositoryProvider) {
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  @Override
  public MarkAsShownInterstitialForConversation get() {
    return newInstance(adsRepositoryProvider.get());
  }

  public static MarkAsShownInterstitialForConversation_Factory create(Provider<AdsRepository> adsRepositoryProvider) {
    return new MarkAsShownInterstitialForConversation_Factory(adsRepositoryProvider);
  }

  /**
   * Lets callers that already hold an AdsRepository build the use case without going through a
   * provider.
   */
  public static MarkAsShownInterstitialForConversation newInstance(AdsRepository adsRepository) {
    return new MarkAsShownInterstitialForConversation(adsRepository);
  }
}
