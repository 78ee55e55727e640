package com.tordania.stream.kmp.app.data.api.entity.sport;

import java.util.List;

/**
 * The app's settings from the server, stored at start.
 */
public class ConfigEntity {
    public ConfigInfo config;
    public List<PengdaEntity> pengda;
    public List<CabangEntity> cabang;
    public List<KolatEntity> kolat;

    public static class ConfigInfo {
        /** Address of the ID-card image. */
        public String image_card;
        /** Size in dp of the name drawn on the card. */
        public int font_size;
        public String text_card_base_color;
        /** Origin city of the shipping cost. */
        public int id_city;
        /** Address of the live stream. */
        public String stream;
    }
}
