/*
 * Holds an A/B test's name and group; either may be null.
 */
package landaZo.core.domain.model

data class AbTestData(val testName: String?, val group: String?)
