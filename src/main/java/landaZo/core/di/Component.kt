package landaZo.core.di

/**
 * Supertype of the SDK's Dagger components.
 */
interface Component
