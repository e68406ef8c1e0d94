package lib.page.core

/**
 * Converts a value type to and from text and sources for display.
 */
interface ValueConverter<T> {
    /**
     * 텍스트로 들어왔을 때,
     */
    fun parse(text: String): T

    /**
     * 정규화
     */
    fun normalize(o: T): T

    fun fromSource(source: Source): T

    /**
     * 표시는 뭘로 할 것인지 결정한다.
     */
    fun format(o: T): String

    /**
     * destination을 문자열에서 찾는다.
     */
    fun lookup(text: String): T

    /**
     * Value used when nothing can be parsed or looked up.
     */
    fun empty(): T
}
