/*
 * Tests, under Robolectric with native graphics, that the home tab's scan screen reads a QR code
 * from a picked picture instead of a camera, and routes by what the code holds. qr renders text
 * into a PNG with ZXing. scanIcon walks the view tree for the title's icon. scan taps that icon,
 * builds ScodeScanActivity from the intent the tap started, taps the album entry and hands over
 * the picture. Each test first logs in through the Backend rule, whose server store the PC-login
 * test reads back to check the row the app posted.
 */
package com.cyvovik.zhlng;

import static com.cyvovik.zhlng.testsupport.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyvovik.zhlng.fragment.MainFragment;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.Screens;
import com.cyvovik.zhlng.testsupport.StaticStateReset;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Scanning a QR code from a picture (no camera here) and the PC login it leads to. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    /**
     * Gives each test a freshly seeded server the app's domains point at, waits for the app's Rx
     * tasks still out at the end, and exposes the server's store for assertions.
     */
    @Rule public final Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /** A picture of the QR code of text (or of nothing, for null). */
    private static File qr(String name, String text) throws Exception {
        // The bitmap is exactly the size asked of the encoder, so each matrix cell maps to one
        // pixel; the white fill is all a null text leaves, a picture with no code in it.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            // encode scales the code, with its quiet margin, up to the requested 300 by 300, so
            // the loops below copy it pixel for pixel without further scaling.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    // BitMatrix.get takes column then row, the same order as setPixel, so the code
                    // is not transposed.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument is ignored and the decoded picture holds
        // exactly these pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return Screens.picture(name, png.toByteArray());
    }

    /** The scan icon in the home tab's title. */
    private static View scanIcon(View view) {
        // Matches on the resource the drawable was created from, as Robolectric's shadow records
        // it; views without a drawable are rejected before shadowOf is reached.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == R.drawable.main_qrcode_icon) {
            return view;
        }
        // Depth-first in child order, and the first match wins; the ViewGroup test in the loop
        // condition sends leaf views straight to the null return.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scanIcon(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Scans the picture from the scan screen opened on the home tab. */
    private ScodeScanActivity scan(MainActivity main, File picture) throws Exception {
        click(scanIcon(Screens.fragment(main, MainFragment.class).getView()));
        // The icon's tap only records an intent; building the activity from Screens.next creates
        // the scan screen that tap asked for.
        ScodeScanActivity scan = Robolectric.buildActivity(ScodeScanActivity.class, Screens.next()).setup().get();
        click(scan.findViewById(R.id.mng_scan_album_tv));
        // The picture goes through the album path, the only way to feed a code here without a
        // camera.
        Screens.pick(scan, picture);
        return scan;
    }

    @Test
    public void aPcLoginCodeConfirmsTheWebLogin() throws Exception {
        backend.login("admin", "123456");
        ScodeScanActivity scan = scan(Screens.main(), qr("pc.png", "lng://auth.qr?uuid=8c1f2e"));
        // A decoded code finishes the scan screen; the blank picture in the other test leaves it
        // open.
        assertTrue(scan.isFinishing());

        // The PC login code leads to this route; open follows the intent the scan started.
        Fragment pcLogin = Screens.open("/lng_main/fragment/PcLoginFragment");
        click(pcLogin.getView().findViewById(R.id.main_pc_login_tv));
        // The confirm request runs on an io thread, so the looper is idled for about a second
        // before the store is read.
        Backend.settle();
        JsonObject row = backend.server.store.rows("pcLogins").get(0);
        assertEquals("lng://auth.qr?uuid=8c1f2e", row.get("qrUrl").getAsString());
        // The userId is that of the admin logged in above, so the row is tied to the session that
        // confirmed it.
        assertEquals("1", row.get("userId").getAsString());
        assertTrue(pcLogin.getActivity().isFinishing());
    }

    @Test
    public void otherCodesOpenTheirScreensOrSaySoWhenNotUsable() throws Exception {
        backend.login("admin", "123456");
        MainActivity main = Screens.main();
        // An equipment code routes to the detail screen and passes the equipId from its query
        // unchanged, here "12".
        scan(main, qr("equip.png", "lng://equip?equipId=12"));
        assertEquals("12", Screens.route("/lng_main/fragment/EquipDetailFragment").getString("equipId"));

        // Text that is no known code gives the invalid-code toast instead of a route.
        scan(main, qr("text.png", "你好"));
        assertEquals(app.getString(R.string.main_scan_qr_code_invalid), ShadowToast.getTextOfLatestToast());
        ScodeScanActivity scan = scan(main, qr("blank.png", null));
        assertEquals(app.getString(R.string.mng_scan_no_result), ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());
    }
}
