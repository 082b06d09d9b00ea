/*
 * Draws a modal alert panel onto a MIDP Graphics: a filled background colour, a background image,
 * a title, a one-line message, and one or two sprite buttons along the bottom edge. Positions are
 * stored as offsets inside the box, taken as percentages of the box or image size, and added to
 * the paint origin only when drawn. Call setOkImage before setoption, and setoption before
 * setNumButtons, hover methods or paint, because those read the sprites it builds. The button
 * getters report absolute screen coordinates that only paint updates, for the caller's hit tests.
 */
package gui.alert;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class alertBox
{
	Image bgimage;
	Image optionImage;
	Image cancelImage;
	Image txtImage;
	Image okImage;
	
	String title;
	String message;
	String optStr1;
	String optStr2;
	
	Sprite charSprite;
	Sprite okSprite;
	Sprite cancelSprite;
	Sprite ovalOkSprite;
	
	
	int titleX =0;
	int titleY =0;
	int messageX =0;
	int messageY =0;
	
	int option1X = 0;
	int option2X = 0;
	int optionY = 0;
	int alertX, alertY, alertW,alertH;
	int opt1Strx,opt2Strx,optStry,retOpt1X,retOpt2X,retOpt1Y,retOpt2Y;
	int noOfButtons = 0;
	
	int alertColor = 0xADC8F4;
	int titleColor = 0;
	int messageColor = 0;
	
	public alertBox(Image bgimg, int alertX, int alertY, int alertW, int alertH)
	{
		this.alertX = alertX;
		this.alertY = alertY;
		this.alertW = alertW;
		this.alertH = alertH;
		
		bgimage = bgimg;
		
		// The title is drawn with HCENTER, so 50% of the background image width centres it over
		// that image rather than over alertW.
		titleX	= calcX(50, bgimage.getWidth());
		titleY	= calcY(10, this.alertH);
		messageX = calcX(5, this.alertW);
		messageY = calcY(32, this.alertH);
		option1X = calcX(0, this.alertW);
		option2X = calcX(50, this.alertW);
	}

	public void setAlertBoxColor(int color)
	{
		alertColor = color;
	}

	public void setTitleColor(int color)
	{
		titleColor = color;
	}

	public void setMessageBoxColor(int color)
	{
		messageColor = color;
	}
	
	public void setOkImage(Image image) {
		okImage = image;
	}

	/**
	 * When optW equals the image width, each sprite has one full-width frame; otherwise the image
	 * is split into two half-width frames, 0 normal and 1 hover. The oval sprite is built only if
	 * setOkImage ran earlier.
	 */
	public void setoption(Image optImg, int optW)
	{
		optionImage = optImg;
		int optWidth = 0;
		if(optW == optionImage.getWidth()) {
			optWidth = optionImage.getWidth();
		} else {
			optWidth = optionImage.getWidth()/2;
		}
		
		if (okImage != null) {
			ovalOkSprite = new Sprite(okImage,okImage.getWidth()/2,okImage.getHeight());
		} 
			okSprite = new Sprite(optionImage, optWidth, optionImage.getHeight());
			cancelSprite = new Sprite(optionImage, optWidth, optionImage.getHeight());
			
			// Buttons sit flush with the bottom of the box, and label x positions are button
			// centres because labels are drawn with HCENTER.
			optionY = alertH - okSprite.getHeight();
			opt1Strx = option1X + (okSprite.getWidth()/2);
			opt2Strx = option2X + (cancelSprite.getWidth()/2);
			
			// Centres the default font vertically in the button: a 30 px button with a 14 px font
			// gives (30 - 14) / 2 = 8 px down.
			optStry = optionY + ((okSprite.getHeight() - Font.getDefaultFont().getHeight()) / 2);
	}
	
	/**
	 * These four values stay 0 until paint runs, and they follow the last origin passed to paint.
	 */
	public int getOPtionBtn1X() {
		return retOpt1X;
	}
	
	public int getOPtionBtn2X() {
		return retOpt2X;
	}
	
	public int getOPtionBtn1Y() {
		return retOpt1Y;
	}
	
	public int getOPtionBtn2Y() {
		return retOpt2Y;
	}
	
	public void setNumButtons(int number)
	{
		noOfButtons = number;
		// One button is moved to 25% of the width, so with alertW 200 it starts at x 50. Any count
		// other than 1 or 2 leaves option1X as it was, and paint then draws no buttons.
		if(noOfButtons == 1) {
			option1X = calcX(25, alertW);
		} else if(noOfButtons == 2) {
			option1X = calcX(0, alertW);
		}
		
		opt1Strx = option1X + (okSprite.getWidth()/2);
		opt2Strx = option2X + (cancelSprite.getWidth()/2);
	}
	
	public void setTextImage(Image txtImg)
	{
		txtImage = txtImg;
		// Cuts the strip into 26 equal frames. Integer division drops any leftover pixels at the
		// right edge.
		charSprite = new Sprite(txtImage, txtImage.getWidth()/26, txtImage.getHeight());
		
	}
	
	public void setTitle(String title)
	{
		this.title = title;
	}
	
	public void setMessage(String message)
	{
		this.message = message;
	}
	
	public void setOptionStr(String ok, String cancel)
	{
		optStr1 = ok;
		optStr2 = cancel;
	}
	
	public void setOkHover(boolean flag)
	{
		// Frame 1 exists only if setoption built two-frame sprites. On a single-frame sprite,
		// MIDP's setFrame(1) throws IndexOutOfBoundsException.
		if(flag)
			okSprite.setFrame(1);
		else
			okSprite.setFrame(0);
	}
	
	public void setOvalOkHover(boolean flag)
	{
		if(flag)
			ovalOkSprite.setFrame(1);
		else
			ovalOkSprite.setFrame(0);
	}
	
	public boolean isOkHover() {
		if(okSprite.getFrame() == 1)
			return true;
		else 
			return false;
	}
	
	public boolean isOvalOkHover() {
		if(ovalOkSprite.getFrame() == 1)
			return true;
		else 
			return false;
	}
	
	public void setCancelHover(boolean flag)
	{
		if(flag)
			cancelSprite.setFrame(1);
		else
			cancelSprite.setFrame(0);
	}
	
	public boolean isCancelHover() {
		if(cancelSprite.getFrame() == 1)
			return true;
		else 
			return false;
	}
	
	public void paint(Graphics g, int x, int y)
	{
		g.setColor(alertColor);
		// The fill shows wherever the background image is transparent or smaller than alertW by
		// alertH.
		g.fillRect(x, y, alertW, alertH);
		g.drawImage(bgimage, x, y, Graphics.TOP|Graphics.LEFT);
		retOpt1X = x + option1X;
		retOpt2X = x + option2X;
		retOpt1Y = y + optionY;
		retOpt2Y = retOpt1Y;
		
		g.setColor(titleColor);
		g.drawString(title, x + titleX, y + titleY, Graphics.TOP|Graphics.HCENTER);
		
		g.setColor(messageColor);
		g.drawString(message, x + messageX, y + messageY, Graphics.TOP|Graphics.LEFT);
		
		// With one button, the oval image, when present, replaces the rectangular button and has
		// no text label.
		if(noOfButtons == 1)
		{
			if(okImage != null)
			{
				ovalOkSprite.setPosition(x + option1X, y + optionY);
				ovalOkSprite.paint(g);
			} else {
				okSprite.setPosition(x + option1X, y + optionY);
				okSprite.paint(g);
				g.drawString(optStr1,  x + opt1Strx, y + optStry, Graphics.TOP|Graphics.HCENTER);
			}
			
		}
		
		if(noOfButtons == 2)
		{
			okSprite.setPosition(x + option1X, y + optionY);
			okSprite.paint(g);
			g.drawString(optStr1,  x + opt1Strx, y + optStry, Graphics.TOP|Graphics.HCENTER);
			
			cancelSprite.setPosition(x + option2X, y + optionY);
			cancelSprite.paint(g);
			g.drawString(optStr2, x + opt2Strx, y + optStry, Graphics.TOP|Graphics.HCENTER);
		}
	}
	
	public int calcX(int xPer, int w)
	{
		// Integer arithmetic truncates: with w 200, 25% gives 50 and 33% gives 66.
		return (w * xPer)/100;
	}
		
	public int calcY(int yPer, int h)
	{
		return (h * yPer)/100;
	}
		
	/**
	 * Float variants keep fractional percentages before truncating, so 12.5% of 200 gives 25.
	 */
	public int calcW(float wPer, int w)
	{
		return (int)((w * wPer)/100.0f);
	}
		
	public int calcH(float hPer, int h)
	{
		return (int)((h * hPer)/100.0f);
	}
	
}
