/*
 * Plain holder for one image's drawing position, size and sound name; all the ints start at 0.
 */
package com.cg.shiwu.flybird.util;

public class PageDetail {
	public  int imageX=0;//绘制点x
	public  int imageY=0;//绘制点y
	public  int width=0;
	public  int height=0;
	public String soundName;
}
