// Stand-in for the vision SDK's barcode (not served): the values a detected barcode carries.
package com.google.android.gms.vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * Unlike the vision SDK's Barcode, which is parcelable and defines the format and value type
 * constants, this class holds only the plain fields.
 */
public class Barcode {
    public int format;
    public int valueFormat;
    public String rawValue;
    public String displayValue;
    public Point[] cornerPoints;
    public Email email;
    public Phone phone;
    public Sms sms;
    public WiFi wifi;
    public UrlBookmark url;
    public GeoPoint geoPoint;
    public CalendarEvent calendarEvent;
    public ContactInfo contactInfo;
    public DriverLicense driverLicense;

    /** The smallest rectangle around the corner points. */
    public Rect getBoundingBox() {
        Rect box = new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
        for (Point point : cornerPoints) {
            box.union(point.x, point.y);
        }
        return box;
    }

    public static class Email {
        public int type;
        public String address;
        public String subject;
        public String body;
    }

    public static class Phone {
        public int type;
        public String number;
    }

    public static class Sms {
        public String message;
        public String phoneNumber;
    }

    public static class WiFi {
        public String ssid;
        public String password;
        public int encryptionType;
    }

    public static class UrlBookmark {
        public String title;
        public String url;
    }

    public static class GeoPoint {
        public double lat;
        public double lng;
    }

    public static class CalendarDateTime {
        public int year;
        public int month;
        public int day;
        public int hours;
        public int minutes;
        public int seconds;
        public boolean isUtc;
        public String rawValue;
    }

    public static class CalendarEvent {
        public String summary;
        public String description;
        public String location;
        public String organizer;
        public String status;
        public CalendarDateTime start;
        public CalendarDateTime end;
    }

    public static class PersonName {
        public String formattedName;
        public String pronunciation;
        public String prefix;
        public String first;
        public String middle;
        public String last;
        public String suffix;
    }

    public static class Address {
        public int type;
        public String[] addressLines;
    }

    public static class ContactInfo {
        public PersonName name;
        public String organization;
        public String title;
        public Phone[] phones;
        public Email[] emails;
        public String[] urls;
        public Address[] addresses;
    }

    public static class DriverLicense {
        public String documentType;
        public String firstName;
        public String middleName;
        public String lastName;
        public String gender;
        public String addressStreet;
        public String addressCity;
        public String addressState;
        public String addressZip;
        public String licenseNumber;
        public String issueDate;
        public String expiryDate;
        public String birthDate;
        public String issuingCountry;
    }
}
