package lib.page.core

/**
 * 오버레이뷰 데이터
 */
data class OverlayData(
        val itemId: Int,
        val content: String?,
        val itemVer: Int,
        val enable: Boolean,
        val img: String?,
        val button: String?
)
