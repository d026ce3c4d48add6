package com.dralalio.app.android.network;

import com.dralalio.app.android.bean.CYZSAnalysisModel;

import g.be;

import i.c.c_2;
import i.c.d_2;
import i.c.e_2;
import i.c.f_2;
import i.c.o;
import i.c.t;
import i.c.u;
import i.c.x;

import j.m;

import java.io.FileInputStream;
import java.util.Map;

/**
 * Analysis endpoints. api.php serves the general GET/POST pair and both image methods;
 * shopping.php serves only the shopping pair.
 */
public interface AnalysisApi {

    @f_2
    m<be> fetchUrl(@x String url);

    @f_2(a = "api.php")
    m<CYZSAnalysisModel> getApiAnalysis(@u Map<String, String> options);

    /**
     * Same path as getApiAnalysis; the options map is attached through a different annotation.
     */
    @e_2
    @o(a = "api.php")
    m<CYZSAnalysisModel> postApiAnalysis(@d_2 Map<String, String> options);

    @f_2(a = "shopping.php")
    m<CYZSAnalysisModel> getShoppingAnalysis(@u Map<String, String> options);

    @e_2
    @o(a = "shopping.php")
    m<CYZSAnalysisModel> postShoppingAnalysis(@d_2 Map<String, String> options);

    @f_2(a = "api.php")
    m<CYZSAnalysisModel> getImageAnalysis(@t(a = "image") FileInputStream image, @u Map<String, String> options);

    /**
     * Same path as the other image method, but with the annotations of the POST variants.
     */
    @e_2
    @o(a = "api.php")
    m<CYZSAnalysisModel> uploadImageAnalysis(@c_2(a = "image") FileInputStream image, @d_2 Map<String, String> options);

}
