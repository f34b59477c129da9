/*
 * Holds the server base address and the endpoint path strings that other code reads. Every field
 * is public, static and non-final, so a reassignment anywhere is seen by all later readers.
 */
package com.edu.education;

public class ApiPaths {

    /**
     * PersistentCookieStore parses restored cookies against this URL. The system property
     * edu.baseUrl points runs and tests at another server.
     */
    public static String baseUrl = System.getProperty("edu.baseUrl", " http://www.edu-training.example/");


    /**
     * Most paths take the form api/ plus a four-digit number with no leading slash, and the
     * declaration order does not follow the numbers.
     */
    public static String apiPath2002 = "api/2002";

    public static String apiPath2000 = "api/2000";

    public static String apiPath2001 = "api/2001";

    public static String apiPath2003 = "api/2003";

    /**
     * Ends at token=, so a caller appends the token value itself; for example, apiPath2004Token +
     * token gives api/2004?token= followed by that value.
     */
    public static String apiPath2004Token = "api/2004?token=";

    public static String apiPath2017 = "api/2017";

    public static String apiPath2018 = "api/2018";

    public static String apiPath2020 = "api/2020";

    public static String apiPath2021 = "api/2021";

    public static String apiPath2022 = "api/2022";


    public static String apiPath2023 = "api/2023";

    public static String apiPath2024 = "api/2024";

    public static String apiPath2025 = "api/2025";

    public static String apiPath2026 = "api/2026";

    public static String apiPath2027 = "api/2027";

    public static String apiPath2005 = "api/2005";

    public static String apiPath2006 = "api/2006";

    public static String apiPath2007 = "api/2007";

    public static String apiPath2009 = "api/2009";

    public static String apiPath2011 = "api/2011";

    public static String apiPath2019 = "api/2019";

    public static String apiPath2010 = "api/2010";

    public static String apiPath2012 = "api/2012";

    public static String apiPath2013 = "api/2013";


    public static String apiPath2014 = "api/2014";

    public static String apiPath2015 = "api/2015";

    public static String apiPath2016 = "api/2016";

    public static String apiPath2028 = "api/2028";

    public static String apiPath2029 = "api/2029";

    public static String apiPath2030 = "api/2030";

    public static String apiPath2032 = "api/2032";
    public static String apiPath2033 = "api/2033";

    public static String apiPath2034 = "api/2034";



    /**
     * 关于我们
     */
    public static String aboutPath = "api/2035/about";
    /**
     * 联系我们
     */
    public static String contactPath = "api/2035/contact";

    public static String apiPath2239 = "/api/2239";
}
