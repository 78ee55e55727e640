/*
 * Holds one saved location: latitude and longitude, a name and place text, an image, and the ids
 * of the location and of its user. The fields are final and set once by the constructor;
 * LocationResponse lists them.
 */
package com.tordania.stream.kmp.app.data.api.entity.sport;

/**
 * A saved location of a user.
 */
public class LocationInfo {
    public final int id_user;
    public final double latitude;
    public final double longitude;
    public final String nama;
    public final String place;
    public final int id;
    public final String image;

    public LocationInfo(int id_user, double latitude, double longitude, String nama, String place, int id, String image) {
        this.id_user = id_user;
        this.latitude = latitude;
        this.longitude = longitude;
        this.nama = nama;
        this.place = place;
        this.id = id;
        this.image = image;
    }
}
