/*
 * Payload naming a user, a polling and a polling answer by their int ids, each stored as given.
 */
package com.tordania.stream.kmp.app.data.api.request.sport;

public class PollingBody {
    public final int id_user;
    public final int id_polling;
    public final int id_polling_answer;

    public PollingBody(int id_user, int id_polling, int id_polling_answer) {
        this.id_user = id_user;
        this.id_polling = id_polling;
        this.id_polling_answer = id_polling_answer;
    }
}
