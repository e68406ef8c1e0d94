package lib.page.core

/**
 * 이 추상 클래스는 [java.util.AbstractSet] 클래스를 확장하여 크기를 계산하는 메서드를 제공합니다.
 */
 abstract class SizedSet<E>() : java.util.AbstractSet<E>() {
    /**
     * Every read of size calls count() again; the result is never cached.
     */
    final override val size: Int
        get() = this.count()

 abstract fun count(): Int
}
