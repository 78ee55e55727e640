/*
 * The user's saved locations that getLocation answers under value.
 */
package com.tordania.stream.kmp.app.data.api.response.sport;

import com.tordania.stream.kmp.app.data.api.entity.sport.LocationInfo;

public class LocationResponse extends ListResponse<LocationInfo> {
}
