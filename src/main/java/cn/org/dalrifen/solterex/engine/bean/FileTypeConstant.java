/*
 * Holds two file type codes, 1 for pictures and 2 for documents, plus one INSTANCE; the private
 * constructor prevents any other instance.
 */
package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.NotNull;

public final class FileTypeConstant {
    public static final int TYPE_PICTURE = 1;

    public static final int TYPE_DOC = 2;

    @NotNull
    public static final FileTypeConstant INSTANCE = new FileTypeConstant();

    private FileTypeConstant() {
    }
}
