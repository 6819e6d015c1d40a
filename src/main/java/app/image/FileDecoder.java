/*
 * Glide decoder that passes a File through unchanged: handles accepts every source, and decode
 * wraps the source in a FileResource without reading it, ignoring the requested width, height and
 * options.
 */
package app.image;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileDecoder implements ResourceDecoder<File, File>{

    //用于从source decode 到其他类型的 resource
    @Override
    public Resource<File> decode(@NonNull File source, int width, int height, @NonNull Options options) {
        return new FileResource(source);
    }

    @Override
    public boolean handles(@NonNull File source, @NonNull Options options) {
        return true;
    }

}
