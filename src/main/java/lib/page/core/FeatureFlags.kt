package lib.page.core

/**
 * Flags fixed in code; changing one needs a new build.
 */
object FeatureFlags {
    /** The word bubble of the beginner guide. */
    @JvmStatic fun isBubbleEnabled(): Boolean = true
}
