package com.dralalio.app.android.network;

import com.dralalio.app.android.bean.CYZSAnalysisModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

import java.util.Map;

/**
 * Analysis endpoints. api.php serves the general GET/POST pair and both image methods;
 * shopping.php serves only the shopping pair.
 */
public interface AnalysisApi {

    @GET
    Observable<ResponseBody> fetchUrl(@Url String url);

    @GET(value = "api.php")
    Observable<CYZSAnalysisModel> getApiAnalysis(@QueryMap Map<String, String> options);

    /**
     * Same path as getApiAnalysis; the options map is attached through a different annotation.
     */
    @FormUrlEncoded
    @POST(value = "api.php")
    Observable<CYZSAnalysisModel> postApiAnalysis(@FieldMap Map<String, String> options);

    @GET(value = "shopping.php")
    Observable<CYZSAnalysisModel> getShoppingAnalysis(@QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST(value = "shopping.php")
    Observable<CYZSAnalysisModel> postShoppingAnalysis(@FieldMap Map<String, String> options);

    /**
     * The debug form of the image method. A GET carries no file, so it is posted as a multipart
     * form too: the image as a file part beside the options.
     */
    @Multipart
    @POST(value = "api.php")
    Observable<CYZSAnalysisModel> getImageAnalysis(@Part MultipartBody.Part image, @PartMap Map<String, RequestBody> options);

    /**
     * Same path as the other image method, posted as a multipart form: the image as a file part
     * beside the options.
     */
    @Multipart
    @POST(value = "api.php")
    Observable<CYZSAnalysisModel> uploadImageAnalysis(@Part MultipartBody.Part image, @PartMap Map<String, RequestBody> options);

}
