package com.tordania.stream.kmp.app.data.api.request.sport;

import com.tordania.stream.kmp.app.data.api.entity.sport.UploadImageEntity;
import com.tordania.stream.kmp.app.utils.StringUtils;

import java.io.File;

import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

/**
 * Inherits Email and Password from LogInBody; getUploadMultipart sends them as the email and
 * password parts.
 */
public class RegisterBody extends LogInBody {
    public final String nama;
    public final String nomer_telepon;
    /**
     * Kept as a String; when non-blank it is sent as the id_user part.
     */
    public final String id_user_update;
    public final String type;
    public final String cabang;
    public final String tingkat;
    public final String tempat_lahir;
    public final String tanggal_lahir;
    public final String jenis_kelamin;
    public final String nik;
    public final String pekerjaan;
    public final String jabatan_pengurus;
    public final String kolat;
    public final String pengda;
    public final String question;
    public final UploadImageEntity photo_s;


    /**
     * Argument order differs from field order: id_user_update comes first, then email and password
     * for the superclass, and photo_s last.
     */
    public RegisterBody(String id_user_update, String email, String password, String nama, String nomer_telepon, String type, String cabang, String tingkat, String tempat_lahir, String tanggal_lahir, String jenis_kelamin, String nik, String pekerjaan, String jabatan_pengurus, String kolat, String pengda, String question, UploadImageEntity photo_s) {
        super(email, password);
        this.nama = nama;
        this.nomer_telepon = nomer_telepon;
        this.id_user_update = id_user_update;
        this.type = type;
        this.cabang = cabang;
        this.tingkat = tingkat;
        this.tempat_lahir = tempat_lahir;
        this.tanggal_lahir = tanggal_lahir;
        this.jenis_kelamin = jenis_kelamin;
        this.nik = nik;
        this.pekerjaan = pekerjaan;
        this.jabatan_pengurus = jabatan_pengurus;
        this.kolat = kolat;
        this.pengda = pengda;
        this.question = question;
        this.photo_s = photo_s;
    }

    /**
     * Builds a new multipart body on each call, adding parts in the order of the statements below.
     */
    public MultipartTypedOutput getUploadMultipart() {
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();

        multipartTypedOutput.addPart("nama", new TypedString(nama));
        multipartTypedOutput.addPart("nomer_telepon", new TypedString(nomer_telepon));
        multipartTypedOutput.addPart("type", new TypedString(type));
        multipartTypedOutput.addPart("email", new TypedString(Email));
        // A blank Password is left out, so a body built with an empty password carries no password
        // part at all.
        if (!StringUtils.isBlank(Password)) {
            multipartTypedOutput.addPart("password", new TypedString(Password));
        }
        // With id_user_update blank the body carries no user id part.
        if (!StringUtils.isBlank(id_user_update)){
            multipartTypedOutput.addPart("id_user", new TypedString(id_user_update));
        }
        if(!StringUtils.isBlank(question)){
            multipartTypedOutput.addPart("question", new TypedString(question));
        }
        multipartTypedOutput.addPart("tempat_lahir", new TypedString(tempat_lahir));
        multipartTypedOutput.addPart("tanggal_lahir", new TypedString(tanggal_lahir));
        multipartTypedOutput.addPart("jenis_kelamin", new TypedString(jenis_kelamin));

        // cabang alone gates all seven fields: with cabang "x" and tingkat blank, tingkat is still
        // sent; with cabang blank, none of the seven are sent even if set.
        if (!StringUtils.isBlank(cabang)) {
            multipartTypedOutput.addPart("cabang", new TypedString(cabang));
            multipartTypedOutput.addPart("tingkat", new TypedString(tingkat));
            multipartTypedOutput.addPart("nik", new TypedString(nik));
            multipartTypedOutput.addPart("pekerjaan", new TypedString(pekerjaan));
            multipartTypedOutput.addPart("jabatan_pengurus", new TypedString(jabatan_pengurus));
            multipartTypedOutput.addPart("kolat", new TypedString(kolat));
            multipartTypedOutput.addPart("pengda", new TypedString(pengda));
        }

        if (photo_s != null) {

            if (!photo_s.path.startsWith("http://")) {
                multipartTypedOutput.addPart("photo[]", new TypedFile(photo_s.mimeType,
                        new File(photo_s.path)));
            }
        }
        return multipartTypedOutput;
    }

}
