/*
 * Holds the image File reference passed to the constructor.
 */
package com.edu.education.http.pojo.params;

import java.io.File;

public class UploadImgParam {
    private File image;

    public UploadImgParam(File image) {
        this.image = image;
    }
}
