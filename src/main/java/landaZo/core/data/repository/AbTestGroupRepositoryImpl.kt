/*
 * Resolves A/B test group assignments for a post. It serves the locally stored groups unless the
 * stored groups or stored versions are empty, or the stored versions differ from the configured
 * set; in those cases it fetches from the remote source and saves the result. Both lookup methods
 * go through getAbTestGroups, and a mutex lets only one caller at a time run the read, compare,
 * fetch and save sequence. The lookups then either map one named test's group to an ad provider or
 * return the group string as it is.
 */
package landaZo.core.data.repository

import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.ads.AbTestGroupContract
import landaZo.core.domain.appenum.AdProviderType
import landaZo.core.domain.model.AbTestData
import landaZo.core.domain.model.AbTestVersionData
import landaZo.core.domain.repository.AbTestGroupsRepository

internal class AbTestGroupRepositoryImpl
    @Inject
    constructor(
        private val abTestGroupRemoteDataSourceImpl: AbTestGroupContract.Remote,
        private val abTestGroupLocalDataSource: AbTestGroupContract.Local,
    ) : AbTestGroupsRepository {
        private val mutex = Mutex()

        override suspend fun getAbTestGroups(
            postId: String,
            configAbTestVersions: Set<AbTestVersionData>,
        ): LandaZoResponse<List<AbTestData>> {
            // The lock is held across the remote call, so a second caller waits and then reads
            // whatever the first one saved instead of issuing its own request.
            mutex.withLock {
                val storedAbTestGroupData = abTestGroupLocalDataSource.getAbTestGroups()
                val storedAbTestVersionData = abTestGroupLocalDataSource.getAbTestVersions()

                return if (shouldUpdateAbTests(
                        storedAbTestGroups = storedAbTestGroupData,
                        storedAbTestVersionData = storedAbTestVersionData,
                        configAbTestVersions = configAbTestVersions,
                    )) {
                    Log.d("DEBUG", "Fetching new test info from server")
                    val remoteResponse = abTestGroupRemoteDataSourceImpl.getAbTestGroupData(postId)

                    when (remoteResponse) {
                        is LandaZoResponse.Success -> {
                            Log.d("DEBUG", "Got all new test data from server, saving it locally")
                            abTestGroupLocalDataSource.saveAbTestGroups(remoteResponse.data)
                            remoteResponse
                        }

                        is LandaZoResponse.Error -> {
                            // On failure, previously stored groups are returned as a success, so
                            // callers see Error only when nothing is stored locally.
                            if (storedAbTestGroupData.isNotEmpty()) {
                                LandaZoResponse.Success(storedAbTestGroupData)
                            } else {
                                remoteResponse
                            }
                        }
                    }
                } else {
                    LandaZoResponse.Success(storedAbTestGroupData)
                }
            }
        }

        override suspend fun getRelevantAbTestData(
            postId: String,
            isWebAdsEnabled: Boolean,
            configAbTestVersions: Set<AbTestVersionData>,
        ): AdProviderType {
            val response =
                getAbTestGroups(
                    postId = postId,
                    configAbTestVersions = configAbTestVersions,
                )

            return when (response) {
                is LandaZoResponse.Success -> {
                    val abTestGroupData = response.data.find { it.testName == CURRENT_AB_TEST_NAME }
                    // Example: group "B" with isWebAdsEnabled false gives GOOGLE_ADS. A missing
                    // test entry, or any other group string such as lowercase "a", gives NO_ADS.
                    when (abTestGroupData?.group) {
                        "A" -> AdProviderType.GOOGLE_ADS
                        "B" -> if (isWebAdsEnabled) AdProviderType.WEB_VIEW_ADS else AdProviderType.GOOGLE_ADS
                        "C" -> AdProviderType.PUBMATIC_ADS
                        else -> AdProviderType.NO_ADS
                    }
                }
                is LandaZoResponse.Error -> AdProviderType.NO_ADS
            }
        }

        override suspend fun getRelevantAdsWebViewData(
            postId: String,
            configAbTestVersions: Set<AbTestVersionData>,
        ): String? {
            val abTestGroupsResponse =
                getAbTestGroups(
                    postId = postId,
                    configAbTestVersions = configAbTestVersions,
                )
            return when (abTestGroupsResponse) {
                is LandaZoResponse.Success -> {
                    val abTestGroupData =
                        abTestGroupsResponse.data.find { it.testName == ADS_WEB_VIEW_AB_TEST_NAME }
                    // Returns null both on error and when no entry has this test name, so callers
                    // cannot tell those cases apart.
                    abTestGroupData?.group
                }
                is LandaZoResponse.Error -> null
            }
        }

        override suspend fun saveAbTestGroups(listAbTestGroups: List<AbTestData>) {
            abTestGroupLocalDataSource.saveAbTestGroups(listAbTestGroups)
        }

        override suspend fun updateAbTestGroup(testGroup: AbTestData) {
            abTestGroupLocalDataSource.updateAbTestGroups(testGroup)
        }

        // Stored versions are written only here. getAbTestGroups reads them but never saves them,
        // so shouldUpdateAbTests sees a new set only after this has been called.
        override suspend fun saveAbTestVersions(testVersions: Set<AbTestVersionData>) {
            Log.d("DEBUG", "Saving test versions: $testVersions")
            abTestGroupLocalDataSource.saveAbTestVersions(testVersions)
        }

        override fun clearTestGroups() {
            return abTestGroupLocalDataSource.clearTestGroups()
        }

        // Set equality ignores order but compares elements with their equals. Example: stored {v1}
        // against config {v1, v2} differs, so this returns true and a refetch follows.
        private fun shouldUpdateAbTests(
            storedAbTestGroups: List<AbTestData>,
            storedAbTestVersionData: Set<AbTestVersionData>,
            configAbTestVersions: Set<AbTestVersionData>,
        ): Boolean {
            val shouldUpdate =
                storedAbTestGroups.isEmpty() ||
                    storedAbTestVersionData.isEmpty() ||
                    configAbTestVersions != storedAbTestVersionData

            Log.d("DEBUG", "Should I refetch ab test configuration? - $shouldUpdate")
            return shouldUpdate
        }

        companion object {
            /**
             * Matched by exact string equality against each entry's testName, and the first match
             * wins.
             */
            private const val CURRENT_AB_TEST_NAME = "55"
            private const val ADS_WEB_VIEW_AB_TEST_NAME = "56"
        }
    }
