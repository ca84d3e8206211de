/*
 * Resolves dependencies by return type. At construction it reflects over each module's declared
 * methods and stores "returnType:methodName:moduleClass" strings. A lookup takes the first entry
 * whose type part equals the requested class, calls that method by name with no arguments on its
 * module, and returns the result.
 */
package ru.elsator

import kotlin.reflect.KClass

class DependencyGraph(vararg module: DiModule) {

    /**
     * The lazy match up to the first colon captures the return-type part, e.g.
     * "java.lang.Integer:provide:Mod" yields "java.lang.Integer".
     */
    val pattern = "(.*?)(?=:)".toRegex()

    /**
     * setOf drops modules that are equal to one another.
     */
    val modules = setOf(*module)

    // Entries look like "returnType:methodName:moduleClass"; primitive return types
    // are stored under their boxed class names so they match KClass lookups.
    val methodSignatures: HashSet<String> =
        modules.map { module ->
            val moduleClass = module.javaClass.name
            val moduleSignature = ":$moduleClass"
            module.javaClass.declaredMethods.map {
                val returnType = when (val name = it.returnType.name) {
                    "double" -> Double::class.javaObjectType.name
                    "int" -> Int::class.javaObjectType.name
                    "byte" -> Byte::class.javaObjectType.name
                    "char" -> Char::class.javaObjectType.name
                    "long" -> Long::class.javaObjectType.name
                    "void" -> Void::class.java.name
                    "boolean" -> Boolean::class.javaObjectType.name
                    "float" -> Float::class.javaObjectType.name
                    "short" -> Short::class.javaObjectType.name
                    else -> name
                }
                "$returnType:${it.name}$moduleSignature"
            }
        }.flatten().toHashSet()


    operator fun <T : Any> get(clazz: KClass<T>): T = getProperty(clazz)

    inline fun <reified T : Any> get(): T = getProperty(T::class)

    /**
     * javaObjectType turns Int::class into "java.lang.Integer", matching the boxed names stored
     * for primitive returns.
     */
    fun <T : Any> getProperty(clazz: KClass<T>): T {
        try {
            val lastClassName = clazz.javaObjectType.name

            // HashSet order is unspecified, so when several methods return the same type, which
            // one is chosen is not defined.
            val data = methodSignatures
                .firstOrNull { pattern.find(it)?.value == lastClassName }
                ?.split(':')
                ?: throw Exception("Dependency failed. No such dependency $lastClassName")
            // The type part is skipped because it already matched.
            val (_, methodName, moduleClassName) = data

            val module = modules.firstOrNull { it.javaClass.name == moduleClassName }
                ?: throw Exception("Dependency failed. No such module/dependency $lastClassName")

            val value = module.javaClass.getMethod(methodName).invoke(module)

            // A mismatch is only reported here, and the erased cast below does not throw.
            if (!clazz.java.isAssignableFrom(value.javaClass)) {
                Analytics2.reportError(
                    ClassCastException(
                        lastClassName + " cannot be cast to " + value.javaClass.name
                    ),
                    "getPropertyClassCast",
                    null
                )
            }
            return value as T
        } catch (exception: Exception) {
            // Lookup and reflection failures are reported, then rethrown unchanged.
            Analytics2.reportError(exception, "getProperty", null)
            throw exception
        }
    }

}
