package lib.page.core

sealed class Signature {
    abstract fun describe(): String
    abstract fun getDesc(): String
    abstract fun getName(): String

    class MethodSignature(
        private val name: String,
        private val desc: String
    ) : Signature() {
        override fun describe(): String {
            return getName() + getDesc()
        }

        override fun getDesc(): String {
            return desc
        }

        override fun getName(): String {
            return name
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MethodSignature) return false

            if (getName() != other.getName()) return false
            if (getDesc() != other.getDesc()) return false

            return true
        }

        override fun hashCode(): Int {
            return getName().hashCode()*31 + getDesc().hashCode()
        }
    }

    class FieldSignature(
        private val name: String,
        private val desc: String
    ): Signature() {
        override fun describe(): String {
            return getName() + ":" + getDesc()
        }

        override fun getDesc(): String {
            return desc
        }

        override fun getName(): String {
            return name
        }

        /**
         * Returns the same value as getName.
         */
        fun getRawName(): String {
            return getName()
        }

        fun getRawDesc(): String {
            return getDesc()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FieldSignature) return false

            if (getName() != other.getName()) return false
            if (getDesc() != other.getDesc()) return false

            return true
        }

        override fun hashCode(): Int {
            return getName().hashCode() * 31 + getDesc().hashCode()
        }
    }

    final override fun toString(): String {
        return describe()
    }
}
