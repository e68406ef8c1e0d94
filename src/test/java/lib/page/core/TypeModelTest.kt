package lib.page.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class TypeModelTest {
    /**
     * Minimal constructor where only the declaration and the parameters differ between tests;
     * substitute returns the constructor itself.
     */
    private class Ctor(val classifier: ClassifierDescriptor? = null, val params: List<TypeParameterDescriptor> = emptyList()) : TypeConstructor {
        override fun substitute(substitution: TypeSubstitution) = this
        override fun getDeclarationDescriptor() = classifier
        override fun getTypeParameters() = emptyList<TypeDescriptor>()
        override fun isSuspend() = false
        override fun getParameters() = params
        override fun getVisibility() = Visibility.PUBLIC
    }

    /**
     * Ctor(this) makes the parameter the declaration of its own constructor.
     */
    private class Param(override val index: Int) : TypeParameterDescriptor {
        override val typeConstructor: TypeConstructor = Ctor(this)
    }

    private class Alias(params: List<TypeParameterDescriptor> = emptyList()) : TypeAliasDescriptor {
        override val typeConstructor: TypeConstructor = Ctor(params = params)
    }

    private open class Type(override val constructor: TypeConstructor = Ctor()) : TypeDescriptor, SimpleType

    private class Arg : TypeProjection

    private class Declared(v: Visibility) : DeclarationDescriptorWithVisibility {
        override val visibility = v
    }

    @Test
    fun stringAndByteConstantsRenderAndTypeThemselves() {
        val module = ModuleDescriptor(BuiltIns(Type(), Type()))
        assertEquals("\"hi\"", StringValue("hi").toString())
        assertEquals("-1.toByte()", ByteConstant(-1).toString())
        assertSame(module.builtIns.stringType, StringValue("hi").getType(module))
        assertSame(module.builtIns.byteType, ByteConstant(5).getType(module))
    }

    @Test
    fun primitiveClassIds() {
        assertEquals(
            listOf("Char", "Byte", "Short", "Int", "Float", "Long", "Double", "String", "Boolean", "Enum").map { "kotlin/$it" },
            PrimitiveTypeNames.allClassIds().map { it.toString() })
        assertTrue(ClassId.topLevel(FqName("kotlin.Int")) in PrimitiveTypeNames.allClassIds())
    }

    @Test
    fun mostVisibleKeepsTheEarlierOnTies() {
        val private = Declared(Visibility.PRIVATE)
        val public = Declared(Visibility.PUBLIC)
        val internal = Declared(Visibility.INTERNAL)
        val protected = Declared(Visibility.PROTECTED)
        // On a tie the earlier declaration wins; a stronger visibility later in the list still
        // replaces it.
        assertSame(public, mostVisible(listOf(private, public)))
        assertSame(public, mostVisible(listOf(protected, public, internal)))
        assertSame(internal, mostVisible(listOf(internal, protected)))
        val other = Declared(Visibility.PUBLIC)
        // Two PUBLIC declarations tie, and the first one is kept.
        assertSame(public, mostVisible(listOf(public, other)))
    }

    @Test
    fun packageFragmentFindsDeclaredClassName() {
        fun fragment(scope: PackageMemberScope) = object : PackageFragmentBase(FqName("p"), object : StorageManager {}, ModuleDescriptor(BuiltIns(Type(), Type()))) {
            override val memberScope = scope
            override fun recordLookup(components: PackageComponents) {}
        }
        val declared = fragment(object : DeclaredMemberScope { override val classNames = setOf(Name("Foo")) })
        assertTrue(declared.containsName(Name("Foo")))
        assertFalse(declared.containsName(Name("Bar")))
        // A scope that doesn't declare class names reports no name at all.
        assertFalse(fragment(object : PackageMemberScope {}).containsName(Name("Foo")))
    }

    @Test
    fun typeAliasExpansionMapsParametersAndSeesOuterLevels() {
        val p1 = Param(0)
        val p2 = Param(1)
        val a1 = Arg()
        val x = Alias(listOf(p1, p2))
        // x has two parameters but only one argument, so p2 has no substitution.
        val outer = TypeSubstitution.create(null, x, listOf(a1))
        assertSame(a1, outer.substituteParameter(p1.typeConstructor))
        assertNull(outer.substituteParameter(p2.typeConstructor))
        // A constructor declared by the alias itself, not by a parameter, has no substitution.
        assertNull(outer.substituteParameter(Ctor(x)))
        val y = Alias()
        // inner chains to outer, so it sees both aliases; the chain only points outward, so outer
        // doesn't see y.
        val inner = TypeSubstitution.create(outer, y, emptyList())
        assertTrue(inner.containsDescriptor(y))
        assertTrue(inner.containsDescriptor(x))
        // Aliases are matched as objects: a new Alias with the same shape is not found.
        assertFalse(inner.containsDescriptor(Alias()))
        assertFalse(outer.containsDescriptor(y))
    }

    @Test
    fun parameterArgumentMapResolvesByIndex() {
        val p0 = Param(0)
        val p1 = Param(1)
        val a0 = Arg()
        val a1 = Arg()
        val map = ParameterArgumentMap(listOf(p0, p1), listOf(a0, a1))
        assertSame(a1, map.get(Type(p1.typeConstructor)))
        assertSame(a0, map.get(Type(p0.typeConstructor)))
        // A fresh Param with index 1 misses, so an index alone doesn't match; the parameter must
        // be one of those given.
        assertNull(map.get(Type(Param(1).typeConstructor)))
        assertNull(map.get(Type(Param(2).typeConstructor)))
        // A constructor whose declaration is not a parameter resolves to nothing.
        assertNull(map.get(Type(Ctor(Alias()))))
        assertFalse(map.isEmpty())
        assertTrue(ParameterArgumentMap(emptyList(), emptyList()).isEmpty())
    }

    @Test
    fun protoTypeListRebuildsFromFirstNullableOn() {
        val types = List(4) { ProtoType() }
        // The second argument is the index of the first nullable entry: entries before it come
        // back as given, and entries from it on are rebuilt as nullable.
        val list = ProtoTypeList(ProtoTypeTable(types, 2))
        assertSame(types[1], list.getType(1))
        assertFalse(list.getType(1).nullable)
        assertNotSame(types[2], list.getType(2))
        assertTrue(list.getType(2).nullable && list.getType(3).nullable)
        // A rebuilt entry is kept, so repeated calls return the same object.
        assertSame(list.getType(3), list.getType(3))
        // Without that index nothing is rebuilt.
        assertSame(types[3], ProtoTypeList(ProtoTypeTable(types)).getType(3))
    }

    @Test
    fun signaturesDescribeAndCompare() {
        assertEquals("foo()V", Signature.MethodSignature("foo", "()V").toString())
        assertEquals("x:I", Signature.FieldSignature("x", "I").describe())
        // A method and a field with the same name and descriptor must not be equal.
        assertFalse(Signature.MethodSignature("a", "b") as Signature == Signature.FieldSignature("a", "b"))
        assertEquals(Signature.FieldSignature("a", "b"), Signature.FieldSignature("a", "b"))
    }

    @Test
    fun isSpecialItemLooksAtTheUnwrappedType() {
        val special = object : Type(), SpecialType {}
        // Only the unwrapped type counts: a wrapper around a SpecialType is special, but a
        // SpecialType that unwraps to a plain type is not.
        assertTrue(object : Type() { override val unwrappedType: TypeDescriptor = special }.isSpecialItem())
        assertFalse(object : Type(), SpecialType { override val unwrappedType: TypeDescriptor = Type() }.isSpecialItem())
    }

    /**
     * The test passes only when the last unwrap throws ClassCastException, and the two assertions
     * before it must hold first.
     */
    @Test(expected = ClassCastException::class)
    fun conditionWrapperUnwraps() {
        val node = Node()
        assertSame(node, ConditionWrapper.unwrap(WrappedNode(node)))
        assertSame(node, ConditionWrapper.unwrap(node))
        ConditionWrapper.unwrap("x")
    }
}
