package com.tordania.stream.kmp.app.data.api.response.sport;

import java.util.List;

/**
 * The user's open poll; with none, value has no question.
 */
public class PollingResponse {
    public PollingInfo value;

    public static class PollingInfo {
        public int id_polling;
        public String pertanyaan;
        public List<Jawaban> jawaban;
    }

    public static class Jawaban {
        public int id;
        public String jawaban;
    }
}
