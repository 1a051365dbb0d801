/*
 * Stand-in for the AMap location SDK (a device): a location fix. Only what the app calls.
 */
package com.amap.api.location;

/**
 * Holds one location fix: coordinates and address parts set once in the constructor and returned
 * unchanged by the getters.
 */
public class AMapLocation {
    private final double mLatitude;
    private final double mLongitude;
    private final String mCity;
    private final String mDistrict;
    private final String mStreet;
    private final String mAddress;

    public AMapLocation(double latitude, double longitude, String city, String district, String street, String address) {
        mLatitude = latitude;
        mLongitude = longitude;
        mCity = city;
        mDistrict = district;
        mStreet = street;
        mAddress = address;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getStreet() {
        return mStreet;
    }

    public String getAddress() {
        return mAddress;
    }
}
