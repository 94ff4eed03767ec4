/*
 * None of this checks behaviour: the test asserts nothing and passes unless building, drawing or
 * writing throws.
 */
package mlp.prod.feedroid;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host, Robolectric: builds the launcher activity to resumed, prints the
 * action bar's title and each row of its list, and saves the screen to target/principal.png.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class Start {

	@Test
	public void start() throws Exception {
		// setup() takes the activity to resumed, so its views are laid out at the configured
		// 360x720 dp screen.
		Principal principal = Robolectric.buildActivity(Principal.class).setup().get();
		System.out.println(principal.getSupportActionBar().getTitle());
		ListView list = principal.getListView();
		// Position 0 is the list's header row.
		for (int i = 1; i < list.getCount(); i++) {
			Noticia row = (Noticia) list.getItemAtPosition(i);
			System.out.println(row.getTitle() + " - " + row.getSubtitle());
		}
		View screen = principal.getWindow().getDecorView();
		// createBitmap throws if either size is 0, which would happen if the decor view had not
		// been laid out.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and opening the file fails if target does
		// not exist.
		File png = new File("target/principal.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved to " + png);
	}
}
