/*
 * Immutable request body that Gson writes under the JSON keys named by each @SerializedName, not
 * the Java field names.
 */
package com.tordania.stream.kmp.app.data.api.request;

import com.google.gson.annotations.SerializedName;

public final class RegisterDeviceRequest {
    @SerializedName("device")
    public final String device;

    /**
     * The token field goes out under the key gcm_id.
     */
    @SerializedName("gcm_id")
    public final String token;

    @SerializedName("id_user")
    public final int userId;

    public RegisterDeviceRequest(String device, String token, int userId) {
        this.device = device;
        this.token = token;
        this.userId = userId;
    }
}
