/* Stand-in for ML Kit's Barcode (see com.google.mlkit.vision.barcode.BarcodeScanning): built from a
 * ZXing result, whose text ZXing's own parsers sort into contact, phone, URL, Wi-Fi or text. */
package com.google.mlkit.vision.barcode.common

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.result.AddressBookParsedResult
import com.google.zxing.client.result.ResultParser
import com.google.zxing.client.result.TelParsedResult
import com.google.zxing.client.result.URIParsedResult
import com.google.zxing.client.result.WifiParsedResult

class Barcode private constructor(
    val format: Int,
    val valueType: Int,
    val rawValue: String?,
    val displayValue: String?,
    val contactInfo: ContactInfo? = null,
    val phone: Phone? = null,
    val url: UrlBookmark? = null,
    val wifi: WiFi? = null,
) {
    class PersonName(val formattedName: String?)
    class Phone(val number: String?, val type: Int)
    class Address(val type: Int, val addressLines: Array<String>)
    class ContactInfo(val name: PersonName?, val title: String?, val phones: List<Phone>, val addresses: List<Address>)
    class UrlBookmark(val title: String?, val url: String?)
    class WiFi(val ssid: String?, val password: String?, val encryptionType: Int)

    companion object {
        const val FORMAT_ALL_FORMATS = 0
        const val FORMAT_CODE_128 = 1
        const val FORMAT_CODE_39 = 2
        const val FORMAT_DATA_MATRIX = 16
        const val FORMAT_EAN_13 = 32
        const val FORMAT_QR_CODE = 256
        const val FORMAT_PDF417 = 2048
        const val FORMAT_AZTEC = 4096

        const val TYPE_UNKNOWN = 0
        const val TYPE_CONTACT_INFO = 1
        const val TYPE_PHONE = 4
        const val TYPE_TEXT = 7
        const val TYPE_URL = 8
        const val TYPE_WIFI = 9

        private val FORMATS = mapOf(BarcodeFormat.QR_CODE to FORMAT_QR_CODE, BarcodeFormat.AZTEC to FORMAT_AZTEC,
            BarcodeFormat.CODE_128 to FORMAT_CODE_128, BarcodeFormat.CODE_39 to FORMAT_CODE_39,
            BarcodeFormat.EAN_13 to FORMAT_EAN_13, BarcodeFormat.DATA_MATRIX to FORMAT_DATA_MATRIX,
            BarcodeFormat.PDF_417 to FORMAT_PDF417)

        internal fun from(result: Result): Barcode {
            // A ZXing format outside the map gets 0 (FORMAT_ALL_FORMATS) here, where ML Kit
            // reports FORMAT_UNKNOWN.
            val format = FORMATS[result.barcodeFormat] ?: FORMAT_ALL_FORMATS
            val text = result.text
            // Email, SMS, geo, calendar and product codes fall through to TYPE_TEXT here, though
            // ML Kit gives them their own types; phone types, address types and the Wi-Fi
            // encryption type are always 0, whatever the code holds.
            return when (val parsed = ResultParser.parseResult(result)) {
                is AddressBookParsedResult -> Barcode(format, TYPE_CONTACT_INFO, text, parsed.displayResult,
                    contactInfo = ContactInfo(
                        PersonName(parsed.names?.firstOrNull()), parsed.title,
                        parsed.phoneNumbers.orEmpty().map { Phone(it, 0) },
                        parsed.addresses.orEmpty().map { Address(0, arrayOf(it)) },
                    ))
                is TelParsedResult -> Barcode(format, TYPE_PHONE, text, parsed.number, phone = Phone(parsed.number, 0))
                is URIParsedResult -> Barcode(format, TYPE_URL, text, parsed.uri, url = UrlBookmark(parsed.title, parsed.uri))
                is WifiParsedResult -> Barcode(format, TYPE_WIFI, text, parsed.ssid, wifi = WiFi(parsed.ssid, parsed.password, 0))
                else -> Barcode(format, TYPE_TEXT, text, text)
            }
        }
    }
}
