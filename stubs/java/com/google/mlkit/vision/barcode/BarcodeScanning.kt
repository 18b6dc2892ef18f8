/* Stand-in for ML Kit barcode scanning (see InputImage): the decoding is handed on to ZXing core,
 * and ZXing's result is mapped to the fields of ML Kit's Barcode. */
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

class BarcodeScannerOptions private constructor(val formats: Set<Int>) {
    class Builder {
        private var formats = setOf(Barcode.FORMAT_ALL_FORMATS)

        fun setBarcodeFormats(format: Int, vararg moreFormats: Int): Builder {
            formats = setOf(format) + moreFormats.toSet()
            return this
        }

        fun build() = BarcodeScannerOptions(formats)
    }
}

object BarcodeScanning {
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions): BarcodeScanner = BarcodeScanner(options)
}

class BarcodeScanner internal constructor(private val options: BarcodeScannerOptions) {
    private val zxingFormats = mapOf(
        Barcode.FORMAT_QR_CODE to BarcodeFormat.QR_CODE,
        Barcode.FORMAT_AZTEC to BarcodeFormat.AZTEC,
        Barcode.FORMAT_CODE_128 to BarcodeFormat.CODE_128,
        Barcode.FORMAT_CODE_39 to BarcodeFormat.CODE_39,
        Barcode.FORMAT_EAN_13 to BarcodeFormat.EAN_13,
        Barcode.FORMAT_DATA_MATRIX to BarcodeFormat.DATA_MATRIX,
        Barcode.FORMAT_PDF417 to BarcodeFormat.PDF_417,
    )

    /** The stand-in holds no detector, so there is nothing to release. */
    fun close() {}

    /** Decodes the codes in [image]: none when it has no code of the options' formats. */
    fun process(image: InputImage): Task<List<Barcode>> {
        val bitmap = image.bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val formats = if (Barcode.FORMAT_ALL_FORMATS in options.formats) zxingFormats.values
        else options.formats.mapNotNull { zxingFormats[it] }
        val reader = MultiFormatReader().apply {
            setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to formats, DecodeHintType.TRY_HARDER to true))
        }
        return try {
            val result = reader.decodeWithState(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
            Tasks.forResult(listOf(Barcode.from(result)))
        } catch (e: NotFoundException) {
            Tasks.forResult(emptyList())
        }
    }
}
