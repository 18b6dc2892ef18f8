/*
 * Wraps a RawBarcode and exposes its decoded content, with the geometry mapped into another
 * coordinate space. The constructor reads the bounding box and corner points once. It passes each
 * one to MatrixUtils with the transform matrix, but only when both the value and the matrix are
 * non-null. The geometry getters then return those stored values, while every other getter asks
 * the wrapped result again on each call. The nested static classes are plain holders: they keep
 * their constructor arguments and return them field by field, with no checks or copies.
 */
package barcode;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import detection.RawBarcode;

import com.google.android.gms.common.internal.Preconditions;

import geometry.MatrixUtils;

import java.util.Arrays;
import java.util.List;

/**
 * A detected barcode whose bounding box and corner points are mapped
 * through an optional transform matrix.
 */
public class BarcodeResult {
    /**
     * Non-null source for every content getter; it is checked once in the constructor.
     */
    private final RawBarcode result;
    /**
     * Fixed at construction; null when the raw result had no bounding box.
     */
    private final Rect boundingBox;
    /**
     * The array the raw result returned at construction, after any mapping; getCornerPoints hands
     * it out without copying, so a caller that edits it changes what later callers see.
     */
    private final Point[] cornerPoints;

    /**
     * A null matrix leaves the bounds and corners as the raw result gave them. The MatrixUtils
     * calls' return values are not used, so the stored Rect and Point array are the objects the
     * raw result returned.
     */
    public BarcodeResult(RawBarcode result, Matrix transformMatrix) {
        // Throws at once on a null result, so no getter needs to guard against it.
        this.result = Preconditions.checkNotNull(result);

        Rect bounds = result.getBoundingBox();
        // Both checks are needed: a missing box stays null instead of reaching MatrixUtils, and
        // without a matrix no mapping is tried.
        if (bounds != null && transformMatrix != null) {
            MatrixUtils.transformRect(bounds, transformMatrix);
        }
        this.boundingBox = bounds;

        Point[] corners = result.getCornerPoints();
        // Corners follow the same rule as the box but are checked on their own, so one can be
        // mapped while the other is null.
        if (corners != null && transformMatrix != null) {
            MatrixUtils.transformPoints(corners, transformMatrix);
        }
        this.cornerPoints = corners;
    }

    public PersonInfo getPersonInfo() {
        return result.getPersonInfo();
    }

    public CalendarEvent getCalendarEvent() {
        return result.getCalendarEvent();
    }

    public Point[] getCornerPoints() {
        return cornerPoints;
    }

    public PhoneInfo getPhoneInfo() {
        return result.getPhoneInfo();
    }

    /**
     * For example, a raw format of 4096 is returned as is, while 8192 or 0 both come back as -1;
     * negative raw values pass through unchanged.
     */
    public int getFormat() {
        int format = result.getFormat();
        // 0 and anything above 4096 are reported as unknown
        if (format > 4096 || format == 0) {
            return -1;
        }
        return format;
    }

    public GeoPoint getGeoPoint() {
        return result.getGeoPoint();
    }

    public SmsInfo getSmsInfo() {
        return result.getSmsInfo();
    }

    public byte[] getRawBytes() {
        byte[] bytes = result.getRawBytes();
        // Returns a fresh copy on each call, so callers can change the array without touching the
        // raw result; null stays null.
        return bytes == null ? null : Arrays.copyOf(bytes, bytes.length);
    }

    public String getDisplayValue() {
        return result.getDisplayValue();
    }

    public EmailInfo getEmailInfo() {
        return result.getEmailInfo();
    }

    public UrlInfo getUrlInfo() {
        return result.getUrl();
    }

    public int getFormatType() {
        return result.getFormatType();
    }

    public WifiInfo getWifiInfo() {
        return result.getWifi();
    }

    /**
     * Stores ssid, password and encryption type exactly as passed, nulls included.
     */
    public static class WifiInfo {
        private final String ssid;
        private final String password;
        private final int encryptionType;

        public WifiInfo(String ssid, String password, int encryptionType) {
            this.ssid = ssid;
            this.password = password;
            this.encryptionType = encryptionType;
        }

        public int getEncryptionType() {
            return encryptionType;
        }

        public String getPassword() {
            return password;
        }

        public String getSsid() {
            return ssid;
        }
    }

    public static class UrlInfo {
        private final String title;
        private final String url;

        public UrlInfo(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class EmailInfo {
        private final String address;
        private final String subject;

        public EmailInfo(String address, String subject) {
            this.address = address;
            this.subject = subject;
        }

        public String getAddress() {
            return address;
        }

        public String getSubject() {
            return subject;
        }
    }

    /**
     * Keeps the two doubles as given; no range check is made on latitude or longitude.
     */
    public static class GeoPoint {
        private final double latitude;
        private final double longitude;

        public GeoPoint(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    public static class CalendarEvent {
        private final ContactInfo organizer;
        private final String summary;
        private final String description;
        /**
         * The four lists are raw-typed and kept as the caller's own objects; getters return them
         * uncopied, so element types and mutability are whatever the creator supplied.
         */
        private final List attendees;
        private final List emails;
        private final List phones;
        private final List categories;

        public CalendarEvent(ContactInfo organizer, String summary, String description,
                             List attendees, List emails, List phones, List categories) {
            this.organizer = organizer;
            this.summary = summary;
            this.description = description;
            this.attendees = attendees;
            this.emails = emails;
            this.phones = phones;
            this.categories = categories;
        }

        public List getCategories() {
            return categories;
        }

        public List getEmails() {
            return emails;
        }

        public ContactInfo getOrganizer() {
            return organizer;
        }

        public String getSummary() {
            return summary;
        }

        public List getAttendees() {
            return attendees;
        }

        public String getDescription() {
            return description;
        }

        public List getPhones() {
            return phones;
        }
    }

    /**
     * Holds an int type and three strings, stored without validation.
     */
    public static class PhoneInfo {
        private final int type;
        private final String number;
        private final String name;
        private final String message;

        public PhoneInfo(int type, String number, String name, String message) {
            this.type = type;
            this.number = number;
            this.name = name;
            this.message = message;
        }

        public String getNumber() {
            return number;
        }

        public String getMessage() {
            return message;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }

    public static class SmsInfo {
        private final String body;
        private final int type;

        public SmsInfo(String body, int type) {
            this.body = body;
            this.type = type;
        }

        public String getBody() {
            return body;
        }

        public int getType() {
            return type;
        }
    }

    public static class ContactInfo {
        private final String middleName;
        private final String firstName;
        private final String lastName;
        private final String organization;
        private final String title;
        private final String note;
        private final String url;

        /**
         * Parameter order differs from the usual name order: middle name comes before first and
         * last name, so callers must follow this list.
         */
        public ContactInfo(String middleName, String firstName, String lastName, String organization, String title, String note, String url) {
            this.middleName = middleName;
            this.firstName = firstName;
            this.lastName = lastName;
            this.organization = organization;
            this.title = title;
            this.note = note;
            this.url = url;
        }

        public String getOrganization() {
            return organization;
        }

        public String getMiddleName() {
            return middleName;
        }

        public String getNote() {
            return note;
        }

        public String getTitle() {
            return title;
        }

        public String getLastName() {
            return lastName;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Holds five strings and two AddressInfo values in constructor order; nothing is checked, so
     * any of them may be null.
     */
    public static class PersonInfo {
        private final String firstValue;
        private final String secondValue;
        private final String thirdValue;
        private final String fourthValue;
        private final String fifthValue;
        private final AddressInfo firstAddress;
        private final AddressInfo secondAddress;

        public PersonInfo(String firstValue, String secondValue, String thirdValue, String fourthValue,
                          String fifthValue, AddressInfo firstAddress, AddressInfo secondAddress) {
            this.firstValue = firstValue;
            this.secondValue = secondValue;
            this.thirdValue = thirdValue;
            this.fourthValue = fourthValue;
            this.fifthValue = fifthValue;
            this.firstAddress = firstAddress;
            this.secondAddress = secondAddress;
        }

        public String getSecondValue() {
            return secondValue;
        }

        public AddressInfo getSecondAddress() {
            return secondAddress;
        }

        public String getThirdValue() {
            return thirdValue;
        }

        public String getFourthValue() {
            return fourthValue;
        }

        public AddressInfo getFirstAddress() {
            return firstAddress;
        }

        public String getFifthValue() {
            return fifthValue;
        }

        public String getFirstValue() {
            return firstValue;
        }
    }

    public static class AddressInfo {
        private final int kind;
        private final int startLine;
        private final int endIndex;
        private final int endLine;
        private final int endColumn;
        private final int startIndex;
        private final boolean primary;
        private final String text;

        /**
         * Start and end values are interleaved (kind, startLine, endIndex, endLine, endColumn,
         * startIndex, primary, text), so swapping two ints compiles but stores the wrong
         * positions.
         */
        public AddressInfo(int kind, int startLine, int endIndex, int endLine,
                           int endColumn, int startIndex, boolean primary, String text) {
            this.kind = kind;
            this.startLine = startLine;
            this.endIndex = endIndex;
            this.endLine = endLine;
            this.endColumn = endColumn;
            this.startIndex = startIndex;
            this.primary = primary;
            this.text = text;
        }

        public int getEndIndex() {
            return endIndex;
        }

        public int getEndLine() {
            return endLine;
        }

        public int getEndColumn() {
            return endColumn;
        }

        public int getStartLine() {
            return startLine;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public int getKind() {
            return kind;
        }

        public boolean isPrimary() {
            return primary;
        }
    }

    /**
     * Pairs a format code with the caller's String array, which is returned without copying.
     */
    public static class TextLines {
        private final int format;
        private final String[] lines;

        public TextLines(int format, String[] lines) {
            this.format = format;
            this.lines = lines;
        }

        public String[] getLines() {
            return lines;
        }

        public int getFormat() {
            return format;
        }
    }
}
