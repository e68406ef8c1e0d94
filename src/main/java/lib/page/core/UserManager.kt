package lib.page.core

/** The user and the list modes. */
object UserManager {
    /** The content-list mode that lists and cycles by category. */
    object CategoryMode {
        @JvmStatic fun getId(): Int = 1
    }

    /** The user of this device; bookmarks are kept per user. */
    object Current {
        /**
         * The id is fixed, so every install uses the same user id.
         */
        @JvmStatic fun getUserId(): String = "local"
    }
}
