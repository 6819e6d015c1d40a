/*
 * Request body with no fields, tagged with RequestBodyMarker.
 */
package cn.org.dalrifen.solterex.network.kt;

public final class EmptyRequestBody implements RequestBodyMarker {
}
