/*
 * Declares the app's HTTP endpoints as two interfaces whose methods each return an RxJava
 * Observable. Callers never implement them; they hand them to the HTTP library, which builds each
 * request from the annotations. IGetService and the first login of IPostService are described by
 * XHttp2 @NetMethod entries giving a URL, an action and named parameters. The rest of IPostService
 * uses Retrofit annotations: @GET puts @Query values in the query string, and @POST with
 * @FormUrlEncoded sends @Field values in a form body. Responses come wrapped in CustomApiResult
 * for single values or CustomApiResultList for lists.
 */
package com.fenlerel.zhengli.core.http.api;

import com.fenlerel.zhengli.adapter.entity.DevicesType;
import com.fenlerel.zhengli.adapter.entity.SettingItem;
import com.fenlerel.zhengli.core.http.entity.CustomApiResult;
import com.fenlerel.zhengli.core.http.entity.CustomApiResultList;
import com.fenlerel.zhengli.entity.Devices;
import com.fenlerel.zhengli.entity.DevicesTabType;
import com.fenlerel.zhengli.entity.SelectAppCommon;
import com.fenlerel.zhengli.entity.UserInfo;
import com.xuexiang.xhttp2.annotation.NetMethod;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 网络请求的接口
 */
public class ApiService {

    public interface IGetService {
        /**
         * 获取提示信息
         *
         * @return 提示信息
         */
        @NetMethod(url = "electric-service/electric/sendSS", parameterNames = "type", accessToken = false)
        Observable<Object> getTips();
        /**
         * The names in parameterNames line up with the arguments in order, so type is sent as
         * "type" and mac as "mac"; reordering the Java parameters without reordering this array
         * would send each value under the other's name.
         */
        @NetMethod(url = "electric-service/electric/sendSS", action = "get", parameterNames = {"type", "mac"}, accessToken = false)
        Observable<Object> sendSS(int type,String mac);
    }

    public interface IPostService {
        @NetMethod(url = "/session-service/session/login", action = "post", parameterNames = {"type", "account", "password"}, accessToken = false)
        Observable<CustomApiResult> login(int type, String account, String password);

        /**
         * 获取发送验证码
         */
        @Headers({
                "Content-Type: application/json",
                "Accept: application/json"
        })
        @GET("/app/login/sendSms")
        Observable<CustomApiResult<String>> sendSms(@Query("loginName") String loginName, @Query("category") int category);

        /**
         * 校验验证码
         */
        @GET("/app/login/judgeSmscode")
        Observable<CustomApiResult<String>> judgeSmscode(@Query("userphone") String userphone, @Query("smscode") String smscode);

        /**
         * 手机注册
         */
        @GET("/app/login/register")
        Observable<CustomApiResult<String>> register(@Query("userphone") String userphone, @Query("nickName") String nickName,
                                                     @Query("password") String password, @Query("smscode") String smscode,
                                                     @Query("type") String type);
        /**
         * 忘记密码
         */
        @GET("/app/login/fogetPassword")
        Observable<CustomApiResult<String>> fogetPassword(@Query("userphone") String userphone, @Query("password") String password,
                                                     @Query("type") String type);


        /**
         * 删除用户
         */
        @GET("/app/login/delAccount")
        Observable<CustomApiResult<String>> delAccount();

        /**
         * 手机登陆
         */
        @GET("/app/login/login")
        Observable<CustomApiResult<UserInfo>> login(@Query("userphone") String userphone, @Query("password") String password);

        /**
         * 邮箱发送验证码
         */
        @Headers({
                "Content-Type: application/json",
                "Accept: application/json"
        })
        @GET("/app/login/sendEmail")
        Observable<CustomApiResult<String>> sendEmail(@Query("loginName") String loginName, @Query("type") int type);

        /**
         * 获取应用通用信息
         */
        @GET("/app/login/selectAppCommon")
        Observable<CustomApiResult<SelectAppCommon>> selectAppCommon();

        /**
         * 添加设备
         */
        @FormUrlEncoded
        @POST("/app/home/addUserType")
        Observable<CustomApiResult<String>> addUserType(@Field("macid") String macid, @Field("typeid") String typeid, @Field("is_top") String is_top,
                                                        @Field("wifi_name") String wifi_name, @Field("gonglv") String gonglv, @Field("name") String name, @Field("zhuansu") String zhuansu,
                                                        @Field("type") String type);

        /**
         * 报障提交
         */
        @FormUrlEncoded
        @POST("/app/home/addGuzhang")
        Observable<CustomApiResult<String>> addGuzhang(@Field("content") String content, @Field("content_tilte") String content_tilte,
                                                        @Field("typeid") String typeid);

        /**
         * 修改设备
         */
        @FormUrlEncoded
        @POST("/app/home/updateUserType")
        Observable<CustomApiResult<String>> updateUserType(@Field("id") String id, @Field("macid") String macid, @Field("is_top") String is_top,
                                                        @Field("wifi_name") String wifi_name, @Field("gonglv") String gonglv, @Field("name") String name, @Field("zhuansu") String zhuansu);

        /**
         * 修改设备
         */
        @FormUrlEncoded
        @POST("/app/home/updateUserType")
        Observable<CustomApiResult<String>> updateUserType(@Field("gonglv") String gonglv,@Field("id") String id, @Field("typeid") String typeid,
                                                           @Field("zhuansu") String zhuansu);

        /**
         * 删除设备
         */
        @GET("/app/home/deleUserType")
        Observable<CustomApiResult<String>> deleUserType(@Query("id") String id);

        /**
         * 获取设备列表
         */
        @GET("/app/home/selectUserTypeList")
        Observable<CustomApiResultList<Devices>> selectUserTypeList(@Query("page") int page, @Query("rows") int rows, @Query("typeid") int id, @Query("type") String type);

        /**
         * 获取设备列表
         */
        @GET("/app/home/selectUserTypeList")
        Observable<CustomApiResultList<Devices>> selectUserTypeList(@Query("page") int page, @Query("rows") int rows, @Query("typeid") String id);

        /**
         * 获取设备类型列表
         */
        @GET("/app/home/selectTypeList")
        Observable<CustomApiResultList<DevicesTabType>> selectTypeList();

        /**
         * 获取设备类型参数列表
         */
        @GET("/app/home/selectTypeParamsList")
        Observable<CustomApiResultList<DevicesType>> selectTypeParamsList(@Query("typeid") String typeid,@Query("type") String type);

        /**
         * 获取模式值列表
         */
        @GET("/app/home/selectModeValuesList")
        Observable<CustomApiResultList<SettingItem>> selectModeValuesList(@Query("typeid") String typeid);



    }
}
