/*
 * Checks the ad mappers and the login network deserializer. AB groups map one to one, and null
 * groups give an empty list. A freshly mapped ad config must count as valid to a new
 * ValidationTimeHandler. A Gson with LandaZoConnectDeserializer registered reads networks given
 * either as names or as objects.
 */
package landaZo.core.data.remote

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import landaZo.core.data.remote.model.AbTestGroupsRemote
import landaZo.core.data.remote.model.AdConfigRemote
import landaZo.core.data.repository.ValidationTimeHandler
import landaZo.core.domain.model.AbTestData
import landaZo.core.domain.model.LandaZoConnect
import landaZo.core.domain.model.LandaZoConnectType
import landaZo.core.utils.LandaZoConnectDeserializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdRemoteMapperTest {

    @Test
    fun mapsAdRepliesAndStampsTheConfigAsFresh() {
        assertEquals(listOf<AbTestData>(), AdRemoteMapper.AbDataMapper.toDomain(AbTestGroupsRemote(null)))
        val groups = AbTestGroupsRemote(listOf(AbTestGroupsRemote.AbTestGroupRemote("56", "B")))
        assertEquals(listOf(AbTestData("56", "B")), AdRemoteMapper.AbDataMapper.toDomain(groups))

        val config = AdRemoteMapper.AdConfigMapper.toDomain(AdConfigRemote("IL", "m1", true, null))
        // The mapped config's lastRefreshedTime must already fall inside the validity window.
        assertTrue(ValidationTimeHandler().isDataValid(config.lastRefreshedTime))
    }

    @Test
    fun readsLoginNetworksAsServerNamesOrAsStoredObjects() {
        val gson = GsonBuilder()
            .registerTypeAdapter(LandaZoConnect::class.java, LandaZoConnectDeserializer())
            .create()
        // The element type is nullable, so entries the deserializer returns null for stay in the
        // list as null.
        val type = object : TypeToken<List<LandaZoConnect?>>() {}.type
        val networks: List<LandaZoConnect?> =
            gson.fromJson("""["facebook", {"type": "GOOGLE"}, "email"]""", type)
        assertEquals(
            listOf(LandaZoConnectType.FACEBOOK, LandaZoConnectType.GOOGLE, null),
            networks.map { it?.type }
        )
    }
}
