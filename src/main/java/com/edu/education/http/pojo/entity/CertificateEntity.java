/*
 * Read-only certificate record whose title sits one level deeper in CertInfoEntity, so callers
 * must check that cert_info is non-null before calling getTitle.
 */
package com.edu.education.http.pojo.entity;

/**
 * One certificate; get_time is "yyyy-MM-dd HH:mm:ss".
 */
public class CertificateEntity {

    private String cert_url;
    private String get_time;
    private CertInfoEntity cert_info;

    public String getCert_url() {
        return cert_url;
    }

    public String getGet_time() {
        return get_time;
    }

    public CertInfoEntity getCert_info() {
        return cert_info;
    }

    public static class CertInfoEntity {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
