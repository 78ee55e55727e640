package com.tordania.stream.kmp.app.data.api.entity.sport;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the server sends it and as it is stored.
 */
public class UserData {
    public int id_user;
    @SerializedName("email")
    public String Email;
    public String nama;
    public String nomer_telepon;
    public String photo;
    public String flag;
    public String cabang;
    public String tingkat;
    public String tempat_lahir;
    public String tanggal_lahir;
    public String jenis_kelamin;
    public String nik;
    public String pekerjaan;
    public String jabatan_pengurus;
    public String kolat;
    public String pengda;
}
