package de.cyrazo.homecontrol.ui.util.spinnersearch;

/**
 * One entry of a search spinner: an id, the name shown, whether it is selected, and the object it
 * stands for.
 */
public class KeyPairBoolData {

	private long id;
	private String name;
	private boolean isSelected;
	private Object object;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}
}
