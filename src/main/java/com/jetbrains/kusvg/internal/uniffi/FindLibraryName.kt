package com.jetbrains.kusvg.internal.uniffi

/**
 * The library that UniffiLib binds: the path in `uniffi.component.<name>.libraryOverride` when
 * set, else the library name, for JNA's own search.
 */
internal fun findLibraryName(componentName: String): String {
    return System.getProperty("uniffi.component.$componentName.libraryOverride") ?: componentName
}
