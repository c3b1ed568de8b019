/*
 * Publishes the ad provider type for the current post and warning states derived from the loaded
 * config's mobile SDK flags, and saves the chosen A/B test group. Both public calls run their work
 * inside the base class's execute block. loadInitialState posts the provider type first and then
 * builds the warnings from whatever configLiveData holds at that moment.
 */
package landaZo.core.presentation.flow.settings

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import landaZo.core.R
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.appenum.AdProviderType
import landaZo.core.domain.model.AbTestData
import landaZo.core.domain.repository.AuthorizationRepository
import landaZo.core.domain.usecase.GetAdProviderTypeUseCase
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.UpdateAbTestGroupUseCase
import landaZo.core.presentation.base.BaseViewModel
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.coroutine.DispatchersProvider

internal class SettingsViewModel @Inject constructor(
    sharedPreferencesProvider: SharedPreferencesProvider,
    authorizationRepository: AuthorizationRepository,
    dispatchers: DispatchersProvider,
    private val resourceProvider: ResourceProvider,
    private val getConfigUseCase: GetConfigUseCase,
    private val getAdProviderTypeUseCase: GetAdProviderTypeUseCase,
    private val updateAbTestGroupUseCase: UpdateAbTestGroupUseCase
) : BaseViewModel(
    sharedPreferencesProvider,
    authorizationRepository,
    dispatchers,
    getConfigUseCase,
    resourceProvider
) {

    private val mutableTestGroupLiveData = MutableLiveData<AdProviderType>()
    val testGroupLiveData: LiveData<AdProviderType>
        get() = mutableTestGroupLiveData

    private val mutableGoogleAdsWarningLiveData = MutableLiveData<String>()
    val googleAdsWarningLiveData: LiveData<String>
        get() = mutableGoogleAdsWarningLiveData

    /**
     * Holds a View visibility constant, not a count, so the screen can apply it directly.
     */
    private val mutableWebAdsWarningLiveData = MutableLiveData<Int>()
    val webAdsWarningLiveData: LiveData<Int>
        get() = mutableWebAdsWarningLiveData

    fun loadInitialState() = execute {
        val providerType = getAdProviderTypeUseCase.execute(currentPostId)
        mutableTestGroupLiveData.postValue(providerType)
        // Reads configLiveData.value as it is right now; if config has not loaded yet, no Google
        // warning is posted and the web-ads warning is GONE.
        setupWarningsIfNeed()
    }

    fun saveTestGroupSettings(
        isAGroupChecked: Boolean,
        isBGroupChecked: Boolean,
        isCGroupChecked: Boolean
    ) = execute {
        val data = getTestGroupName(isAGroupChecked, isBGroupChecked, isCGroupChecked)
        updateAbTestGroupUseCase.execute(data)
    }

    private fun setupWarningsIfNeed() {
        // Builds the phrase passed to the string resource: both flags off gives "banner and
        // interstitial", only interstitial off gives "interstitial".
        var warning = ""
        val mobileSdk = configLiveData.value?.mobileSdk
        // Comparing with false means a missing config or a null flag is not treated as disabled.
        if (mobileSdk?.isPreConversationBannerEnabled == false) {
            warning = "banner"
        }
        if (mobileSdk?.isInterstitialEnabled == false) {
            warning += if (warning.isEmpty()) "interstitial"
            else " and interstitial"
        }
        // When nothing is disabled, no value is posted, so any earlier warning stays in the
        // LiveData.
        if (warning.isNotEmpty()) {
            mutableGoogleAdsWarningLiveData.postValue(
                resourceProvider.getString(
                    R.string.landazo_core_google_ads_warning, warning
                )
            )
        }
        mutableWebAdsWarningLiveData.postValue(
            if (mobileSdk?.isWebAdsEnabled != false) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
    }

    /**
     * The first checked box wins: A and C both checked gives "A", and none checked gives "D"; the
     * test name is fixed.
     */
    private fun getTestGroupName(
        isAGroupChecked: Boolean,
        isBGroupChecked: Boolean,
        isCGroupChecked: Boolean
    ) = AbTestData(
        testName = "55",
        group = when {
            isAGroupChecked -> "A"
            isBGroupChecked -> "B"
            isCGroupChecked -> "C"
            else -> "D"
        }
    )
}
