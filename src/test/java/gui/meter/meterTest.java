/*
 * Paints a meter onto white images and checks the pixels it draws. The first test checks that the
 * background image sits at the meter's origin, that a red needle two pixels wide runs from pivot
 * to tip and that a black mark sits at the pivot. The second test checks how getGMeterArrowPos
 * turns an angle and a radius into the needle's tip.
 */
package gui.meter;

import static example.AlertMeterDemo.filled;
import static gui.Midp.rgb;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import gui.Midp;

public class meterTest
{
	/**
	 * RED is the needle colour as rgb reads it back.
	 */
	static final int RED = 0xFC0404, WHITE = 0xFFFFFF;

	@BeforeClass
	public static void start() throws Exception
	{
		Midp.start();
	}

	@Test
	public void paintDrawsImageTwoPixelNeedleAndPivot()
	{
		Image s = filled(100, 100, WHITE);
		meter m = new meter(filled(20, 10, 0x00FF00), 2, 3, 100);
		m.setMeterArrowPos(50, 60, 50, 20);
		m.paint(s.getGraphics());
		// The 20 x 10 image at (2, 3) covers 2..21 and 3..12, so (22, 13) is white.
		assertEquals(0x00FF00, rgb(s, 2, 3));
		assertEquals(0x00FF00, rgb(s, 21, 12));
		assertEquals(WHITE, rgb(s, 22, 13));
		assertEquals(WHITE, rgb(s, 49, 30));
		// The needle fills x = 50 and 51 but not 49 or 52, so it widens to the right of the
		// pivot's x.
		assertEquals(RED, rgb(s, 50, 30));
		assertEquals(RED, rgb(s, 51, 30));
		assertEquals(WHITE, rgb(s, 52, 30));
		assertEquals(RED, rgb(s, 50, 20));
		assertEquals(WHITE, rgb(s, 50, 19));
		// A black mark covers the pivot and reaches (47, 62), three pixels left of it and two
		// below.
		assertEquals(0, rgb(s, 50, 60));
		assertEquals(0, rgb(s, 47, 62));
	}

	/** Each row: the angle in degrees, then the tip that radius 40 gives from the pivot (60, 100). */
	@Test
	public void angleAndRadiusPlaceTheNeedleTip()
	{
		// Angles run counter-clockwise on screen: 90 subtracts the radius from y, and 270 adds it.
		int[][] cases = {{0, 100, 100}, {90, 60, 60}, {180, 20, 100}, {270, 60, 140}};
		for(int[] c : cases) {
			Image s = filled(160, 160, WHITE);
			// A 1 x 1 white image keeps the background from touching any checked pixel.
			meter m = new meter(filled(1, 1, WHITE), 0, 0, 160);
			// Tip (0, 0) is replaced by the tip computed on the next line, which is what the
			// assertions expect.
			m.setMeterArrowPos(60, 100, 0, 0);
			m.getGMeterArrowPos(c[0], 40);
			m.paint(s.getGraphics());
			// At 0 the tip is (100, 100), and the following check looks 40 / 20 = 2 pixels further
			// out, at (102, 100).
			assertEquals("tip at " + c[0], RED, rgb(s, c[1], c[2]));
			// The needle stops at the tip.
			assertEquals("past the tip at " + c[0], WHITE, rgb(s, c[1] + (c[1] - 60) / 20, c[2] + (c[2] - 100) / 20));
		}
	}
}
