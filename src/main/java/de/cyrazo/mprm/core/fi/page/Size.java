package de.cyrazo.mprm.core.fi.page;

/**
 * Rendering size of a dashboard widget; the dashboard tab sends it back as it was read.
 */
public class Size
{

	public int width;

	public int height;

	public Size()
	{
	}

	public Size(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

}
