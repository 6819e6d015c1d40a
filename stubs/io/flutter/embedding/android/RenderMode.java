/*
 * Stand-in for the Flutter embedding (io.flutter), which no registry serves: how a Flutter page is
 * drawn (the stand-in draws a placeholder either way).
 */
package io.flutter.embedding.android;

public enum RenderMode {
    surface,
    texture
}
