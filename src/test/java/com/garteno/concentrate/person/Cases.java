package com.garteno.concentrate.person;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** A medical record with one image, uploaded to the stand-in as the app uploads one. */
final class Cases {
    static void upload(String origin, String memberId, String patientId, String date) throws Exception {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("memberId", memberId)
                .addFormDataPart("reportTypeId", "8101")
                .addFormDataPart("memberPatientId", patientId)
                .addFormDataPart("examineDate", date)
                .addFormDataPart("imageUrl", "a.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}))
                .build();
        Request request = new Request.Builder().url(origin + "/treatHeartFront/rest/member/patient/medical/add.do").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.body().string().contains("\"result\":1")) {
                throw new AssertionError("upload refused");
            }
        }
    }
}
