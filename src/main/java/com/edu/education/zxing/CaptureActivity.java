/*
 * Full-screen camera preview whose frames are decoded as QR codes until one succeeds. onResume
 * opens the camera once permission is granted, asking for it first when needed. onPause and a
 * successful decode both release the camera, and the shared camera field is null whenever no
 * camera is held. A decoded text is handed to Navigation.toScanResult, and the activity then
 * finishes.
 */
package com.edu.education.zxing;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceView;

import com.edu.education.ui.Navigation;
import com.edu.education.ui.base.BaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * 扫一扫：相机预览帧交给zxing解码，解出内容后打开扫描结果页
 */
public class CaptureActivity extends BaseActivity implements Camera.PreviewCallback {
    private static final int REQUEST_CAMERA = 1;
    private SurfaceView surfaceView;
    private Camera camera;
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        surfaceView = new SurfaceView(this);
        setContentView(surfaceView);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // From Android 6 the camera permission is asked for at run time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else {
            openCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied or cancelled request, which gives empty results, closes the scanner instead of
        // leaving a blank preview.
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            finish();
        }
    }

    private void openCamera() {
        // onResume runs on every return to the screen, so an already open camera is kept rather
        // than opened twice.
        if (camera != null) {
            return;
        }
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    /**
     * Each preview frame (NV21, its Y plane first) is decoded; a frame without a code keeps
     * scanning.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The camera parameter shadows the field; the size is read on each frame, and the whole
        // frame is used at offset 0, 0, unmirrored.
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            // Released before navigating, so no further frames reach this callback after a hit.
            releaseCamera();
            Navigation.toScanResult(context, result.getText());
            finish();
        } catch (Exception e) {
            // No code in this frame: the reader is reset so its state does not carry into the next
            // frame's attempt.
            reader.reset();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
