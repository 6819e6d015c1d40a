package app.image;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

/**
 * Wraps a File so the image pipeline can handle it as a resource.
 */
public class FileResource extends SimpleResource<File> {
    /**
     * Creates a new resource wrapping the given file.
     *
     * @param data the file to wrap.
     */
    public FileResource(File data) {
        super(data);
    }

}
