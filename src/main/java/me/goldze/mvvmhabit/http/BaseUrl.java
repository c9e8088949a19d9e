/*
 * Holds the shared test and production server addresses, the request token and a fixed flag
 * selecting the test server.
 */
package me.goldze.mvvmhabit.http;

/**
 * <pre>
 *     desc   : baseurl
 * </pre>
 */
public class BaseUrl {

    public final static String TYPE_TEST = "test";
    public static String testUrl = "https://api.server.example/";          //测试接口
    public static String baseUrl = "https://api.server.example/";      //正式接口
    public static String token = "";
    public final static boolean isTestServer = true;   //全局变量，是否是测试服务器

}
