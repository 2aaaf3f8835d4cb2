package app.rsvp;

import android.graphics.ImageDecoder;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/** Robolectric's ImageDecoder misses SDK 35's file source (an ImageView's file uri): it reads the file as a stream. */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false)
public class FileImageDecoder extends ShadowImageDecoder {

    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
        return nCreate(new FileInputStream(fd), new byte[4096], preferAnimation, src);
    }
}
