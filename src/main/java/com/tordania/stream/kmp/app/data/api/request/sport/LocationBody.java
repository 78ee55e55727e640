/*
 * Immutable payload pairing a user id with latitude and longitude doubles plus two text values,
 * nama and place; the coordinates are stored unchecked.
 */
package com.tordania.stream.kmp.app.data.api.request.sport;

public class LocationBody {
    public final int id_user;
    public final double latitude;
    public final double longitude;
    public final String nama;
    public final String place;

    public LocationBody(int id_user, double latitude, double longitude, String nama, String place) {
        this.id_user = id_user;
        this.latitude = latitude;
        this.longitude = longitude;
        this.nama = nama;
        this.place = place;
    }
}
