/*
 * A MIDlet that shows one Canvas holding an alert box at (8, 8) and a meter below it. The Screen
 * constructor configures both widgets once. paint clears the canvas to white and then draws the
 * alert and the gauge. keyPressed turns game actions into hover flags or a needle angle and then
 * asks for a repaint. The static helpers filled and frames build plain test images, and the unit
 * tests import them too.
 */
package example;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import gui.alert.alertBox;
import gui.meter.meter;

/**
 * Shows an alert box with two option buttons above a meter. LEFT and RIGHT move the hover
 * between the buttons; UP and DOWN turn the needle.
 */
public class AlertMeterDemo extends MIDlet
{
	protected void startApp()
	{
		// Each call builds a new Screen, so a resumed app starts again at angle 90 with OK
		// hovered.
		Display.getDisplay(this).setCurrent(new Screen());
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
	}

	/** A mutable image filled with one colour; the demo draws all its images this way. */
	public static Image filled(int w, int h, int color)
	{
		Image img = Image.createImage(w, h);
		Graphics g = img.getGraphics();
		g.setColor(color);
		g.fillRect(0, 0, w, h);
		return img;
	}

	/** Two frames side by side, each w / 2 wide: normal on the left, hover on the right. */
	public static Image frames(int w, int h, int normal, int hover)
	{
		Image img = filled(w, h, normal);
		Graphics g = img.getGraphics();
		g.setColor(hover);
		// For an odd w the halves truncate: w = 5 fills the hover colour from x = 2 with width 2,
		// so the last column keeps the normal colour.
		g.fillRect(w / 2, 0, w / 2, h);
		return img;
	}

	static class Screen extends Canvas
	{
		alertBox alert;
		meter gauge;
		/**
		 * The angle in degrees; keyPressed keeps it within 0..180 in steps of 10.
		 */
		int angle = 90;

		Screen()
		{
			alert = new alertBox(filled(160, 20, 0x3060C0), 8, 8, 160, 90);
			alert.setTitle("Quit game?");
			alert.setTitleColor(0xFFFFFF);
			alert.setMessage("Progress is kept.");
			// A 120-wide strip with button width 60 yields two frames, normal and hover, as the
			// tests show for 60 and 30.
			alert.setoption(frames(120, 20, 0x808080, 0xF0C020), 60);
			alert.setOptionStr("Yes", "No");
			alert.setNumButtons(2);
			alert.setOkHover(true);

			gauge = new meter(filled(120, 64, 0xE0E0E0), 28, 110, getHeight());
			// The pivot is (88, 170) and the tip is (88, 120), 50 straight up. That matches what
			// angle 90 and radius 50 give in keyPressed, so the first key press doesn't make the
			// needle jump.
			gauge.setMeterArrowPos(88, 170, 88, 120);
		}

		protected void paint(Graphics g)
		{
			g.setColor(0xFFFFFF);
			g.fillRect(0, 0, getWidth(), getHeight());
			alert.paint(g, 8, 8);
			gauge.paint(g);
		}

		protected void keyPressed(int keyCode)
		{
			int action = getGameAction(keyCode);
			if(action == LEFT || action == RIGHT) {
				// Both flags are written so that exactly one stays set; calling only one setter
				// would leave the other button hovered too.
				alert.setOkHover(action == LEFT);
				alert.setCancelHover(action == RIGHT);
			} else if(action == UP || action == DOWN) {
				// A press on UP at 180 gives 190, clamped to 180; a press on DOWN at 0 gives -10,
				// clamped to 0.
				angle = Math.max(0, Math.min(180, angle + (action == UP ? 10 : -10)));
				// The meter tests show that 0 points right, 90 up and 180 left, so UP swings the
				// needle counter-clockwise.
				gauge.getGMeterArrowPos(angle, 50);
			}
			// Every key repaints, including keys with no game action.
			repaint();
		}
	}
}
