/*
 * Renders the dashboard activity off-device and saves its first frame as a PNG. Native graphics
 * mode makes drawing produce real pixels. The qualifiers fix a 360x640 dp screen at xhdpi, which
 * scales each dp by 2.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Activitys.MainDashBoard;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app under Robolectric, the host here, and writes its first screen to
 * target/screen.png. Not a test: run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws IOException {
        // setupActivity runs the activity through resume and layout, so the decor view has a size;
        // createBitmap throws on a zero width or height.
        View screen = Robolectric.setupActivity(MainDashBoard.class).getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; if the target folder is
        // missing, FileOutputStream throws.
        File png = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png);
    }
}
