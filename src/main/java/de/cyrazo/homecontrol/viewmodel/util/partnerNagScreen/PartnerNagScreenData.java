package de.cyrazo.homecontrol.viewmodel.util.partnerNagScreen;

/**
 * Data object to interact with the nag screens.
 */
public interface PartnerNagScreenData {
	/**
	 * Returns resource id for the message format
	 */
	int getMessageFormatResourceId();

	/**
	 * @return the user's email address
	 */
	String getEmail();

	/**
	 * @return resource id for the phone number of the partner
	 */
	int getPhoneResourceId();

	/**
	 * Should be called, when the dialog could be shown to the user
	 */
	void setViewed();

	/**
	 * Returns the title to the specific dialog
	 */
	int getTitleResourceId();

	/**
	 * Returns the resource id for the positive Caption
	 */
	int getPositiveCaptionButtonResourceId();

	/**
	 * Returns the resource id of the call-partner Caption for this partner
	 */
	int getCallButtonCaptionResourceId();
}
