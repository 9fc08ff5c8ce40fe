/*
 * Checks ScaleImage's size calculation and the two scaled copies it writes beside a source image.
 */
package edu.ixlavel.sectecnica.utils.images;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ScaleImageTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void dimensionesEscalaGuardanLaProporcion() {
		ScaleImage si = new ScaleImage();
		// The first two arguments act as bounds: 800x400 is limited by width 400 to 400x200,
		// 300x600 by height 300 to 150x300, and 200x100 already fits and is not enlarged.
		assertArrayEquals(new int[]{400, 200}, si.getDimensionesEscala(400, 300, 800, 400));
		assertArrayEquals(new int[]{150, 300}, si.getDimensionesEscala(400, 300, 300, 600));
		assertArrayEquals(new int[]{200, 100}, si.getDimensionesEscala(400, 300, 200, 100));
	}

	@Test
	public void createImagesProdProvEscribeLasDosCopias() throws Exception {
		ImageIO.write(new BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB), "jpg", tmp.newFile("foto.jpg"));

		new ScaleImage().createImagesProdProv(tmp.getRoot().getPath() + File.separator, "foto.jpg");

		BufferedImage mm = ImageIO.read(new File(tmp.getRoot(), "foto_mm.jpg"));
		BufferedImage sm = ImageIO.read(new File(tmp.getRoot(), "foto_sm.jpg"));
		// From an 800x400 source, the _mm copy is 400x200 and the _sm copy 100x50, both keeping
		// the 2:1 shape.
		assertEquals(400, mm.getWidth());
		assertEquals(200, mm.getHeight());
		assertEquals(100, sm.getWidth());
		assertEquals(50, sm.getHeight());
	}
}
