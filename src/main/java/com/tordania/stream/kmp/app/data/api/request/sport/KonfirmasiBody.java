package com.tordania.stream.kmp.app.data.api.request.sport;

import com.tordania.stream.kmp.app.data.api.entity.sport.UploadImageEntity;

import java.io.File;

import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public class KonfirmasiBody {
    public final int id_user;
    public final int id_orders;
    public final int id_bank;
    public final String nama;
    public final String bank;
    public final int total;
    public final UploadImageEntity photo;

    public KonfirmasiBody(int id_user, int id_orders, int id_bank, String nama, String bank, int total, UploadImageEntity photo) {
        this.id_user = id_user;
        this.id_orders = id_orders;
        this.id_bank = id_bank;
        this.nama = nama;
        this.bank = bank;
        this.total = total;
        this.photo = photo;
    }

    /**
     * Builds a new multipart body on each call, adding parts in field order, so id_user comes
     * first and photo, if any, last.
     */
    public MultipartTypedOutput getUploadMultipart() {
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();

        multipartTypedOutput.addPart("id_user", new TypedString(String.valueOf(id_user)));
        multipartTypedOutput.addPart("id_orders", new TypedString(String.valueOf(id_orders)));
        multipartTypedOutput.addPart("id_bank", new TypedString(String.valueOf(id_bank)));
        multipartTypedOutput.addPart("nama", new TypedString(nama));
        multipartTypedOutput.addPart("bank", new TypedString(bank));
        multipartTypedOutput.addPart("total", new TypedString(String.valueOf(total)));

        // A null photo leaves the photo part out without error.
        if (photo != null) {
            if (!photo.path.startsWith("http://")) {
                multipartTypedOutput.addPart("photo", new TypedFile(photo.mimeType, new File(photo.path)));
            }
        }
        return multipartTypedOutput;
    }
}
