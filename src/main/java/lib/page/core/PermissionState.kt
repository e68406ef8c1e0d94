package lib.page.core

/** Permission state of the lock screen. */
object PermissionState {
    /** The permission the lock screen still lacks; DialogLockScreenPermission shows the one asked for. */
    enum class Status { OVERLAY, PHONE }
}
