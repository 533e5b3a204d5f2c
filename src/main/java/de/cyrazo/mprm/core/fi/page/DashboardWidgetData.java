package de.cyrazo.mprm.core.fi.page;

public class DashboardWidgetData
{

	/** list of FunctionalItem uids to be displayed in this widget */
	public String[] elementUIDs;

	public Size size;

	/** the id of the widget to be used for displaying */
	public String widgetUID;

	/**
	 * This no-argument constructor lets Gson fill the public fields from JSON, as DashboardTab
	 * does for widgets.
	 */
	public DashboardWidgetData()
	{
	}

	/**
	 * Defines a widget consisting of an ID of the Widget, specifying the rendering size and an array of FI UIDs used to configure the widget.
	 */
	public DashboardWidgetData(String[] elementUIDs, Size size, String widgetUID)
	{
		this.elementUIDs = elementUIDs;
		this.size = size;
		this.widgetUID = widgetUID;
	}

}
