/*
 * JUnit tests that configure alertBox through its setters, paint it at (5, 5) onto a fresh 140 x
 * 100 white image and check the pixels. Each drawn part has its own pure colour, so rgb tests
 * single points and bounds finds the extent of the title, the message or the labels. box builds
 * the same fixture for every test, and paint repaints it from scratch after each change.
 * Midp.start runs first because images need the emulated device.
 */
package gui.alert;

import static example.AlertMeterDemo.filled;
import static example.AlertMeterDemo.frames;
import static gui.Midp.bounds;
import static gui.Midp.rgb;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import gui.Midp;

/** Each box is painted at (5, 5): 120 x 80, so its buttons' top is y = 65 and its bottom y = 85. */
public class alertBoxTest
{
	/**
	 * TEXT colours both the message and the button labels, so the label checks limit the columns
	 * they search.
	 */
	static final int BOX = 0x0000FF, BG = 0x00FFFF, TITLE = 0xFF0000, TEXT = 0x00FF00;
	static final int NORMAL = 0x808080, HOVER = 0xFFFF00;

	@BeforeClass
	public static void start() throws Exception
	{
		Midp.start();
	}

	/** A 40 x 10 background, an empty message, and buttons from two 30 x 20 frames labelled T and I. */
	static alertBox box(int buttons)
	{
		// The coordinates given here are 0, 0, yet every expected pixel is offset by paint's (5,
		// 5).
		alertBox a = new alertBox(filled(40, 10, BG), 0, 0, 120, 80);
		a.setAlertBoxColor(BOX);
		a.setTitleColor(TITLE);
		a.setMessageBoxColor(TEXT);
		a.setTitle("T");
		a.setMessage("");
		// A 60-wide strip cut at 30 gives a normal frame in columns 0..29 and a hover frame in
		// columns 30..59.
		a.setoption(frames(60, 20, NORMAL, HOVER), 30);
		a.setOptionStr("T", "I");
		a.setNumButtons(buttons);
		return a;
	}

	static Image paint(alertBox a)
	{
		// The box spans 5..124 by 5..84, which leaves white at (125, 85) just outside it.
		Image screen = filled(140, 100, 0xFFFFFF);
		a.paint(screen.getGraphics(), 5, 5);
		return screen;
	}

	@Test
	public void paintDrawsBoxBackgroundTitleAndMessage()
	{
		alertBox a = box(0);
		a.setMessage("M");
		Image s = paint(a);
		// The 40 x 10 background covers the corner, and (45, 15) lies just beyond it in the box
		// colour.
		assertEquals(BG, rgb(s, 5, 5));
		assertEquals(BOX, rgb(s, 45, 15));
		assertEquals(BOX, rgb(s, 124, 84));
		assertEquals(0xFFFFFF, rgb(s, 125, 85));
		// The title is centred on 50% of the image's width, from 10% of the height; the message
		// starts at 5% and 32%. A glyph's ink starts 3 pixels below the top of its line.
		int[] title = bounds(s, TITLE, 0, 140), message = bounds(s, TEXT, 0, 140);
		assertEquals(25, (title[0] + title[2]) / 2);
		// With the box 80 high at y = 5, 10% gives 5 + 8 = 13 and ink at 16; 32% gives 5 + 25
		// (25.6 truncated) = 30 and ink at 33.
		assertEquals(16, title[1]);
		assertEquals(12, message[0]);
		assertEquals(33, message[1]);
	}

	@Test
	public void twoButtonsSitOnTheBottomEdgeWithTheirLabels()
	{
		alertBox a = box(2);
		// All four coordinates read 0 before the first paint, so painting sets them.
		assertEquals(0, a.getOPtionBtn1X() + a.getOPtionBtn2X() + a.getOPtionBtn1Y() + a.getOPtionBtn2Y());
		Image s = paint(a);
		// The buttons sit at 5 and 5 + 60 (half of 120), and their top is 85 - 20 = 65.
		assertEquals(5, a.getOPtionBtn1X());
		assertEquals(65, a.getOPtionBtn2X());
		assertEquals(65, a.getOPtionBtn1Y());
		assertEquals(65, a.getOPtionBtn2Y());
		assertEquals(BOX, rgb(s, 5, 64));
		assertEquals(NORMAL, rgb(s, 5, 65));
		// Button 1 covers columns 5..34, so x = 50 falls in the gap before button 2.
		assertEquals(BOX, rgb(s, 50, 70));
		assertEquals(NORMAL, rgb(s, 65, 65));
		int[] label1 = bounds(s, TEXT, 5, 35), label2 = bounds(s, TEXT, 65, 95);
		// Each label centre is the button's left edge plus 15, half of its 30-pixel width.
		assertEquals(20, (label1[0] + label1[2]) / 2);
		assertEquals(80, (label2[0] + label2[2]) / 2);
		// Labels are centred in the button's height too: ink from 3 pixels below their line's top.
		assertEquals(71, label1[1]);
		assertEquals(71, label2[1]);

		// A width equal to the image's width keeps the image whole as one frame.
		a.setoption(frames(60, 20, NORMAL, HOVER), 60);
		// Button 1 now covers 5..64, and (50, 70) lies 45 pixels into the frame, in the strip's
		// hover half.
		assertEquals(HOVER, rgb(paint(a), 50, 70));
	}

	@Test
	public void oneButtonAtAQuarterAndOtherCountsDrawNone()
	{
		alertBox a = box(1);
		Image s = paint(a);
		// A single button starts a quarter of the way across: 5 + 120 / 4 = 35. Its label centres
		// at 35 + 15 = 50.
		assertEquals(35, a.getOPtionBtn1X());
		assertEquals(BOX, rgb(s, 34, 65));
		assertEquals(NORMAL, rgb(s, 35, 65));
		// Nothing is drawn where a second button would go.
		assertEquals(BOX, rgb(s, 80, 70));
		int[] label = bounds(s, TEXT, 0, 140);
		assertEquals(50, (label[0] + label[2]) / 2);

		// Any count other than 1 or 2 draws no button and no label, so no TEXT pixel remains.
		a.setNumButtons(3);
		s = paint(a);
		assertEquals(BOX, rgb(s, 35, 65));
		assertEquals(-1, bounds(s, TEXT, 0, 140)[2]);
	}

	@Test
	public void ovalOkButtonHasNoLabelAndItsOwnHover()
	{
		alertBox a = box(1);
		a.setOkImage(frames(40, 20, 0xFF8000, 0x800080));
		a.setoption(frames(60, 20, NORMAL, HOVER), 30);
		Image s = paint(a);
		assertEquals(0xFF8000, rgb(s, 35, 65));
		// BOX at x = 55 means the oval button ends at 54: it is 20 wide, half its 40-pixel image,
		// not the 30 used for option buttons.
		assertEquals(BOX, rgb(s, 55, 65));
		assertEquals(-1, bounds(s, TEXT, 0, 140)[2]);

		a.setOvalOkHover(true);
		assertTrue(a.isOvalOkHover());
		assertEquals(0x800080, rgb(paint(a), 35, 65));
		a.setOvalOkHover(false);
		assertTrue(!a.isOvalOkHover());
	}

	@Test
	public void hoverSwitchesTheFramePainted()
	{
		alertBox a = box(2);
		a.setOkHover(true);
		assertTrue(a.isOkHover() && !a.isCancelHover());
		Image s = paint(a);
		assertEquals(HOVER, rgb(s, 5, 65));
		assertEquals(NORMAL, rgb(s, 65, 65));

		a.setOkHover(false);
		a.setCancelHover(true);
		assertTrue(!a.isOkHover() && a.isCancelHover());
		s = paint(a);
		assertEquals(NORMAL, rgb(s, 5, 65));
		assertEquals(HOVER, rgb(s, 65, 65));
	}

	@Test
	public void textImageIsCutIntoTwentySixFrames()
	{
		alertBox a = box(0);
		a.setTextImage(filled(52, 4, TEXT));
		// A 52-pixel strip divided into 26 frames leaves each frame 2 pixels wide.
		assertEquals(26, a.charSprite.getRawFrameCount());
		assertEquals(2, a.charSprite.getWidth());
	}

	@Test
	public void percentagesTruncateToWholePixels()
	{
		alertBox a = box(0);
		// Fractions truncate toward zero: -3.3 becomes -3, 9.9 becomes 9, 5.0 stays 5 and 2.5
		// becomes 2.
		assertEquals(-3, a.calcX(-33, 10));
		assertEquals(9, a.calcY(99, 10));
		assertEquals(5, a.calcW(12.5f, 40));
		assertEquals(2, a.calcH(2.5f, 100));
	}
}
