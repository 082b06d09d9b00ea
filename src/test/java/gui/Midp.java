/*
 * Supplies MicroEmulator with a headless emulator context: a no-UI display component, the J2SE
 * input method, the device display and the font manager. start installs a J2SE device built on
 * this context, and it must run before any test creates or paints an Image. rgb and bounds then
 * read the painted pixels back so that assertions can locate drawn parts by colour.
 */
package gui;

import java.io.InputStream;

import javax.microedition.lcdui.Image;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/** Starts MicroEmulator's J2SE device without a window, so that tests can paint onto MIDP images. */
public class Midp implements EmulatorContext
{
	DisplayComponent component = new NoUiDisplayComponent();
	InputMethod inputMethod = new J2SEInputMethod();
	/**
	 * Receives this context, so it is created after the context's fields above it are initialised.
	 */
	DeviceDisplay display = new J2SEDeviceDisplay(this);
	FontManager fontManager = new J2SEFontManager();

	public static synchronized void start() throws Exception
	{
		if(DeviceFactory.getDevice() == null) {
			DeviceFactory.setDevice(DeviceImpl.create(new Midp(), Midp.class.getClassLoader(),
					DeviceImpl.DEFAULT_LOCATION, J2SEDevice.class));
		}
	}

	/** The colour of one pixel, without alpha. */
	public static int rgb(Image img, int x, int y)
	{
		int[] pixel = new int[1];
		img.getRGB(pixel, 0, 1, x, y, 1, 1);
		// The mask drops the alpha byte so that pixels compare with the 0xRRGGBB constants in the
		// tests, e.g. 0xFFFC0404 becomes 0xFC0404.
		return pixel[0] & 0xFFFFFF;
	}

	/** The box {minX, minY, maxX, maxY} of the pixels of this colour in columns left to right - 1. */
	public static int[] bounds(Image img, int color, int left, int right)
	{
		// If no pixel matches, the box stays {MAX, MAX, -1, -1}; tests check for an absent colour
		// through box[2] == -1.
		int[] box = {Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1};
		for(int y = 0; y < img.getHeight(); y++) {
			for(int x = left; x < right; x++) {
				if(rgb(img, x, y) == color) {
					// maxY is simply y because rows are scanned top to bottom, so the latest match
					// has the largest y.
					box = new int[] {Math.min(box[0], x), Math.min(box[1], y), Math.max(box[2], x), y};
				}
			}
		}
		return box;
	}

	public DisplayComponent getDisplayComponent() {
		return component;
	}

	public InputMethod getDeviceInputMethod() {
		return inputMethod;
	}

	public DeviceDisplay getDeviceDisplay() {
		return display;
	}

	public FontManager getDeviceFontManager() {
		return fontManager;
	}

	public InputStream getResourceAsStream(String name) {
		return Midp.class.getResourceAsStream(name);
	}

	/**
	 * Always declines platform requests.
	 */
	public boolean platformRequest(String url) {
		return false;
	}
}
