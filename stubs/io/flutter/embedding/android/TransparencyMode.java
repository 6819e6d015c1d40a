/*
 * Stand-in for the Flutter embedding (io.flutter), which no registry serves: whether a Flutter page
 * lets what is behind it show through (opaque is the builder's default).
 */
package io.flutter.embedding.android;

public enum TransparencyMode {
    opaque,
    transparent
}
