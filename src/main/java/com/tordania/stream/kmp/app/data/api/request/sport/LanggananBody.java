/*
 * Body carrying only the user id, sent under the JSON key id_user.
 */
package com.tordania.stream.kmp.app.data.api.request.sport;

import com.google.gson.annotations.SerializedName;

public class LanggananBody {
    @SerializedName("id_user")
    public final int id_user;

    public LanggananBody(int id_user) {
        this.id_user = id_user;
    }
}
