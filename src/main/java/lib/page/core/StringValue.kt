/*
 * String constant typed as the module's built-in string and printed inside double quotes.
 */
package lib.page.core

class StringValue(value: String) : ConstantValue<String>(value) {
    override fun getType(module: ModuleDescriptor): SimpleType = module.builtIns.stringType

    override fun toString(): String = "\"" + value + "\""
}
