package com.google.firebase.vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml.zzmd;
import com.google.android.gms.vision.barcode.Barcode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Represents a barcode detected in an image. */
public class BarcodeInfo {
  /** Marks an int that holds one of the {@code FORMAT_} constants. */
  public @interface BarcodeFormat {}

  /** Marks an int that holds one of the {@code TYPE_} constants. */
  public @interface ValueFormat {}

  /** Format of a barcode whose format could not be classified. */
  public static final int FORMAT_UNKNOWN = -1;

  /** Barcode format constant representing the absence of a detected barcode. */
  public static final int FORMAT_NONE = 0;

  /** Barcode format constant representing the code 128 format. */
  public static final int FORMAT_CODE_128 = 0x0001;

  /** Barcode format constant representing the code 39 format. */
  public static final int FORMAT_CODE_39 = 0x0002;

  /** Barcode format constant representing the code 93 format. */
  public static final int FORMAT_CODE_93 = 0x0004;

  /** Barcode format constant representing the codabar format. */
  public static final int FORMAT_CODABAR = 0x0008;

  /** Barcode format constant representing the data matrix format. */
  public static final int FORMAT_DATA_MATRIX = 0x0010;

  /** Barcode format constant representing the EAN-13 format. */
  public static final int FORMAT_EAN_13 = 0x0020;

  /** Barcode format constant representing the EAN-8 format. */
  public static final int FORMAT_EAN_8 = 0x0040;

  /** Barcode format constant representing the ITF (Interleaved Two-of-Five) format. */
  public static final int FORMAT_ITF = 0x0080;

  /** Barcode format constant representing the QR Code format. */
  public static final int FORMAT_QR_CODE = 0x0100;

  /** Barcode format constant representing the UPC-A format. */
  public static final int FORMAT_UPC_A = 0x0200;

  /** Barcode format constant representing the UPC-E format. */
  public static final int FORMAT_UPC_E = 0x0400;

  /** Barcode format constant representing the PDF-417 format. */
  public static final int FORMAT_PDF417 = 0x0800;

  /** Barcode format constant representing the Aztec Code format. */
  public static final int FORMAT_AZTEC = 0x1000;

  /** Contact information. */
  public static final int TYPE_CONTACT_INFO = 1;

  /** Email. */
  public static final int TYPE_EMAIL = 2;

  /** ISBN. */
  public static final int TYPE_ISBN = 3;

  /** Phone number. */
  public static final int TYPE_PHONE = 4;

  /** Product. */
  public static final int TYPE_PRODUCT = 5;

  /** SMS message. */
  public static final int TYPE_SMS = 6;

  /** Plain text. */
  public static final int TYPE_TEXT = 7;

  /** URL. */
  public static final int TYPE_URL = 8;

  /** Wifi network. */
  public static final int TYPE_WIFI = 9;

  /** Geographic coordinates. */
  public static final int TYPE_GEO = 10;

  /** Calendar event. */
  public static final int TYPE_CALENDAR_EVENT = 11;

  /** Driver's license. */
  public static final int TYPE_DRIVER_LICENSE = 12;

  /** An unknown type. */
  public static final int TYPE_UNKNOWN = 0;

  // Maps FORMAT_ values to proto formats.
  private static final Map<Integer, zzmd.zzv.zza> protoTypes = new HashMap<>();
  // Maps TYPE_ values to proto value types.
  private static final Map<Integer, zzmd.zzv.zzb> protoFormats = new HashMap<>();

  static {
    // The map keyed by FORMAT_ values is named protoTypes, and the map keyed by TYPE_ values is
    // named protoFormats, so the names are swapped relative to their contents. Check the key
    // constants before editing either map.
    protoTypes.put(FORMAT_UNKNOWN, zzmd.zzv.zza.FORMAT_UNKNOWN);
    protoTypes.put(FORMAT_CODE_128, zzmd.zzv.zza.FORMAT_CODE_128);
    protoTypes.put(FORMAT_CODE_39, zzmd.zzv.zza.FORMAT_CODE_39);
    protoTypes.put(FORMAT_CODE_93, zzmd.zzv.zza.FORMAT_CODE_93);
    protoTypes.put(FORMAT_CODABAR, zzmd.zzv.zza.FORMAT_CODABAR);
    protoTypes.put(FORMAT_DATA_MATRIX, zzmd.zzv.zza.FORMAT_DATA_MATRIX);
    protoTypes.put(FORMAT_EAN_13, zzmd.zzv.zza.FORMAT_EAN_13);
    protoTypes.put(FORMAT_EAN_8, zzmd.zzv.zza.FORMAT_EAN_8);
    protoTypes.put(FORMAT_ITF, zzmd.zzv.zza.FORMAT_ITF);
    protoTypes.put(FORMAT_QR_CODE, zzmd.zzv.zza.FORMAT_QR_CODE);
    protoTypes.put(FORMAT_UPC_A, zzmd.zzv.zza.FORMAT_UPC_A);
    protoTypes.put(FORMAT_UPC_E, zzmd.zzv.zza.FORMAT_UPC_E);
    protoTypes.put(FORMAT_PDF417, zzmd.zzv.zza.FORMAT_PDF417);
    protoTypes.put(FORMAT_AZTEC, zzmd.zzv.zza.FORMAT_AZTEC);
  }

  static {
    // The TYPE_UNKNOWN entry gives value format 0 an explicit mapping. toProtoType also falls back
    // to the same enum value for any other unmapped int.
    protoFormats.put(TYPE_UNKNOWN, zzmd.zzv.zzb.TYPE_UNKNOWN);
    protoFormats.put(TYPE_CONTACT_INFO, zzmd.zzv.zzb.TYPE_CONTACT_INFO);
    protoFormats.put(TYPE_EMAIL, zzmd.zzv.zzb.TYPE_EMAIL);
    protoFormats.put(TYPE_ISBN, zzmd.zzv.zzb.TYPE_ISBN);
    protoFormats.put(TYPE_PHONE, zzmd.zzv.zzb.TYPE_PHONE);
    protoFormats.put(TYPE_PRODUCT, zzmd.zzv.zzb.TYPE_PRODUCT);
    protoFormats.put(TYPE_SMS, zzmd.zzv.zzb.TYPE_SMS);
    protoFormats.put(TYPE_TEXT, zzmd.zzv.zzb.TYPE_TEXT);
    protoFormats.put(TYPE_URL, zzmd.zzv.zzb.TYPE_URL);
    protoFormats.put(TYPE_WIFI, zzmd.zzv.zzb.TYPE_WIFI);
    protoFormats.put(TYPE_GEO, zzmd.zzv.zzb.TYPE_GEO);
    protoFormats.put(TYPE_CALENDAR_EVENT, zzmd.zzv.zzb.TYPE_CALENDAR_EVENT);
    protoFormats.put(TYPE_DRIVER_LICENSE, zzmd.zzv.zzb.TYPE_DRIVER_LICENSE);
  }

  private final Barcode barcode;

  public BarcodeInfo(@NonNull Barcode barcode) {
    // The null check runs here once, so every getter below can dereference barcode without
    // checking it again.
    this.barcode = Preconditions.checkNotNull(barcode);
  }

  /** A phone number. */
  public static class PhoneInfo {
    public @interface PhoneType {
    }

    /** Unspecified type. */
    public static final int TYPE_UNKNOWN = 0;

    /** Work phone. */
    public static final int TYPE_WORK = 1;

    /** Home phone. */
    public static final int TYPE_HOME = 2;

    /** Fax. */
    public static final int TYPE_FAX = 3;

    /** Mobile. */
    public static final int TYPE_MOBILE = 4;

    private final Barcode.Phone phone;

    PhoneInfo(@NonNull Barcode.Phone Phone) {
      // A null element never reaches this constructor from ContactInfo.getPhones, because that
      // method skips null array entries. A direct caller passing null gets the exception instead.
      this.phone = Preconditions.checkNotNull(Phone);
    }

    @Nullable public String getNumber() {
      return phone.number;
    }

    @PhoneType public int getType() {
      return phone.type;
    }
  }

  /** The name of a Wifi network in {@code ssid} and its password. */
  public static class WifiInfo {
    public @interface WifiEncryption {
    }

    /**
     * Wifi is encrypted using "WEP" method.
     */
    public static final int ENCRYPTION_WEP = 1;

    /**
     * Wifi is encrypted using "WPA" method.
     */
    public static final int ENCRYPTION_WPA = 2;

    /**
     * Wifi is not encrypted.
     */
    public static final int ENCRYPTION_NONE = 3;

    private final Barcode.WiFi wifi;

    WifiInfo(@NonNull Barcode.WiFi Wifi) {
      this.wifi = Preconditions.checkNotNull(Wifi);
    }

    @WifiEncryption public int getEncryptionType() {
      return wifi.encryptionType;
    }

    @Nullable public String getPassword() {
      return wifi.password;
    }

    @Nullable public String getSsid() {
      return wifi.ssid;
    }
  }

  /** A URL with its title. */
  public static class UrlInfo {
    private final Barcode.UrlBookmark urlBookmark;

    UrlInfo(@NonNull Barcode.UrlBookmark UrlBookmark) {
      urlBookmark = Preconditions.checkNotNull(UrlBookmark);
    }

    @Nullable public String getTitle() {
      return urlBookmark.title;
    }

    @Nullable public String getUrl() {
      return urlBookmark.url;
    }
  }

  /** An SMS message. */
  public static class SmsInfo {
    private final Barcode.Sms sms;

    SmsInfo(@NonNull Barcode.Sms sms) {
      this.sms = Preconditions.checkNotNull(sms);
    }

    @Nullable
    public String getMessage() {
      return sms.message;
    }

    @Nullable
    public String getPhoneNumber() {
      return sms.phoneNumber;
    }
  }

  /** Geographic coordinates (latitude and longitude). */
  public static class GeoPointInfo {
    GeoPointInfo(@NonNull Barcode.GeoPoint geoPoint) {
      this.geoPoint = Preconditions.checkNotNull(geoPoint);
    }

    public double getLatitude() {
      return geoPoint.lat;
    }

    public double getLongitude() {
      return geoPoint.lng;
    }

    private final Barcode.GeoPoint geoPoint;
  }

  /** An email. */
  public static class EmailInfo {

    public @interface EmailType {}
    /** Unknown type. */
    public static final int TYPE_UNKNOWN = 0;

    /** Work email. */
    public static final int TYPE_WORK = 1;

    /** Home email. */
    public static final int TYPE_HOME = 2;

    private final Barcode.Email email;

    EmailInfo(@NonNull Barcode.Email email) {
      this.email = Preconditions.checkNotNull(email);
    }

    @Nullable
    public String getAddress() {
      return email.address;
    }

    @Nullable
    public String getBody() {
      return email.body;
    }

    @Nullable public String getSubject() {
      return email.subject;
    }

    @EmailType public int getType() {
      return email.type;
    }
  }

  /** A driver's license or ID card. */
  public static class DriverLicenseInfo {
    DriverLicenseInfo(@NonNull Barcode.DriverLicense driverLicense) {
      this.driverLicense = Preconditions.checkNotNull(driverLicense);
    }

    /**
     * Issue date.
     */
    @Nullable
    public String getIssueDate() {
      return driverLicense.issueDate;
    }

    /**
     * City name of the driver's address.
     */
    @Nullable
    public String getAddressCity() {
      return driverLicense.addressCity;
    }

    /**
     * First name.
     */
    @Nullable
    public String getFirstName() {
      return driverLicense.firstName;
    }

    /**
     * Issuing country.
     */
    @Nullable
    public String getIssuingCountry() {
      return driverLicense.issuingCountry;
    }

    /**
     * Birth date.
     */
    @Nullable
    public String getBirthDate() {
      return driverLicense.birthDate;
    }

    /**
     * Middle name.
     */
    @Nullable
    public String getMiddleName() {
      return driverLicense.middleName;
    }

    /**
     * License number or ID.
     */
    @Nullable
    public String getLicenseNumber() {
      return driverLicense.licenseNumber;
    }

    /**
     * State name of the driver's address.
     */
    @Nullable
    public String getAddressState() {
      return driverLicense.addressState;
    }

    /**
     * Last name.
     */
    @Nullable
    public String getLastName() {
      return driverLicense.lastName;
    }

    /**
     * Gender.
     */
    @Nullable
    public String getGender() {
      return driverLicense.gender;
    }

    /**
     * Expiry date.
     */
    @Nullable
    public String getExpiryDate() {
      return driverLicense.expiryDate;
    }

    /**
     * Document type.
     */
    @Nullable
    public String getDocumentType() {
      return driverLicense.documentType;
    }

    /**
     * Street of the driver's address.
     */
    @Nullable
    public String getAddressStreet() {
      return driverLicense.addressStreet;
    }

    /**
     * ZIP code of the driver's address.
     */
    @Nullable
    public String getAddressZip() {
      return driverLicense.addressZip;
    }

    private Barcode.DriverLicense driverLicense;
  }

  /** The name of a person. */
  public static class PersonNameInfo {
    private final Barcode.PersonName personName;

    PersonNameInfo(@NonNull Barcode.PersonName personName) {
      this.personName = Preconditions.checkNotNull(personName);
    }

    @Nullable
    public String getFirst() {
      return personName.first;
    }

    @Nullable
    public String getPrefix() {
      return personName.prefix;
    }

    @Nullable
    public String getFormattedName() {
      return personName.formattedName;
    }

    @Nullable
    public String getSuffix() {
      return personName.suffix;
    }

    @Nullable
    public String getPronunciation() {
      return personName.pronunciation;
    }

    @Nullable
    public String getLast() {
      return personName.last;
    }

    @Nullable
    public String getMiddle() {
      return personName.middle;
    }
  }

  /** A calendar event. */
  public static class CalendarEventInfo {
    private final Barcode.CalendarEvent calendarEvent;

    CalendarEventInfo(@NonNull Barcode.CalendarEvent calendarEvent) {
      this.calendarEvent = Preconditions.checkNotNull(calendarEvent);
    }

    @Nullable
    public String getDescription() {
      return calendarEvent.description;
    }

    @Nullable public CalendarDateTimeInfo getStart() {
      // A new wrapper is built on every call, so two calls return different objects over the same
      // underlying data. Do not compare the results by identity.
      return (calendarEvent.start == null) ? null : new CalendarDateTimeInfo(calendarEvent.start);
    }

    @Nullable public CalendarDateTimeInfo getEnd() {
      return (calendarEvent.end == null) ? null : new CalendarDateTimeInfo(calendarEvent.end);
    }

    @Nullable
    public String getSummary() {
      return calendarEvent.summary;
    }

    @Nullable
    public String getStatus() {
      return calendarEvent.status;
    }

    @Nullable
    public String getLocation() {
      return calendarEvent.location;
    }

    @Nullable
    public String getOrganizer() {
      return calendarEvent.organizer;
    }
  }

  /** Date and time of a calendar event. */
  public static class CalendarDateTimeInfo {
    private final Barcode.CalendarDateTime dateTime;

    CalendarDateTimeInfo(@NonNull Barcode.CalendarDateTime dateTime) {
      // This is the only wrapper constructor without a null check. Its callers in
      // CalendarEventInfo test for null before constructing it.
      this.dateTime = dateTime;
    }

    public int getDay() {
      return dateTime.day;
    }

    public boolean isUtc() {
      return dateTime.isUtc;
    }

    @Nullable public String getRawValue() {
      return dateTime.rawValue;
    }

    public int getHours() {
      return dateTime.hours;
    }

    public int getYear() {
      return dateTime.year;
    }

    public int getSeconds() {
      return dateTime.seconds;
    }

    public int getMinutes() {
      return dateTime.minutes;
    }

    public int getMonth() {
      return dateTime.month;
    }
  }

  /** A personal contact information associated with barcodes */
  public static class ContactInfo {
    private final Barcode.ContactInfo contactInfo;

    ContactInfo(@NonNull Barcode.ContactInfo contactInfo) {
      this.contactInfo = Preconditions.checkNotNull(contactInfo);
    }

    /**
     * Returns a list of addresses.
     *
     * The returned list may be empty. It is never {@code null}.
     */
    public List<AddressInfo> getAddresses() {
      // A fresh list is built on each call, so callers may change it without touching the barcode.
      // The result is empty, never null, when the source array is null.
      List<AddressInfo> addresses = new ArrayList<>();
      if (contactInfo.addresses == null) {
        return addresses;
      }
      for (int i = 0; i < contactInfo.addresses.length; ++i) {
        // Null entries are dropped, so the list can be shorter than the source array and indices
        // may not match it.
        if (contactInfo.addresses[i] != null) {
          addresses.add(new AddressInfo(contactInfo.addresses[i]));
        }
      }
      return addresses;
    }

    /**
     * Returns a list of phones.
     *
     * The returned list may be empty. It is never {@code null}.
     */
    public List<PhoneInfo> getPhones() {
      List<PhoneInfo> phones = new ArrayList<>();
      if (contactInfo.phones == null) {
        return phones;
      }
      for (int i = 0; i < contactInfo.phones.length; ++i) {
        if (contactInfo.phones[i] != null) {
          phones.add(new PhoneInfo(contactInfo.phones[i]));
        }
      }
      return phones;
    }

    /**
     * Returns a list of emails.
     *
     * The returned list may be empty. It is never {@code null}.
     */
    public List<EmailInfo> getEmails() {
      List<EmailInfo> emails = new ArrayList<>();
      if (contactInfo.emails == null) {
        return emails;
      }
      for (int i = 0; i < contactInfo.emails.length; ++i) {
        if (contactInfo.emails[i] != null) {
          emails.add(new EmailInfo(contactInfo.emails[i]));
        }
      }
      return emails;
    }

    /**
     * Returns a list of urls.
     */
    @Nullable
    public String[] getUrls() {
      // Unlike the list getters above, this returns the underlying array directly and may return
      // null. Changes to it reach the wrapped barcode.
      return contactInfo.urls;
    }

    /**
     * Returns a title.
     */
    @Nullable
    public String getTitle() {
      return contactInfo.title;
    }

    /**
     * Returns a personal name information.
     */
    @Nullable public PersonNameInfo getName() {
      return (contactInfo.name == null) ? null : new PersonNameInfo(contactInfo.name);
    }

    /**
     * Returns an organization.
     */
    @Nullable
    public String getOrganization() {
      return contactInfo.organization;
    }
  }

  /** An address corresponding to a physical location */
  public static class AddressInfo {
    public @interface AddressType {}

    /** Unspecified type. */
    public static final int TYPE_UNKNOWN = 0;

    /** Work address.  */
    public static final int TYPE_WORK = 1;

    /** Home address.  */
    public static final int TYPE_HOME = 2;

    private final Barcode.Address address;

    AddressInfo(@NonNull Barcode.Address address) {
      this.address = Preconditions.checkNotNull(address);
    }

    @NonNull
    public String[] getAddressLines() {
      // The annotation promises non-null, but the field is returned unchecked, so the promise
      // holds only if the source array is set.
      return address.addressLines;
    }

    @AddressType public int getType() {
      return address.type;
    }
  }

  /**
   * Gets the bounding box of this barcode.
   *
   * @return the bounding box within the image if known, otherwise {@code null}
   */
  @Nullable public Rect getBoundingBox() {
    return barcode.getBoundingBox();
  }

  /**
   * Returns the barcode format as one of the {@code FORMAT_} values. Values above {@link
   * #FORMAT_AZTEC} and {@link #FORMAT_NONE} are reported as {@link #FORMAT_UNKNOWN}.
   */
  @BarcodeFormat public int getFormat() {
    // Values are returned unchanged when they lie from 1 through FORMAT_AZTEC (0x1000). 0 and
    // anything larger become FORMAT_UNKNOWN. Combined bit values within the range, such as 0x0003,
    // and negative values pass through. They then miss the map in toProtoFormat and fall back to
    // FORMAT_UNKNOWN there.
    return (barcode.format > FORMAT_AZTEC || barcode.format == FORMAT_NONE)
        ? FORMAT_UNKNOWN
        : barcode.format;
  }

  /** Barcode value as it was encoded in the barcode. */
  @Nullable public String getRawValue() {
    return barcode.rawValue;
  }

  /** Barcode value in a user-friendly format. */
  @Nullable public String getDisplayValue() {
    return barcode.displayValue;
  }

  /** Returns the kind of content encoded in the barcode as one of the {@code TYPE_} values. */
  @ValueFormat public int getValueFormat() {
    // This value is not range-checked here. toProtoType handles ints outside the TYPE_ constants.
    return barcode.valueFormat;
  }

  /**
   * Returns the corner points of the barcode.
   *
   * @return corner points within the image, or null if unknown
   */
  @Nullable public Point[] getCornerPoints() {
    return barcode.cornerPoints;
  }

  /** Returns the contact info, or {@code null} if the barcode has none. */
  @Nullable
  public ContactInfo getContactInfo() {
    return (barcode.contactInfo == null) ? null : new ContactInfo(barcode.contactInfo);
  }

  /** Returns the email info, or {@code null} if the barcode has none. */
  @Nullable public EmailInfo getEmail() {
    return (barcode.email == null) ? null : new EmailInfo(barcode.email);
  }

  /** Returns the phone info, or {@code null} if the barcode has none. */
  @Nullable public PhoneInfo getPhone() {
    return (barcode.phone == null) ? null : new PhoneInfo(barcode.phone);
  }

  /** Returns the geo point, or {@code null} if the barcode has none. */
  @Nullable public GeoPointInfo getGeoPoint() {
    return (barcode.geoPoint == null) ? null : new GeoPointInfo(barcode.geoPoint);
  }

  /** Returns the SMS info, or {@code null} if the barcode has none. */
  @Nullable public SmsInfo getSms() {
    return (barcode.sms == null) ? null : new SmsInfo(barcode.sms);
  }

  /** Returns the Wi-Fi info, or {@code null} if the barcode has none. */
  @Nullable public WifiInfo getWifi() {
    return (barcode.wifi == null) ? null : new WifiInfo(barcode.wifi);
  }

  /** Returns the URL info, or {@code null} if the barcode has none. */
  @Nullable public UrlInfo getUrl() {
    return (barcode.url == null) ? null : new UrlInfo(barcode.url);
  }

  /** Returns the calendar event info, or {@code null} if the barcode has none. */
  @Nullable public CalendarEventInfo getCalendarEvent() {
    return (barcode.calendarEvent == null)
        ? null
        : new CalendarEventInfo(barcode.calendarEvent);
  }

  /** Returns the driver license info, or {@code null} if the barcode has none. */
  @Nullable public DriverLicenseInfo getDriverLicense() {
    return (barcode.driverLicense == null) ? null : new DriverLicenseInfo(barcode.driverLicense);
  }

  /** Returns the proto value type matching the value format, or TYPE_UNKNOWN. */
  public final zzmd.zzv.zzb toProtoType() {
    zzmd.zzv.zzb type = protoFormats.get(getValueFormat());
    // An unmapped value format yields TYPE_UNKNOWN rather than null, so callers never get null.
    return type == null ? zzmd.zzv.zzb.TYPE_UNKNOWN : type;
  }

  /** Returns the format of the barcode mapping to the proto type. */
  public final zzmd.zzv.zza toProtoFormat() {
    // This goes through getFormat, so the lookup key is already normalised. The null fallback
    // still covers in-range ints that are not single constants.
    zzmd.zzv.zza format = protoTypes.get(getFormat());
    return format == null ? zzmd.zzv.zza.FORMAT_UNKNOWN : format;
  }
}
