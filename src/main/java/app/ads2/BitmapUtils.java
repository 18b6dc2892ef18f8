/*
 * Loads an image from a content or file URI and turns it upright according to its EXIF orientation
 * tag. loadBitmap decodes the image through MediaStore, getExifRotation opens the URI a second
 * time to read the tag, and applyTransform builds a matrix that rotates and then mirrors, copying
 * the pixels into a new bitmap. An OutOfMemoryError during this work is logged and gives null. Any
 * other throwable, checked ones included, is rethrown unchecked through sneakyThrow.
 */
package app.ads2;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public abstract class BitmapUtils {
    /**
     * Returns null when either argument is null, when decoding yields null, or when memory runs
     * out. Otherwise it returns the transformed copy, and the decoded bitmap is recycled whenever
     * the copy is a different object.
     */
    public static Bitmap loadBitmap(ContentResolver contentResolver, Uri uri) {
        Bitmap bitmap = null;
        if (contentResolver != null && uri != null) {
            try {
                try {
                    Bitmap decoded = MediaStore.Images.Media.getBitmap(contentResolver, uri);
                    if (decoded != null) {
                        // Standard EXIF orientations: the flips mirror horizontally and vertically,
                        // and transpose and transverse rotate 90 and -90 plus a horizontal mirror.
                        // Normal and unknown values pass through unrotated.
                        switch (getExifRotation(contentResolver, uri)) {
                            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                                bitmap = applyTransform(decoded, 0, true, false);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                bitmap = applyTransform(decoded, 180, false, false);
                                break;
                            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                                bitmap = applyTransform(decoded, 0, false, true);
                                break;
                            case ExifInterface.ORIENTATION_TRANSPOSE:
                                bitmap = applyTransform(decoded, 90, true, false);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                bitmap = applyTransform(decoded, 90, false, false);
                                break;
                            case ExifInterface.ORIENTATION_TRANSVERSE:
                                bitmap = applyTransform(decoded, -90, true, false);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                bitmap = applyTransform(decoded, -90, false, false);
                                break;
                            default:
                                bitmap = applyTransform(decoded, 0, false, false);
                                break;
                        }
                    }
                    // bitmap is still null here when getBitmap returned null, so callers get null
                    // and no exception.
                    return bitmap;
                } catch (OutOfMemoryError outOfMemoryError) {
                    Log.e("QW_BitmapUtils", "getBitmapFromContentUri failed.", outOfMemoryError);
                }
            } catch (Throwable error) {
                // An IOException from getBitmap or openInputStream leaves this method through here
                // without being declared.
                throw sneakyThrow(error);
            }
        }
        return null;
    }

    /**
     * The uri must be non-null, because getScheme is called on it directly. Schemes other than
     * content and file, a null stream and any IOException all give 0. The switch in loadBitmap
     * sends 0 to its default branch, which applies no rotation.
     */
    public static int getExifRotation(ContentResolver contentResolver, Uri uri) {
        if (!"content".equals(uri.getScheme()) && !"file".equals(uri.getScheme())) {
            return 0;
        }
        ExifInterface exif;
        try {
            InputStream stream = contentResolver.openInputStream(uri);
            if (stream == null) {
                return 0;
            }
            try {
                exif = new ExifInterface(stream);
            } catch (Throwable error) {
                // The stream is closed before the error is rethrown. A failure while closing is
                // attached as suppressed so that the parse error stays the primary one.
                try {
                    stream.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
            stream.close();
        } catch (IOException e) {
            Log.e("QW_BitmapUtils", "failed to open file to read rotation meta data: " + uri, e);
            return 0;
        }
        // An image with no orientation tag reads as ORIENTATION_NORMAL.
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    }

    private static Bitmap applyTransform(Bitmap bitmap, int degrees, boolean mirrorHorizontally, boolean mirrorVertically) {
        Matrix matrix = new Matrix();
        // postRotate and then postScale apply the rotation first and the mirror second. TRANSPOSE
        // therefore turns the image 90 degrees and then flips it left to right. A 400x300 source
        // comes out 300x400, because createBitmap sizes the result to the transformed bounds.
        matrix.postRotate(degrees);
        matrix.postScale(mirrorHorizontally ? -1.0f : 1.0f, mirrorVertically ? -1.0f : 1.0f);
        // With the identity matrix of the default case, createBitmap may hand back the source
        // itself. The identity check below exists so that the returned bitmap is never recycled.
        Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (transformed != bitmap) {
            bitmap.recycle();
        }
        return transformed;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
