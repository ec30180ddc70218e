// Part of the Firebase Realtime Database stand-in: maps stored data to the types that
// DataSnapshot.getValue asks for. Bean classes need a no-argument constructor; their properties are
// public setters or fields, named by @PropertyName on the setter, getter or field (else the bean
// name), left out by @Exclude. Unknown keys are logged unless the class has @IgnoreExtraProperties.
package com.google.firebase.database

import android.util.Log
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

internal object ValueMapper {
    private const val TAG = "FirebaseDatabase"

    fun convert(data: Any?, type: Type): Any? {
        if (data == null) return null
        return when (type) {
            is Class<*> -> convertToClass(data, type)
            is ParameterizedType -> {
                val raw = type.rawType as Class<*>
                when {
                    // The key type argument is ignored, while the real mapper throws unless it is
                    // String.
                    Map::class.java.isAssignableFrom(raw) -> children(data, type).mapValues { (_, value) ->
                        convert(value, type.actualTypeArguments[1])
                    }
                    // Gaps in index keys are skipped: {"0": a, "2": b} gives [a, b], where the
                    // real client puts null at the missing index.
                    Collection::class.java.isAssignableFrom(raw) -> children(data, type).values.map {
                        convert(it, type.actualTypeArguments[0])
                    }
                    else -> convertToClass(data, raw)
                }
            }
            is WildcardType -> convert(data, type.upperBounds[0])
            else -> throw DatabaseException("Class $type is not supported")
        }
    }

    private fun convertToClass(data: Any, type: Class<*>): Any = when {
        type == Any::class.java -> plain(data)
        type == String::class.java -> data as? String ?: failed(data, type)
        type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType ->
            data as? Boolean ?: failed(data, type)
        // Only a stored Long passes for Long or Int; the real mapper also takes a Double in range
        // and truncates it.
        type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType ->
            data as? Long ?: failed(data, type)
        type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType ->
            (data as? Long)?.takeIf { it in Int.MIN_VALUE..Int.MAX_VALUE }?.toInt() ?: failed(data, type)
        type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType ->
            (data as? Number)?.toDouble() ?: failed(data, type)
        type == Float::class.javaPrimitiveType || type == Float::class.javaObjectType ->
            (data as? Number)?.toFloat() ?: failed(data, type)
        Map::class.java.isAssignableFrom(type) -> children(data, type).mapValues { plain(it.value) }
        Collection::class.java.isAssignableFrom(type) -> children(data, type).values.map { plain(it) }
        type.isEnum -> type.enumConstants!!.firstOrNull { (it as Enum<*>).name == data } ?: failed(data, type)
        else -> toBean(children(data, type), type)
    }

    private fun children(data: Any, type: Type): Map<String, Any> =
        if (data is Map<*, *>) childrenOf(data) else failed(data, type)

    /**
     * Every nested node comes back as a map, even one with index keys; the real client returns a
     * node with array-like index keys as a List.
     */
    private fun plain(data: Any): Any =
        if (data is Map<*, *>) childrenOf(data).mapValuesTo(LinkedHashMap()) { plain(it.value) } else data

    private fun failed(data: Any, type: Type): Nothing =
        throw DatabaseException("Failed to convert value of type ${data.javaClass.name} to type $type")

    private fun toBean(data: Map<String, Any>, type: Class<*>): Any {
        val constructor = try {
            type.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw DatabaseException("Class ${type.name} does not define a no-argument constructor.")
        }
        constructor.isAccessible = true
        val bean = constructor.newInstance()
        val properties = properties(type)
        for ((key, value) in data) {
            val property = properties[key]
            if (property == null) {
                if (!type.isAnnotationPresent(IgnoreExtraProperties::class.java)) {
                    Log.w(TAG, "No setter/field for $key found on class ${type.name}")
                }
                continue
            }
            property(bean, value)
        }
        return bean
    }

    /** JSON name -> a function that stores a stored value into a bean. */
    private fun properties(type: Class<*>): Map<String, (Any, Any) -> Unit> {
        val result = LinkedHashMap<String, (Any, Any) -> Unit>()
        for (setter in type.methods) {
            if (!setter.name.startsWith("set") || setter.name.length == 3 || setter.parameterTypes.size != 1 ||
                Modifier.isStatic(setter.modifiers) || setter.isBridge || setter.isSynthetic
            ) continue
            val suffix = setter.name.substring(3)
            val getter = findMethod(type, "get$suffix") ?: findMethod(type, "is$suffix")
            val field = findField(type, suffix.replaceFirstChar { it.lowercaseChar() }) ?: findField(type, "is$suffix")
            if (listOf(setter, getter, field).any { it?.isAnnotationPresent(Exclude::class.java) == true }) continue
            val name = listOf(setter, getter, field).firstNotNullOfOrNull { it?.getAnnotation(PropertyName::class.java)?.value }
                ?: suffix.replaceFirstChar { it.lowercaseChar() }
            val parameterType = setter.genericParameterTypes[0]
            result[name] = { bean, value -> setter.invoke(bean, convert(value, parameterType)) }
        }
        for (field in type.fields) {
            if (Modifier.isStatic(field.modifiers) || Modifier.isTransient(field.modifiers) ||
                field.isAnnotationPresent(Exclude::class.java)
            ) continue
            val name = field.getAnnotation(PropertyName::class.java)?.value ?: field.name
            if (name !in result) result[name] = { bean, value -> field.set(bean, convert(value, field.genericType)) }
        }
        return result
    }

    private fun findMethod(type: Class<*>, name: String): Method? =
        type.methods.firstOrNull { it.name == name && it.parameterTypes.isEmpty() }

    private fun findField(type: Class<*>, name: String): Field? {
        var current: Class<*>? = type
        while (current != null && current != Any::class.java) {
            current.declaredFields.firstOrNull { it.name == name }?.let { return it }
            current = current.superclass
        }
        return null
    }
}
