/*
 * Converts server models for the ad config, its tags, the tag sizes and A/B test groups into
 * domain models, field by field. The config mapper hands each tag to AdTagMapper, which in turn
 * hands the size to AdTagSizeMapper.
 */
package landaZo.core.data.remote

import landaZo.core.data.remote.model.AbTestGroupsRemote
import landaZo.core.data.remote.model.AdConfigRemote
import landaZo.core.data.remote.model.AdTagRemote
import landaZo.core.data.remote.model.AdTagSizeRemote
import landaZo.core.domain.model.AbTestData
import landaZo.core.domain.model.AdConfig
import landaZo.core.domain.model.AdTag
import landaZo.core.domain.model.AdTagSize

/**
 * Maps AdService replies to domain models.
 */
internal object AdRemoteMapper {

    object AdConfigMapper {
        /**
         * Stamps the config with the time it was mapped, which is when the validity window of the
         * cached copy starts.
         */
        fun toDomain(adConfigRemote: AdConfigRemote): AdConfig {
            // A null tag list stays null here rather than becoming empty, unlike the groups in
            // AbDataMapper.
            return AdConfig(
                geo = adConfigRemote.geo,
                monetizationId = adConfigRemote.monetizationId,
                success = adConfigRemote.success,
                tags = adConfigRemote.tags?.map { AdTagMapper.toDomain(it) },
                lastRefreshedTime = System.currentTimeMillis()
            )
        }
    }

    object AdTagMapper {
        fun toDomain(adTagRemote: AdTagRemote): AdTag {
            // The size is mapped only when present, so a tag without one gets a null AdTagSize.
            return AdTag(
                code = adTagRemote.code,
                component = adTagRemote.component,
                id = adTagRemote.id,
                name = adTagRemote.name,
                server = adTagRemote.server,
                size = adTagRemote.size?.let { AdTagSizeMapper.toDomain(it) },
                type = adTagRemote.type
            )
        }
    }

    object AdTagSizeMapper {
        fun toDomain(adTagSizeRemote: AdTagSizeRemote): AdTagSize {
            // The arguments are positional, width then height: a remote size of width 320 and
            // height 50 becomes AdTagSize(320, 50).
            return AdTagSize(adTagSizeRemote.width, adTagSizeRemote.height)
        }
    }

    object AbDataMapper {
        /**
         * A reply without groups means the user is in no test.
         */
        fun toDomain(abTestGroupsRemote: AbTestGroupsRemote): List<AbTestData> {
            // Each group becomes one AbTestData holding its test name and group, in the order of
            // the reply.
            return abTestGroupsRemote.groups?.map { AbTestData(it.testName, it.group) } ?: listOf()
        }
    }
}
