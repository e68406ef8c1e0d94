package lib.wordbit.userdelivery

/** Settings of the my-memo delivery; only its switch's preference key is used. */
object MyMemoDeliverySettingActivity {
    /** Key of the "my-memo delivery enabled" flag (default on). */
    fun getEnabledPrefKey(): String = "my_memo_delivery_enabled"
}
