/*
 * Robolectric tests of two routes from the home screen, with the stub server running for the whole
 * class. One test taps the scan icon and allows the camera. It then feeds the shadow camera's
 * preview callback hand-built NV21 frames: a blank frame must leave the scanner open, and a frame
 * showing a QR code of a file URL must close it and open the result screen, whose image then loads
 * over HTTP. The other test opens search from the home search box and checks its tags, icons and
 * back button.
 */
package com.edu.education.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu.education.ApiPaths;
import com.edu.education.R;
import com.edu.education.StubServer;
import com.edu.education.ui.home.MainActivity;
import com.edu.education.ui.home.ScanResultActivity;
import com.edu.education.ui.home.SearchActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void scanIconOpensScannerAndQrFrameOpensResult() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServer.waitFor(() -> true);
        main.findViewById(R.id.iv_scan).performClick();
        CaptureActivity capture = StubServer.follow(main, CaptureActivity.class);
        // The camera permission is asked for first; the user allows it.
        assertEquals(Manifest.permission.CAMERA, shadowOf(capture).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric hands out started activities one at a time, and this call takes whatever is
        // queued now. That leaves the queue empty, so the assertNull after the blank frame sees
        // only what a frame started.
        shadowOf(capture).getNextStartedActivity();
        shadowOf(capture.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        capture.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Read by reflection from the private field camera, so renaming that field in
        // CaptureActivity breaks this test.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        assertTrue(shadowOf(camera).isPreviewing());

        // The host's part: the camera delivers an empty frame, then one showing a QR code.
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame(null, size.width, size.height));
        assertNull(shadowOf(capture).getNextStartedActivity());
        assertFalse(capture.isFinishing());
        // Built on ApiPaths.baseUrl, so the stub server serves the image the result screen
        // fetches, which the logged GET below confirms.
        String url = ApiPaths.baseUrl + "files/cert.png";
        shadowOf(camera).invokePreviewCallback(frame(url, size.width, size.height));
        ScanResultActivity shown = StubServer.follow(capture, ScanResultActivity.class);
        assertTrue(capture.isFinishing());
        ImageView image = shown.findViewById(R.id.iv_result);
        StubServer.waitFor(() -> image.getDrawable() != null);
        assertEquals("/files/cert.png -> 200", StubServer.logged("GET"));
    }

    @Test
    public void homeSearchBoxOpensSearchWithTags() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.et_search).performClick();
        SearchActivity search = StubServer.follow(main, SearchActivity.class);
        TagFlowLayout tags = search.findViewById(R.id.tag_flow_layout);
        assertEquals(15, tags.getChildCount());
        assertEquals("Button ImageView", ((TextView) tags.getChildAt(8)).getText().toString());
        assertNotNull(((ImageView) search.findViewById(R.id.iv_delete)).getDrawable());
        assertNotNull(((ImageView) search.findViewById(R.id.iv_back)).getDrawable());
        search.findViewById(R.id.iv_back).performClick();
        assertTrue(search.isFinishing());
    }

    /** An NV21 frame: the luminance of a QR code holding text (or a blank page), then neutral colour. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // NV21 is a full-size luminance plane followed by interleaved chroma at half the bytes of
        // that plane: for 640 by 480 that is 307200 + 153600 = 460800 bytes.
        byte[] data = new byte[width * height * 3 / 2];
        Arrays.fill(data, (byte) 128);
        Arrays.fill(data, 0, width * height, (byte) 255);
        if (text != null) {
            // QRCodeWriter scales the code, quiet zone included, to the requested size, so each
            // bit maps to one frame pixel. A set bit is a dark module and becomes luminance 0 on
            // the white plane.
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (qr.get(x, y)) {
                        data[y * width + x] = 0;
                    }
                }
            }
        }
        return data;
    }
}
