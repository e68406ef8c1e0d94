/*
 * Wraps a byte constant, typed as the module's built-in byte and printed like 5.toByte().
 */
package lib.page.core

class ByteConstant(b: Byte): IntegerConstant<Byte>(b) {
    override fun getType(module: ModuleDescriptor): SimpleType {
        return module.builtIns.byteType
    }

    override fun toString(): String {
        return "${value.toInt()}.toByte()"
    }
}
