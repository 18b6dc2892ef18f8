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
     * Returns null when either argument is null, when the decode yields null or when memory runs
     * out. Any other throwable, checked ones included, is rethrown unchanged.
     */
    public static Bitmap loadBitmap(ContentResolver contentResolver, Uri uri) {
        Bitmap bitmap = null;
        if (contentResolver != null && uri != null) {
            try {
                try {
                    Bitmap bitmap2 = MediaStore.Images.Media.getBitmap(contentResolver, uri);
                    if (bitmap2 != null) {
                        int exifRotation = getExifRotation(contentResolver, uri);
                        boolean z = false;
                        // Standard EXIF orientation codes: 2 and 4 mirror horizontally and
                        // vertically, 3 rotates 180, and 6 and 8 rotate 90 and -90. 5 and 7 do the
                        // same rotations plus a horizontal mirror. 1 and unknown values pass
                        // through unrotated.
                        switch (exifRotation) {
                            case 2:
                                bitmap = applyTransform(bitmap2, 0, true, false);
                                break;
                            case 3:
                                bitmap = applyTransform(bitmap2, 180, false, false);
                                break;
                            case 4:
                                bitmap = applyTransform(bitmap2, 0, false, true);
                                break;
                            case 5:
                                z = true;
                                bitmap = applyTransform(bitmap2, 90, z, false);
                                break;
                            case 6:
                                bitmap = applyTransform(bitmap2, 90, false, false);
                                break;
                            case 7:
                                z = true;
                                bitmap = applyTransform(bitmap2, -90, z, false);
                                break;
                            case 8:
                                bitmap = applyTransform(bitmap2, -90, false, false);
                                break;
                            default:
                                bitmap = applyTransform(bitmap2, 0, false, false);
                                break;
                        }
                    }
                    return bitmap;
                } catch (OutOfMemoryError outOfMemoryError) {
                    Log.e("QW_BitmapUtils", "getBitmapFromContentUri failed.", outOfMemoryError);
                }
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }
        return null;
    }

    public static int getExifRotation(ContentResolver contentResolver, Uri uri) {
        // Only content and file URIs are read. Any other scheme, a null stream or a read error
        // gives 0, and a missing tag gives 1. uri must not be null.
        if (!"content".equals(uri.getScheme()) && !"file".equals(uri.getScheme())) {
            return 0;
        }
        ExifInterface exif;
        try {
            InputStream openInputStream = contentResolver.openInputStream(uri);
            if (openInputStream == null) {
                if (openInputStream != null) {
                    openInputStream.close();
                }
                return 0;
            }
            try {
                exif = new ExifInterface(openInputStream);
            } catch (Throwable th) {
                try {
                    openInputStream.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            openInputStream.close();
        } catch (IOException e) {
            Log.e("QW_BitmapUtils", "failed to open file to read rotation meta data: " + uri, e);
            return 0;
        }
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
    }

    private static Bitmap applyTransform(Bitmap bitmap, int i, boolean z, boolean z2) {
        Bitmap createBitmap;
        Matrix matrix = new Matrix();
        // Rotation is applied before the mirror. The input is recycled whenever a new bitmap comes
        // back, so callers must use only the returned one.
        matrix.postRotate(i);
        matrix.postScale(z ? -1.0f : 1.0f, z2 ? -1.0f : 1.0f);
        createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (createBitmap != bitmap) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
