/*
 * Keeps A/B test groups and test versions in memory and mirrors each saved list into shared
 * preferences as Gson JSON. Reads use the in-memory copy when it is non-empty and otherwise parse
 * the stored JSON. Saves replace the in-memory collection and write preferences, while
 * updateAbTestGroups changes memory only.
 */
package landaZo.core.data.cache.datasource

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

import landaZo.core.data.source.ads.AbTestGroupContract
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.model.AbTestData
import landaZo.core.domain.model.AbTestVersionData

internal class AbTestGroupLocalDataSourceImpl @Inject constructor(
    private val sharedPreferencesProvider: SharedPreferencesProvider
) : AbTestGroupContract.Local {

    /**
     * An empty collection here means nothing is loaded yet. The list is cleared and refilled
     * rather than reassigned, so the instance is never replaced.
     */
    private var abTestGroupsData = mutableListOf<AbTestData>()
    private var abTestVersions = mutableSetOf<AbTestVersionData>()

    override suspend fun getAbTestGroups(): List<AbTestData> {
        // Parsing from preferences does not fill the memory list. Until a save or update fills it,
        // each call parses the stored JSON again, including when the saved list is empty.
        return if (abTestGroupsData.isEmpty()) {
            abTestGroupsFromJson(sharedPreferencesProvider.getAbTestGroups())
        } else {
            abTestGroupsData
        }
    }

    override suspend fun saveAbTestGroups(abTestGroups: List<AbTestData>) {
        abTestGroupsData.clear()
        abTestGroupsData.addAll(abTestGroups)
        val json = abTestGroupsToJson(abTestGroups)
        sharedPreferencesProvider.saveAbTestGroups(json)
    }

    /**
     * Replaces any group with the same testName, but only in memory; preferences keep the last
     * saved list until saveAbTestGroups runs. Groups held only in preferences are first read into
     * memory, so they stay readable.
     */
    override suspend fun updateAbTestGroups(abTestData: AbTestData) {
        if (abTestGroupsData.isEmpty()) {
            // Loads the stored groups first so that the removeAll and add below work on the full
            // list rather than on an empty one.
            abTestGroupsData.addAll(getAbTestGroups())
        }
        abTestGroupsData.removeAll { it.testName == abTestData.testName }
        abTestGroupsData.add(abTestData)
    }

    override suspend fun getAbTestVersions(): Set<AbTestVersionData> {
        return if (abTestVersions.isEmpty()) {
            abTestVersionsFromJson(sharedPreferencesProvider.getAbTestVersions())
        } else {
            abTestVersions
        }
    }

    override suspend fun saveAbTestVersions(newAbTestVersions: Set<AbTestVersionData>) {
        abTestVersions.clear()
        abTestVersions.addAll(newAbTestVersions)
        val json = abTestVersionsToJson(newAbTestVersions)
        sharedPreferencesProvider.saveAbTestVersions(json)
    }

    /**
     * Only the groups are cleared, in memory and in preferences. Test versions stay as they were.
     */
    override fun clearTestGroups() {
        abTestGroupsData.clear()
        sharedPreferencesProvider.removeAbTestGroups()
    }

    private fun abTestGroupsToJson(abTestGroups: List<AbTestData>): String {
        val gson = Gson()
        return gson.toJson(abTestGroups)
    }

    private fun abTestVersionsToJson(abTestVersions: Set<AbTestVersionData>): String {
        val gson = Gson()
        return gson.toJson(abTestVersions)
    }

    /**
     * A missing preference (null) yields an empty list, so callers never need to handle null for
     * an absent value.
     */
    private fun abTestGroupsFromJson(value: String?): List<AbTestData> {
        return if (value == null) {
            mutableListOf()
        } else {
            val gson = Gson()
            // The TypeToken keeps the generic element type that erasure would otherwise lose, so
            // Gson builds AbTestData objects rather than maps.
            val type = object : TypeToken<List<AbTestData>>() {}.type
            gson.fromJson(value, type)
        }
    }

    private fun abTestVersionsFromJson(value: String?): Set<AbTestVersionData> {
        return if (value == null) {
            mutableSetOf()
        } else {
            val gson = Gson()
            val type = object : TypeToken<Set<AbTestVersionData>>() {}.type
            gson.fromJson(value, type)
        }
    }
}
