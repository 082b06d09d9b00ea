/*
 * Draws a gauge image with a red needle pivoting on a fixed point. The caller sets the pivot with
 * setMeterArrowPos, then getGMeterArrowPos turns an angle and radius into the needle tip, which
 * paint draws.
 */
package gui.meter;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class meter
{

	Image meterImage;
	int meterX;
	int meterY;
	float vx = 0.0F; 
	float vy = 0.0F;
	
	float refX = 0.0F; //reference x of arrow;
	float refY = 0.0F; //reference y of arrow;
	float endX = 0.0F; //end x of arrow;
	float endY = 0.0F; //end y of arrow;
	
	int screenwidth = 0;
	int screenheight = 0;
	
	public meter(Image img,int meterX, int meterY, int screenH)
	{
		 this.screenheight = screenH;
		 this.meterImage = img;
		 this.meterX = meterX;
		 this.meterY = meterY;
	}
	
	public void setMeterArrowPos(int refX, int refY, int endX, int endY)
	{
		this.refX = refX;
		this.refY = refY;
		this.endX = endX;
		this.endY = endY;
	}
	
	public void paint(Graphics g)
	{
		g.drawImage(meterImage,meterX, meterY, Graphics.TOP|Graphics.LEFT);
		
		//meter arrow
		g.setColor(0xFC0404);
		g.drawLine((int)refX, (int)refY, (int)endX,(int)endY);
		// A second line one pixel to the right makes the needle two pixels wide.
		g.drawLine((int)refX + 1, (int)refY, (int)endX + 1,(int)endY);
		
		//meter arrow pivot
		g.setColor(0x0);
		// A 10 px filled circle centred on the pivot.
		g.fillArc((int)refX - 5, (int)refY - 5, 10, 10, 0, 360);
	}
	
	/**
	 * The angle is in degrees, with the y axis pointing up. Subtracting from screenheight flips to
	 * screen coordinates, so endY works out to refY - vy. For example, 90 degrees with radius 40
	 * and refY 100 gives an endY near 60, straight up.
	 */
	public void getGMeterArrowPos(double angle, float radius)
	{
		// degrees to radians
		double angleRad = angle * Math.PI / 180;
		vx = (float)(radius * Math.cos(angleRad));
		vy = (float)(radius * Math.sin(angleRad));
		float height = screenheight - refY;
		
		endX = vx + refX;
		endY = screenheight - (vy + height);
	}

}
